/*
 * Clipboard content offering a single file as a Java file list, the one data flavor it supports.
 */
package com.daltevex.util.swing.export.format;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.io.File;
import java.util.LinkedList;
import java.util.List;

public class FileTransferable implements Transferable {

  DataFlavor[] flavors = new DataFlavor[]{ DataFlavor.javaFileListFlavor };
  List files = new LinkedList();

  public FileTransferable(File file) {
    files.add(file);
  }

  public DataFlavor[] getTransferDataFlavors() {
    return flavors;
  }

  public boolean isDataFlavorSupported(DataFlavor dataFlavor) {
    return flavors[0].equals(dataFlavor);
  }

  public Object getTransferData(DataFlavor dataFlavor) {
    // Returns the list for any requested flavor, without checking it against the supported one.
    return files;
  }
}
