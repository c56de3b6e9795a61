package com.daltevex.util.swing;

import javax.swing.JFileChooser;

/**
 * A file chooser that gives the typed file name the extension of each filter the user picks.
 */
public class ApplicationFileChooser extends JFileChooser {

    public ApplicationFileChooser() {
        addPropertyChangeListener(FILE_FILTER_CHANGED_PROPERTY, new FileNameUpdater(this));
    }
}
