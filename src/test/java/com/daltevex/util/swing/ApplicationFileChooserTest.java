/*
 * Checks that ApplicationFileChooser rewrites the extension of the typed file name when a format
 * filter is chosen, keeps the name for other kinds of filter, and adds no bare extension to a
 * blank name. The cast to BasicFileChooserUI needs a look and feel built on the basic UI classes.
 */
package com.daltevex.util.swing;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.daltevex.util.file.format.DefaultImageFormat;
import com.daltevex.util.file.format.JpegFormat;

import javax.swing.SwingUtilities;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.plaf.basic.BasicFileChooserUI;

import org.junit.jupiter.api.Test;

class ApplicationFileChooserTest {

    @Test
    void filterChangeRewritesTheTypedExtension() throws Exception {
        // Runs on the event dispatch thread, because the chooser and its UI are Swing components.
        SwingUtilities.invokeAndWait(() -> {
            ApplicationFileChooser chooser = new ApplicationFileChooser();
            BasicFileChooserUI ui = (BasicFileChooserUI)chooser.getUI();
            ui.setFileName("picture.png");
            chooser.setFileFilter(new JpegFormat());
            // Choosing the JPEG format turns the .png name into .jpg.
            assertEquals("picture.jpg", ui.getFileName());

            // Only extension filters rename.
            chooser.setFileFilter(new FileNameExtensionFilter("Text", "txt"));
            // A FileNameExtensionFilter is not a format, so the name is kept as it is.
            assertEquals("picture.jpg", ui.getFileName());

            // A blank name gets no bare extension.
            ui.setFileName(" ");
            chooser.setFileFilter(new DefaultImageFormat());
            // The blank name stays exactly as typed.
            assertEquals(" ", ui.getFileName());
        });
    }
}
