/*
 * Builds a small panel with two resolution combos, screen DPI and output DPI, which ImageExporter
 * reads to scale the rendered image by output over screen resolution. Each combo starts on the
 * screen resolution reported by the toolkit when that matches a listed entry. getScreenDpi and
 * getOutputDpi return the current selections.
 */
package com.daltevex.util.swing.export.format;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.intellij.uiDesigner.core.Spacer;

import java.awt.HeadlessException;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class DpiSettings {
  private JComboBox outputCombo;
  private JPanel panel;
  private JComboBox screenCombo;

  public DpiSettings() {
    $$$setupUI$$$();

    // Adding the first entry also selects it, so 72 is the screen combo's selection until
    // something else is picked.
    screenCombo.addItem(new Resolution(72));
    screenCombo.addItem(new Resolution(96));
    screenCombo.addItem(new Resolution(120));
    try {
      // The combo is not editable, so only a value equal to a listed entry changes the selection;
      // e.g. 96 selects the 96 entry, while 110 leaves 72 selected.
      screenCombo.setSelectedItem(new Resolution(Toolkit.getDefaultToolkit().getScreenResolution()));
    } catch (HeadlessException e) {
      screenCombo.setSelectedItem(new Resolution(72));
    }

    // 32.4 is added first, so it stays selected when the screen resolution is none of these eight
    // values.
    outputCombo.addItem(new Resolution(32.4f));
    outputCombo.addItem(new Resolution(72));
    outputCombo.addItem(new Resolution(96));
    outputCombo.addItem(new Resolution(120));
    outputCombo.addItem(new Resolution(150));
    outputCombo.addItem(new Resolution(300));
    outputCombo.addItem(new Resolution(600));
    outputCombo.addItem(new Resolution(1200));
    try {
      outputCombo.setSelectedItem(new Resolution(Toolkit.getDefaultToolkit().getScreenResolution()));
    } catch (HeadlessException e) {
      outputCombo.setSelectedItem(new Resolution(72));
    }
  }

  public Resolution getScreenDpi() {
    // ImageExporter divides the output value by this one to get its scale.
    return (Resolution)screenCombo.getSelectedItem();
  }

  public Resolution getOutputDpi() {
    return (Resolution)outputCombo.getSelectedItem();
  }

  public JPanel getPanel() {
    return panel;
  }

  /** Builds the settings panel and its layout. */
  private void $$$setupUI$$$() {
    panel = new JPanel();
    // A grid of three rows and columns holds screen DPI in row 0 and output DPI in row 1. A
    // vertical spacer in row 2 and a horizontal spacer in column 2 keep both combos packed at the
    // top-left.
    panel.setLayout(new GridLayoutManager(3, 3, new Insets(0, 0, 0, 0), -1, -1));
    final JLabel label1 = new JLabel();
    label1.setText("Output DPI: ");
    panel.add(label1, new GridConstraints(1, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
    final Spacer spacer1 = new Spacer();
    panel.add(spacer1, new GridConstraints(1, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null, 0, false));
    final Spacer spacer2 = new Spacer();
    panel.add(spacer2, new GridConstraints(2, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_VERTICAL, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_WANT_GROW, null, null, null, 0, false));
    outputCombo = new JComboBox();
    panel.add(outputCombo, new GridConstraints(1, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
    final JLabel label2 = new JLabel();
    label2.setText("Screen DPI:");
    panel.add(label2, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
    screenCombo = new JComboBox();
    panel.add(screenCombo, new GridConstraints(0, 1, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null, 0, false));
  }
}
