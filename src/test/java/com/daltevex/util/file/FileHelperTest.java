/*
 * Checks FileHelper's name helpers and one format's file filter. withExtension replaces what
 * follows the last dot of the file name, or appends when there is none, while addExtension always
 * appends. JpegFormat.accept matches its extension in any letter case.
 */
package com.daltevex.util.file;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltevex.util.file.format.JpegFormat;

import java.io.File;

import org.junit.jupiter.api.Test;

class FileHelperTest {

    @Test
    void withExtensionReplacesOrAppends() {
        assertEquals("a.jpg", FileHelper.withExtension("a.png", "jpg"));
        assertEquals("a.jpg", FileHelper.withExtension("a", "jpg"));
        // A trailing dot counts as an empty extension, so the result has no double dot.
        assertEquals("a.jpg", FileHelper.withExtension("a.", "jpg"));
        // The leading dot of a hidden name is not taken as an extension separator, so the
        // extension is appended.
        assertEquals(".hidden.jpg", FileHelper.withExtension(".hidden", "jpg"));
        // A dot in the directory part is ignored; only the last path element is looked at.
        assertEquals("dir.d/a.jpg", FileHelper.withExtension("dir.d/a", "jpg"));
    }

    @Test
    void addExtensionKeepsTheOldOne() {
        assertEquals(new File("d", "a.txt.png"), FileHelper.addExtension(new File("d", "a.txt"), "png"));
    }

    @Test
    void formatAcceptsItsExtensionInAnyCase() {
        JpegFormat format = new JpegFormat();
        assertTrue(format.accept(new File("a.JPG")));
        assertFalse(format.accept(new File("a.png")));
        // "ajpg" has no dot, so it is refused even though it ends in jpg.
        assertFalse(format.accept(new File("ajpg")));
    }
}
