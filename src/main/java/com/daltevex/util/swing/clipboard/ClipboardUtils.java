package com.daltevex.util.swing.clipboard;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * Puts content on the system clipboard.
 */
public final class ClipboardUtils {

    private ClipboardUtils() {
    }

    /**
     * The image replaces the clipboard contents in the image flavor.
     */
    public static void copyImage(Image image) {
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new ImageTransferable(image), null);
    }
}
