/*
 * Exercises ExportDialog's save and copy, and ImageExporter's JPEG output, against a temporary
 * directory and the system clipboard. exporterAt300 sets up a DpiImageExporter through the combo
 * boxes of its preview panel, so that a 40x20 red panel is rendered at 300 dpi relative to a 96
 * dpi screen. The dialog's modal file chooser and message dialogs are answered by answering, a
 * Swing timer that must be started before the blocking call and stopped after it. The timer fires
 * on the event dispatch thread while the modal dialog is pumping events. find searches a component
 * tree depth first.
 */
package com.daltevex.util.swing.export;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import com.daltevex.util.file.format.FileFormat;
import com.daltevex.util.file.format.JpegFormat;
import com.daltevex.util.swing.export.format.DpiImageExporter;
import com.daltevex.util.swing.export.format.Exporter;
import com.daltevex.util.swing.export.format.ImageExporter;
import com.daltevex.util.swing.export.format.Resolution;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.datatransfer.DataFlavor;
import java.awt.image.BufferedImage;
import java.awt.image.RenderedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.metadata.IIOMetadata;
import javax.imageio.metadata.IIOMetadataNode;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ExportDialogTest {

    @TempDir
    File dir;

    /** A 40x20 red panel, exported at 300 dpi from a 96 dpi screen. */
    static DpiImageExporter exporterAt300(JPanel component) {
        component.setSize(40, 20);
        component.setBackground(Color.RED);
        DpiImageExporter exporter = new DpiImageExporter();
        // The preview's children are picked by index: child 3 takes the output resolution and
        // child 5 the screen resolution. These indices must match the preview's child order.
        Container settings = (Container)exporter.getPreview();
        ((JComboBox)settings.getComponent(3)).setSelectedItem(new Resolution(300));
        ((JComboBox)settings.getComponent(5)).setSelectedItem(new Resolution(96));
        return exporter;
    }

    @Test
    void saveAppendsExtensionScalesByDpiAndRecordsPixelSize() throws Exception {
        JPanel component = new JPanel();
        DpiImageExporter exporter = exporterAt300(component);
        SwingUtilities.invokeAndWait(() -> {
            ExportDialog dialog = new ExportDialog(null, component, new Exporter[] {exporter});
            // The timer starts before save because save's file chooser is modal and blocks this
            // call until the timer approves a file.
            Timer answer = answering(new File(dir, "out"));
            dialog.save();
            answer.stop();
            // Once a save succeeds the dialog has been disposed, so it is no longer displayable.
            assertFalse(dialog.isDisplayable());
        });

        ImageReader reader = ImageIO.getImageReadersByFormatName("png").next();
        reader.setInput(ImageIO.createImageInputStream(new File(dir, "out.png")));
        // The scale is 300 / 96 = 3.125. The 40 pixel width becomes exactly 125, and the 20 pixel
        // height becomes 62.5, which is written as 62.
        assertEquals(125, reader.getWidth(0));
        assertEquals(62, reader.getHeight(0));
        // The physical pixel size sits in the pHYs element of the native PNG metadata tree, read
        // here from the first image.
        IIOMetadataNode pHYs = (IIOMetadataNode)((IIOMetadataNode)reader.getImageMetadata(0)
                .getAsTree("javax_imageio_png_1.0")).getElementsByTagName("pHYs").item(0);
        // 300 dpi is 11811 pixels per metre.
        assertEquals("11811", pHYs.getAttribute("pixelsPerUnitXAxis"));
        assertEquals("meter", pHYs.getAttribute("unitSpecifier"));

        // Closing the overwrite prompt keeps the existing file.
        File existing = new File(dir, "old.png");
        // The file holds a single byte, so any replacement would change its length. The timer
        // approves this existing name, and the overwrite question that follows is a JOptionPane,
        // which the timer disposes instead of answering.
        Files.write(existing.toPath(), new byte[] {1});
        SwingUtilities.invokeAndWait(() -> {
            Timer answer = answering(existing);
            new ExportDialog(null, component, new Exporter[] {exporter}).save();
            answer.stop();
        });
        // A length of one byte shows that the save stopped when the prompt was disposed.
        assertEquals(1, existing.length());
    }

    @Test
    void copyPutsTheRenderedImageOnTheClipboard() throws Exception {
        JPanel component = new JPanel();
        DpiImageExporter exporter = exporterAt300(component);
        SwingUtilities.invokeAndWait(() -> {
            // copy needs no file. Here the timer only closes any message dialog, so a failure
            // cannot leave the test blocked.
            Timer answer = answering(null);
            new ExportDialog(null, component, new Exporter[] {exporter}).copy();
            answer.stop();
        });
        // The clipboard image has the same 125 pixel width as the saved file, and a point near its
        // centre is red.
        BufferedImage image = (BufferedImage)Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.imageFlavor);
        assertEquals(125, image.getWidth());
        assertEquals(Color.RED.getRGB(), image.getRGB(60, 30));
    }

    @Test
    void jpegHasNoAlphaAndReplacesALongerFile() throws Exception {
        JPanel component = new JPanel();
        component.setSize(40, 20);
        // The panel is transparent with a blue background. This checks what a format without alpha
        // does with it.
        component.setOpaque(false);
        component.setBackground(Color.BLUE);
        ImageExporter exporter = new ImageExporter() {
            public FileFormat getFormat() {
                return new JpegFormat();
            }
            public Component getPreview() {
                return null;
            }
            protected IIOMetadata createMetadata(ImageWriter writer, float h, float v, RenderedImage image, ImageWriteParam param) {
                return null;
            }
            protected ImageWriteParam createWriteParam(ImageWriter writer) {
                return writer.getDefaultWriteParam();
            }
        };
        File file = new File(dir, "out.jpg");
        // The existing file is 100000 zero bytes, far longer than the JPEG written over it. If the
        // file were not truncated, zeros would follow the image, so its last byte would not be
        // 0xD9, the second byte of JPEG's end-of-image marker.
        Files.write(file.toPath(), new byte[100000]);
        exporter.save(component, file);

        BufferedImage image = ImageIO.read(file);
        // JPEG stores no alpha channel, so the image reads back with an opaque colour model.
        assertFalse(image.getColorModel().hasAlpha());
        // The transparent panel shows its background colour.
        assertEquals(0, new Color(image.getRGB(5, 5)).getRed(), 8);
        // A tolerance of 8 allows for JPEG's lossy compression of the flat blue.
        assertEquals(255, new Color(image.getRGB(5, 5)).getBlue(), 8);
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals((byte)0xD9, bytes[bytes.length - 1]);
    }

    /** Approves the file chooser with the file and closes error reports, so a failure ends the test. */
    static Timer answering(File file) {
        // Every 100 ms the timer walks all windows until it is stopped. A showing window that
        // holds a JFileChooser gets the file selected and approved. Any other showing window that
        // holds a JOptionPane is disposed, which closes error reports and the overwrite question
        // alike.
        Timer timer = new Timer(100, e -> {
            for (Window window : Window.getWindows()) {
                JFileChooser chooser = find(window, JFileChooser.class);
                if (window.isShowing() && chooser != null) {
                    chooser.setSelectedFile(file);
                    chooser.approveSelection();
                } else if (window.isShowing() && find(window, JOptionPane.class) != null) {
                    window.dispose();
                }
            }
        });
        timer.start();
        return timer;
    }

    static <T> T find(Component component, Class<T> type) {
        // The component itself is returned if it matches. Otherwise its children are searched in
        // order and the first match wins; null means none was found.
        if (type.isInstance(component))
            return type.cast(component);
        if (component instanceof Container)
            for (Component child : ((Container)component).getComponents()) {
                T found = find(child, type);
                if (found != null)
                    return found;
            }
        return null;
    }
}
