/*
 * Saves the panel's log text to a file picked in a save dialog. Cancelling the dialog does
 * nothing. A chosen directory, or an existing file that cannot be written, is refused with an
 * error dialog before anything is written. An IOException while writing is reported in the same
 * kind of dialog.
 */
package com.daltevex.util.debuglog;

import com.daltevex.util.swing.ApplicationFileChooser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

class SaveLogListener implements ActionListener {

    SaveLogListener(DebugLogPanel panel, JFrame frame) {
        this.panel = panel;
        this.frame = frame;
    }

    public void actionPerformed(ActionEvent e) {
        JFileChooser fileChooser = new ApplicationFileChooser();
        fileChooser.setDialogTitle("Save debug log to which file?");

        // Open the dialog
        int result = fileChooser.showSaveDialog(frame);

        FileWriter writer = null;

        // If the user chose any file...
        if (result == JFileChooser.APPROVE_OPTION) {
            // Cache the selected file
            File selectedFile = fileChooser.getSelectedFile();

            // The absolute path is only used in the error messages.
            String selectedFileName = selectedFile.getAbsolutePath();

            if (selectedFile.isDirectory()) {
                JOptionPane.showMessageDialog(null, selectedFileName + " is not a file!", "Error",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }

            // A file that does not exist yet skips this check and is created by FileWriter.
            if (selectedFile.exists() && !selectedFile.canWrite()) {
                JOptionPane.showMessageDialog(null, selectedFileName + " is not a writable file!", "Error",
                        JOptionPane.ERROR_MESSAGE);
                return;
            }
            try {
                // Try to save it
                writer = new FileWriter(selectedFile);
                writer.write(panel.logArea.getText());
                writer.close();
            } catch (IOException ioe) {
                // Write failures are shown in a dialog instead of being rethrown, so the button
                // handler returns normally.
                JOptionPane.showMessageDialog(null, "Error while writing debug log to file "
                        + selectedFileName, "Error", JOptionPane.ERROR_MESSAGE);
            } finally {
                // Closed even when writing fails, so the file is not left open.
                try {
                    if (writer != null)
                        writer.close();
                } catch (IOException ignored) {
                }
            }

        }
    }

    final JFrame frame;
    final DebugLogPanel panel;
}
