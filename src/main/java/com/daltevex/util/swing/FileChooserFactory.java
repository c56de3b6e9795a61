/*
 * Hands out one file chooser per factory object, created on the first getFileChooser call and
 * reused afterwards; subclasses can supply a different chooser by overriding createFileChooser.
 */
package com.daltevex.util.swing;

import javax.swing.JFileChooser;

public class FileChooserFactory {
    private static FileChooserFactory instance = new FileChooserFactory();

    protected FileChooserFactory() {
        super();
    }

    public JFileChooser getFileChooser() {
        if (fileChooser == null) {
            fileChooser = createFileChooser();
        }
        return fileChooser;
    }

    protected JFileChooser createFileChooser() {
        return new ApplicationFileChooser();
    }

    private JFileChooser fileChooser = null;
}
