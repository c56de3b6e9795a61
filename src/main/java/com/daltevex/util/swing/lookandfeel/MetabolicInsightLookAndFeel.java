/*
 * Switches to a Synthetica-based look and feel that is loaded by class name through
 * SyntheticaLookAndFeel.setLookAndFeel. Before the switch it turns off the remembered preferences
 * of Synthetica's extended file chooser. Afterwards it refreshes the given components and reshows
 * any WaitingFrame among them.
 */
package com.daltevex.util.swing.lookandfeel;

import com.daltevex.util.swing.WaitingFrame;

import de.javasoft.plaf.synthetica.SyntheticaLookAndFeel;

import java.awt.Component;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public class MetabolicInsightLookAndFeel extends LookAndFeelEntry {
    private final LookAndFeelEntry base;
    private final boolean decorateFrames;

    public MetabolicInsightLookAndFeel(LookAndFeelEntry base) {
        super("metabolicinsight", "Metabolic Insight");
        this.base = base;
        // Fixed to false, so the decoration branch in actionPerformed does not run for this entry.
        this.decorateFrames = false;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        if (decorateFrames) {
            JFrame.setDefaultLookAndFeelDecorated(true);
            JDialog.setDefaultLookAndFeelDecorated(true);
        }

        // Disable persistent extended file choosers.
        UIManager.put("Synthetica.extendedFileChooser.rememberPreferences", false);

        try {
            final String className = "com.daltevex.metabolicinsight.synthetica.SyntheticaMetabolicInsightLookAndFeel";

            SyntheticaLookAndFeel.setLookAndFeel(className, true, true);

            if (components != null) {
                for (Component component : (Iterable<Component>) components) {
                    SwingUtilities.updateComponentTreeUI(component);

                    // Only WaitingFrame components are hidden and shown again to redraw them;
                    // other components just get their tree updated.
                    if (component instanceof WaitingFrame) {
                        final WaitingFrame frame = (WaitingFrame) component;
                        frame.setVisible(false);
                        frame.setVisible(true);
                    }
                }
            }
        } catch (Exception exception) {
            // Exceptions are printed and not rethrown; errors such as NoClassDefFoundError are not
            // caught here and reach the caller.
            System.out.println("Couldn't load Metabolic Insight L&F " + exception);
        }
    }
}
