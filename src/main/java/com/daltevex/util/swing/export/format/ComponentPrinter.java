/*
 * Runnable run by AbstractExporter.print that paints a component onto the given Graphics. A JTable
 * is painted as its header and then its body, translated down by the header height so the body
 * appears below it.
 */
package com.daltevex.util.swing.export.format;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.JTable;

class ComponentPrinter implements Runnable {
  final Component component;
  final Graphics graphics;
  final AbstractExporter exporter;

  ComponentPrinter(AbstractExporter exporter, Component component, Graphics graphics) {
    this.exporter = exporter;
    this.component = component;
    this.graphics = graphics;
  }

  public void run() {
    if (component instanceof JTable) {
      final JTable table = (JTable)component;
      table.getTableHeader().print(graphics);
      graphics.translate(0, table.getTableHeader().getHeight());
      component.print(graphics);
    } else {
      component.print(graphics);
    }
  }
}
