/*
 * A SwingX frame that can enter a waiting state: it creates its wait pane on first use, shows the
 * wait cursor, disables the content pane and makes it ignore repaints, then starts or stops the
 * wait pane.
 */
package com.daltevex.util.swing;

import com.daltevex.util.rendering.RenderingHintsStore;
import com.daltevex.util.swing.wait.WaitPane;

import java.awt.Graphics;
import java.awt.Graphics2D;

import lombok.SneakyThrows;

import org.jdesktop.swingx.JXFrame;

public class WaitingFrame extends JXFrame {

    private RenderingHintsStore hintsProvider;

    private WaitPane waitPane;

    @Override
    public void paintComponents(final Graphics g) {
        final Graphics2D g2 = (Graphics2D) g;
        if (hintsProvider!=null)
            g2.setRenderingHints(hintsProvider.getHints());
        super.paintComponents(g);
    }

    @Override
    @SneakyThrows
    protected void finalize() {
        System.gc();
        if (waitPane!=null)
            waitPane.stop();
        super.finalize();
    }

    @Override
    public void setWaiting(boolean b) {
        // The pane exists only after the first call with true, so a first call with false leaves
        // it null; that is why stopping checks for null.
        if (b && waitPane==null) {
            waitPane = new WaitPane(false);
            setWaitPane(waitPane);
        }

        super.setWaiting(b);

        validate();
        setWaitCursorVisible(b);
        // While waiting, the content pane ignores repaint requests and is disabled; a call with
        // false restores both.
        getContentPane().setIgnoreRepaint(b);
        getContentPane().setEnabled(!b);
        if (b)
            waitPane.start();
        else if (waitPane != null)
            waitPane.stop();
        validate();
        repaint();
    }
}
