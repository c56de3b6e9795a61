/*
 * Performs the switch for a ClassNameLookAndFeel. For undecorated entries it sets the Apple screen
 * menu bar property, and it turns on look and feel frame decoration when the entry asks for it. It
 * then installs the class by name and refreshes the entry's components.
 */
package com.daltevex.util.swing.lookandfeel;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

class LookAndFeelApplier implements Runnable {
    final ClassNameLookAndFeel owner;

    LookAndFeelApplier(ClassNameLookAndFeel owner) {
        this.owner = owner;
    }

    public void run() {
        if (!owner.isDecorated()) {
            System.setProperty("apple.laf.useScreenMenuBar", "true");
        }


        if (owner.decorateFrames) {
            // Decoration is only ever switched on here, so it stays on for frames created later,
            // even after a switch to an entry without decorateFrames.
            JFrame.setDefaultLookAndFeelDecorated(true);
            JDialog.setDefaultLookAndFeelDecorated(true);
        }

        try {
            UIManager.setLookAndFeel(owner.className);

            if (owner.components != null) {
                for (Component component : (Iterable<Component>) owner.components) {
                    SwingUtilities.updateComponentTreeUI(component);

                    if (component instanceof JFrame) {
                        final JFrame frame = (JFrame) component;
                        // Hiding and reshowing each JFrame makes it be laid out and drawn again
                        // with the new look.
                        frame.setVisible(false);
                        frame.setVisible(true);
                    }
                }
            }
        } catch (UnsupportedLookAndFeelException e) {
            // Every failure is printed with the entry's display name and none is rethrown, so
            // callers on either thread never see the error.
            System.out.println("Couldn't load " + owner.displayName + " " + e);
        } catch (NoClassDefFoundError e) {
            System.out.println("Couldn't load " + owner.displayName + " " + e);
        } catch (Exception e) {
            System.out.println("Couldn't load " + owner.displayName + " " + e);
        }
    }
}
