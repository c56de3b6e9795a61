package com.daltevex.util.file;

import java.io.File;

/**
 * Extension rules for file names. Extensions are given without their dot.
 */
public final class FileHelper {

    private FileHelper() {
    }

    /**
     * Replaces the name's extension, or appends one when it has none: "a.png" and "a" both give
     * "a.jpg" for "jpg". A dot at the start of the name or of a directory does not begin an
     * extension.
     */
    public static String withExtension(String fileName, String extension) {
        final int dot = fileName.lastIndexOf('.');
        final int separator = Math.max(fileName.lastIndexOf('/'), fileName.lastIndexOf(File.separatorChar));
        if (dot > separator + 1) {
            fileName = fileName.substring(0, dot);
        }
        return fileName + "." + extension;
    }

    /**
     * Appends the extension, keeping any the name has: "a.txt" gives "a.txt.png" for "png".
     */
    public static File addExtension(File file, String extension) {
        return new File(file.getPath() + "." + extension);
    }
}
