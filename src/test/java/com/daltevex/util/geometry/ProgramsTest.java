/*
 * Test.main is expected to show a DiagramPanel whose dots sit at the data points scaled from their
 * extents to the panel size, and to paint red edges after a click on a point.
 * ConvertToVoronoi.main is expected to write voronoi.txt with a Voronoi column first, then the
 * sample's columns, and one distinct cell per row. Each test is skipped on a headless JVM, and
 * every window is disposed after each test.
 */
package com.daltevex.util.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

import com.daltevex.data.Table;
import com.daltevex.data.TableIO;
import com.daltevex.data.dataset.TableDataSet;
import com.daltevex.data.dataset.range.DataRange;

import java.awt.Component;
import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Runs both programs on the shipped table, from the working folder as their users do. */
class ProgramsTest {

    /**
     * A relative path, resolved against the working directory.
     */
    private static final String SAMPLE = "data/com/example/application/fund/scope/samplefund/spring.txt";

    @BeforeEach
    void needsDisplay() {
        // A failed assumption skips the test rather than failing it.
        assumeFalse(GraphicsEnvironment.isHeadless());
    }

    @AfterEach
    void closeWindows() {
        // Disposes every window, so a program's frame never leaks into the next test.
        for (Window w : Window.getWindows()) w.dispose();
    }

    /**
     * Returns the first DiagramPanel placed directly in the content pane of a showing JFrame.
     */
    private static DiagramPanel shownPanel() {
        for (Window w : Window.getWindows())
            if (w.isShowing() && w instanceof JFrame)
                for (Component c : ((JFrame) w).getContentPane().getComponents())
                    if (c instanceof DiagramPanel) return (DiagramPanel) c;
        throw new AssertionError("no diagram shown");
    }

    /**
     * Paints offscreen on the event dispatch thread, after clearing the image with the graphics'
     * current colour.
     */
    private static BufferedImage paint(DiagramPanel panel) throws Exception {
        BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
        SwingUtilities.invokeAndWait(() -> {
            image.getGraphics().fillRect(0, 0, image.getWidth(), image.getHeight());
            panel.paint(image.getGraphics());
        });
        return image;
    }

    @Test
    void testShowsEveryPointAndHighlightsTheClickedOne() throws Exception {
        com.daltevex.util.geometry.Test.main(new String[0]);
        DiagramPanel panel = shownPanel();
        TableDataSet data = new TableDataSet(TableIO.read(SAMPLE));
        DataRange range = new DataRange(data);
        int[] px = new int[data.getRowCount()], py = new int[px.length];
        for (int i = 0; i < px.length; i++) {
            // Expected pixel = (value - min) * size / extent, truncated; a value at the maximum
            // maps to the width itself, one past the last column, which is why the loop below
            // checks the bounds.
            px[i] = (int) ((data.getValue(i, 0) - range.getMinValue(0)) * panel.getWidth() / range.getExtent(0));
            py[i] = (int) ((data.getValue(i, 1) - range.getMinValue(1)) * panel.getHeight() / range.getExtent(1));
        }
        BufferedImage before = paint(panel);
        // Each dot is centred on its point (partly off the panel at the maximum).
        for (int i = 0; i < px.length; i++)
            if (px[i] < before.getWidth() && py[i] < before.getHeight()) {
                int rgb = before.getRGB(px[i], py[i]);
                // A pixel counts as blue when its blue byte is above 150 and its red byte is below
                // 100.
                assertTrue((rgb & 0xff) > 150 && (rgb >> 16 & 0xff) < 100, "blue dot of row " + i);
            }

        // A press with a click count of 1 at the first row's pixel.
        panel.dispatchEvent(new MouseEvent(panel, MouseEvent.MOUSE_PRESSED, 0, 0, px[0], py[0], 1, false));
        BufferedImage after = paint(panel);
        boolean red = false;
        // A pixel counts as red when its red byte exceeds its green byte by more than 20.
        for (int x = 0; x < after.getWidth(); x++)
            for (int y = 0; y < after.getHeight(); y++)
                red |= (after.getRGB(x, y) >> 16 & 0xff) > (after.getRGB(x, y) >> 8 & 0xff) + 20;
        assertTrue(red, "the clicked point's edges turn red");
    }

    @Test
    void convertToVoronoiWritesOneCellPerRow() throws Exception {
        // The program writes to the working directory, and finally deletes the file again.
        File out = new File("voronoi.txt");
        try {
            ConvertToVoronoi.main(new String[0]);
            Table result = TableIO.read(out.getPath());
            Table sample = TableIO.read(SAMPLE);
            assertEquals("Voronoi", result.getColumn(0).getName());
            assertEquals(sample.getColumn(0).getName(), result.getColumn(1).getName());
            assertEquals(sample.getRowCount(), result.getRowCount());
            Set<Object> cells = new HashSet<Object>();
            for (int row = 0; row < result.getRowCount(); row++) {
                Object cell = result.getColumn(0).getValue(row);
                // Each cell has at least three ';'-separated vertices, the fewest a polygon can
                // have.
                assertTrue(cell.toString().split(";").length >= 3, "cell of row " + row);
                cells.add(cell);
            }
            // Every site has a cell of its own.
            assertEquals(result.getRowCount(), cells.size());
        } finally {
            out.delete();
        }
    }
}
