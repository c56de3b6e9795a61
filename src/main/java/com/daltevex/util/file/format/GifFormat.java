/*
 * Registers GIF with extension "gif" and description "GIF (*.gif)".
 */
package com.daltevex.util.file.format;

/**
 * GIF images, "*.gif".
 */
public class GifFormat extends FileFormat {

    public GifFormat() {
        super("GIF", "gif");
    }
}
