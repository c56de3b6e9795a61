/*
 * Registers BMP with extension "bmp" and description "BMP (*.bmp)".
 */
package com.daltevex.util.file.format;

/**
 * BMP images, "*.bmp".
 */
public class BmpFormat extends FileFormat {

    public BmpFormat() {
        super("BMP", "bmp");
    }
}
