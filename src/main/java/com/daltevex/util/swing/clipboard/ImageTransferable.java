/*
 * Wraps one image for the clipboard in the image flavor only; getTransferData hands back the same
 * Image object it was given.
 */
package com.daltevex.util.swing.clipboard;

import java.awt.Image;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;

/**
 * Offers a single image in the image flavor.
 */
class ImageTransferable implements Transferable {
    final Image image;

    ImageTransferable(Image image) {
        this.image = image;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[]{ DataFlavor.imageFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor dataFlavor) {
        return DataFlavor.imageFlavor.equals(dataFlavor);
    }

    /**
     * Any flavor other than the image flavor throws, as the Transferable contract requires.
     */
    public Object getTransferData(DataFlavor dataFlavor) throws UnsupportedFlavorException {
        if (!isDataFlavorSupported(dataFlavor))
            throw new UnsupportedFlavorException(dataFlavor);
        return image;
    }
}
