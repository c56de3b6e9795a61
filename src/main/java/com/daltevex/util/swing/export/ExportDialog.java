/*
 * Modal dialog for exporting a component: the user picks an available format, sees its preview,
 * and then saves to a file or copies. The constructor fills the format combo, and
 * FormatChangeListener swaps in the selected exporter's preview whenever the selection changes.
 * The buttons, the window's close box and Escape each reach save, copy or cancel through small
 * listeners that hold this dialog. Save and Copy use the exporter selected at that moment. They
 * close the dialog unless the export fails or an overwrite is declined.
 */
package com.daltevex.util.swing.export;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;
import com.daltevex.util.debuglog.ErrorReporter;
import com.daltevex.util.file.FileHelper;
import com.daltevex.util.file.format.FileFormat;
import com.daltevex.util.swing.FileChooserFactory;
import com.daltevex.util.swing.export.format.DpiImageExporter;
import com.daltevex.util.swing.export.format.Exporter;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.filechooser.FileFilter;

public class ExportDialog extends JDialog {

  private JPanel mainPanel;
  private JButton cancelButton;
  private JButton saveButton;
  private JButton copyButton;
  /**
   * Package-visible so FormatChangeListener can read it. It holds only exporters whose isAvailable
   * returned true, and its selection decides which exporter Save and Copy use.
   */
  JComboBox formatComboBox;
  JPanel previewPanel;
  /**
   * Built with this dialog, so the chooser it hands out is filtered by the format selected at the
   * time of each save.
   */
  private FileChooserFactory chooserFactory = new ExportFileChooser(this);
  /**
   * What Save and Copy hand to the exporter; the two-argument constructor replaces the null it
   * receives with mainPanel.
   */
  private Component previewComponent;

  /**
   * Exports the dialog's own content, as the stand-alone demo does.
   */
  public ExportDialog(Window parent, Exporter[] exporters) {
    this(parent, null, exporters);
    // mainPanel exists only after the delegated constructor has built the UI, so this assignment
    // has to come after this(...).
    previewComponent = mainPanel;
  }

  /**
   * Save and Copy export the given component.
   */
  public ExportDialog(Window parent, Component component, Exporter[] exporters) {
    super(parent);
    previewComponent = component;

    // Must run before everything below, since it creates mainPanel, the buttons, the combo and the
    // preview panel.
    $$$setupUI$$$();
    setTitle("Export");
    setContentPane(mainPanel);
    setModal(true);
    getRootPane().setDefaultButton(saveButton);

    // Registered before the items are added, so selecting the first added exporter already
    // installs its preview and packs the dialog.
    formatComboBox.getModel().addListDataListener(new FormatChangeListener(this));
    for (Exporter exporter : exporters) {
      if (exporter.isAvailable()) {
        formatComboBox.addItem(exporter);
      }
    }
    // Throws IllegalArgumentException when none of the exporters is available, since an empty
    // combo has no index 0.
    formatComboBox.setSelectedIndex(0);

    saveButton.addActionListener(new SaveListener(this));
    copyButton.addActionListener(new CopyListener(this));
    cancelButton.addActionListener(new CancelListener(this));
    // With the default close action off, CloseListener turns a window close into cancel, as the
    // Escape binding below does for the key.
    setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
    addWindowListener(new CloseListener(this));
    mainPanel.registerKeyboardAction(new EscapeListener(this), KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
  }

  final void save() {
    boolean success = true;
    JFileChooser fileChooser = chooserFactory.getFileChooser();
    fileChooser.rescanCurrentDirectory();
    int userSelection = fileChooser.showSaveDialog(getOwner());
    File selectedFile = fileChooser.getSelectedFile();
    FileFilter fileFilter = fileChooser.getFileFilter();
    if (userSelection == JFileChooser.APPROVE_OPTION) {
      // A name the format's filter rejects, such as one typed without its extension, gets the
      // format's extension added before the existence check.
      if (!fileFilter.accept(selectedFile) && fileFilter instanceof FileFormat) {
        selectedFile = FileHelper.addExtension(selectedFile, ((FileFormat) fileFilter).getExtension());
      }
      // Answering No, or closing the prompt, returns with the dialog still open, so another name
      // can be picked.
      if (selectedFile.exists()) {
        final int result = JOptionPane.showConfirmDialog(this, "File " + selectedFile.getName() + " already exist! Overwrite?", "File already exist", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
        if (result != JOptionPane.YES_OPTION) {
          return;
        }
      }
      // The wait cursor is restored in finally, whether the export succeeds or throws.
      Cursor oldCursor = getCursor();
      setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
      try {
        getSelectedExporter().save(previewComponent, selectedFile);
      } catch (Exception e) {
        ErrorReporter.getInstance().report(this, e);
        success = false;
      } catch (OutOfMemoryError e) {
        ErrorReporter.getInstance().report(this, e);
        success = false;
      } finally {
        setCursor(oldCursor);
      }
    }
    // This is also reached when the chooser is cancelled, so cancelling the file chooser closes
    // the export dialog too. Only a failed export keeps the dialog open for another try.
    if (success) {
      dispose();
    }
  }

  /**
   * Same cursor and error handling as save, but with no file: the selected exporter decides what
   * goes on the clipboard.
   */
  final void copy() {
    boolean success = true;
    final Cursor oldCursor = getCursor();
    setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
    try {
      getSelectedExporter().copy(previewComponent);
    } catch (Exception e) {
      ErrorReporter.getInstance().report(this, e);
      success = false;
    } catch (OutOfMemoryError e) {
      ErrorReporter.getInstance().report(this, e);
      success = false;
    } finally {
      setCursor(oldCursor);
    }
    if (success) {
      dispose();
    }
  }

  final void cancel() {
    dispose();
  }

  final Exporter getSelectedExporter() {
    return (Exporter) formatComboBox.getSelectedItem();
  }

  public static void main(String[] args) {
    // Demo: exports the dialog's own panel with a single DpiImageExporter.
    final ExportDialog dialog = new ExportDialog(null, new Exporter[] {new DpiImageExporter()});
    dialog.pack();
    // Blocks until the modal dialog is disposed; the JVM then exits.
    dialog.setVisible(true);
    System.exit(0);
  }


  /** Builds the dialog's components and layout. */
  private void $$$setupUI$$$() {
    mainPanel = new JPanel();
    // Two rows inside a 10-pixel margin: row 0 holds the format label, combo and preview, and row
    // 1 holds the button bar.
    mainPanel.setLayout(new GridLayoutManager(2, 1, new Insets(10, 10, 10, 10), -1, -1));
    final JPanel panel1 = new JPanel();
    panel1.setLayout(new GridLayoutManager(1, 2, new Insets(0, 0, 0, 0), -1, -1));
    mainPanel.add(panel1, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
    final Spacer spacer1 = new Spacer();
    // The spacer in column 0 takes the spare width, pushing the buttons to the right.
    panel1.add(spacer1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
    final JPanel panel2 = new JPanel();
    panel2.setLayout(new GridLayoutManager(1, 3, new Insets(0, 0, 0, 0), -1, -1));
    panel1.add(panel2, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
    saveButton = new JButton();
    saveButton.setText("Save...");
    panel2.add(saveButton, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
    cancelButton = new JButton();
    cancelButton.setText("Cancel");
    panel2.add(cancelButton, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
    copyButton = new JButton();
    copyButton.setText("Copy");
    // The columns place the buttons as Save, Copy, Cancel from left to right, whatever order they
    // are added in.
    panel2.add(copyButton, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
    final JPanel panel3 = new JPanel();
    panel3.setLayout(new GridLayoutManager(3, 3, new Insets(0, 0, 0, 0), -1, -1));
    mainPanel.add(panel3, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
    final JLabel label1 = new JLabel();
    label1.setText("Format:");
    panel3.add(label1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
    final Spacer spacer2 = new Spacer();
    panel3.add(spacer2, new GridConstraints(0, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
    final Spacer spacer3 = new Spacer();
    // The bottom spacer and the one right of the combo take the extra room, keeping label and
    // combo at the top-left, with the preview under the combo in column 1.
    panel3.add(spacer3, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null, 0, false));
    formatComboBox = new JComboBox();
    panel3.add(formatComboBox, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
    previewPanel = new JPanel();
    previewPanel.setLayout(new BorderLayout(0, 0));
    panel3.add(previewPanel, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null, 0, false));
  }
}
