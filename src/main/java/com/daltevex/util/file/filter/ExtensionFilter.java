package com.daltevex.util.file.filter;

import java.io.File;
import java.util.Locale;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts directories and the files whose name ends in the extension, in any case.
 */
public class ExtensionFilter extends FileFilter {
    private final String extension;
    private final String description;

    /**
     * @param extension the extension without its dot, e.g. "png"
     */
    public ExtensionFilter(String extension, String description) {
        this.extension = extension;
        this.description = description;
    }

    public boolean accept(File file) {
        return file.isDirectory() || file.getName().toLowerCase(Locale.ROOT).endsWith("." + extension.toLowerCase(Locale.ROOT));
    }

    public String getDescription() {
        return description;
    }

    public String getExtension() {
        return extension;
    }
}
