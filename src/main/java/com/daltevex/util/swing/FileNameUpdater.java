package com.daltevex.util.swing;

import com.daltevex.util.file.FileHelper;
import com.daltevex.util.file.filter.ExtensionFilter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicFileChooserUI;

/**
 * On a property change whose new value is an ExtensionFilter, rewrites the typed file name to
 * carry that filter's extension.
 */
class FileNameUpdater implements PropertyChangeListener {
    final ApplicationFileChooser chooser;

    FileNameUpdater(ApplicationFileChooser chooser) {

        this.chooser = chooser;
    }

    /**
     * This method gets called when a bound property is changed.
     *
     * @param evt A PropertyChangeEvent object describing the event source and the property that has changed.
     */
    public void propertyChange(final PropertyChangeEvent evt) {
        ComponentUI ui = chooser.getUI();
        // Only Basic-derived look-and-feels expose the typed name; other UIs are left untouched.
        if (ui instanceof BasicFileChooserUI) {
            BasicFileChooserUI basicui = (BasicFileChooserUI) ui;
            String fileName = basicui.getFileName();

            // Blank names are left alone, so no bare extension is filled in.
            if (fileName == null || fileName.trim().length() <= 0)
                return;

            // Any other new value, including null and non-extension filters, leaves the name
            // unchanged.
            if (evt.getNewValue() == null || !(evt.getNewValue() instanceof ExtensionFilter))
                return;

            String fileTypeExtension = ((ExtensionFilter) evt.getNewValue()).getExtension();

            basicui.setFileName(FileHelper.withExtension(fileName, fileTypeExtension));
        }
    }
}
