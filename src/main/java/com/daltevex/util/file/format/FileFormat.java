package com.daltevex.util.file.format;

import com.daltevex.util.file.filter.ExtensionFilter;

/**
 * A named file format; as a filter it accepts the files with its extension.
 */
public class FileFormat extends ExtensionFilter {
    private final String name;

    public FileFormat(String name, String extension) {
        super(extension, name + " (*." + extension + ")");
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Formats of the same class and extension are equal, so a new JpegFormat equals any other.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        return getExtension().equals(((FileFormat)o).getExtension());
    }

    public int hashCode() {
        return getExtension().hashCode();
    }
}
