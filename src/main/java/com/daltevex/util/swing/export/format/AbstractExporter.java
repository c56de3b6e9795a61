/*
 * Base for exporters. copy saves through the subclass's save into a temp file and puts that file
 * on the system clipboard. The content-size methods measure a component, counting a JTable's
 * header, and print paints it on the event dispatch thread via ComponentPrinter.
 */
package com.daltevex.util.swing.export.format;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

public abstract class AbstractExporter implements Exporter {

  public void copy(Component component) {
    try {
      // The temp file's suffix is the format's extension, matching what save writes.
      final File file = File.createTempFile("export", getFormat().getExtension());
      save(component, file);
      final Transferable transferable = new FileTransferable(file);
      Toolkit.getDefaultToolkit().getSystemClipboard().setContents(transferable, null);
    } catch (Throwable ex) {
      // sneakyThrow never returns; the throw only satisfies the compiler, while the original
      // throwable propagates undeclared.
      throw sneakyThrow(ex);
    }
  }

  /** Returns the width of the content */
  @SuppressWarnings({"JavaDoc"})
  public int getContentWidth(Component component) {
    if (component instanceof JTable) {
      final JTable table = (JTable)component;
      // The header can be wider than the body, e.g. a 150-pixel table under a 200-pixel header
      // gives 200.
      return Math.max(table.getWidth(), table.getTableHeader().getWidth());
    } else {
      return component.getWidth();
    }
  }

  /** Returns the height of the content */
  @SuppressWarnings({"JavaDoc"})
  public int getContentHeight(Component component) {
    if (component instanceof JTable) {
      final JTable table = (JTable)component;
      return table.getTableHeader().getHeight() + table.getHeight();
    } else {
      return component.getHeight();
    }
  }

  public void print(Component component, Graphics graphics) {
    try {
      final Runnable printer = new ComponentPrinter(this, component, graphics);
      if (SwingUtilities.isEventDispatchThread()) {
        printer.run();
      } else {
        // Off the event dispatch thread, invokeAndWait blocks until painting there has finished.
        SwingUtilities.invokeAndWait(printer);
      }
    } catch (InterruptedException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    }
  }

  /** Rethrows the given throwable unchanged without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T)thrown;
  }
}
