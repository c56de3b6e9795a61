/*
 * Stand-in for the docking title bar painter of the commercial Synthetica library, which no
 * public registry serves. Only the member this project overrides exists.
 */
package de.javasoft.swing.plaf.basic;

import de.javasoft.plaf.synthetica.SyntheticaState;

import java.awt.Graphics;

import javax.swing.JComponent;

public class BasicDockingPainter {

    /**
     * Fills the title bar with the component's background.
     */
    public void paintDockingTitleBarBackground(JComponent c, SyntheticaState state, Graphics g, int x, int y, int w, int h) {
        g.setColor(c.getBackground());
        g.fillRect(x, y, w, h);
    }
}
