/*
 * Registers JPEG with extension "jpg" and description "JPEG (*.jpg)".
 */
package com.daltevex.util.file.format;

/**
 * JPEG images, "*.jpg".
 */
public class JpegFormat extends FileFormat {

    public JpegFormat() {
        super("JPEG", "jpg");
    }
}
