package com.daltevex.util.file.format;

/**
 * PNG, the image format used when none is chosen.
 */
public class DefaultImageFormat extends FileFormat {

    public DefaultImageFormat() {
        super("PNG", "png");
    }
}
