/*
 * Activates a dark scheme by delegating to a new OceanLookAndFeel with the same components and
 * decoration flag. If the Ocean classes cannot be linked, it falls back to
 * DarkKunststoffLookAndFeel, and if that also fails the error is rethrown to the caller.
 */
package com.daltevex.util.swing.lookandfeel;

import java.awt.event.ActionEvent;

public class DarkLookAndFeel extends LookAndFeelEntry {
    public DarkLookAndFeel() {
        super("daltevex-dark", "Brightwave Dark");
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            // A new delegate is built on every activation, so none of its state outlives this
            // call.
            LookAndFeelEntry entry = new OceanLookAndFeel(components);
            entry.setDecorated(isDecorated());
            entry.actionPerformed(new ActionEvent(this, 0, null));
        } catch (NoClassDefFoundError ignore) {
            try {
                LookAndFeelEntry entry = new DarkKunststoffLookAndFeel(components);
                entry.setDecorated(isDecorated());
                entry.actionPerformed(new ActionEvent(this, 0, null));
            } catch (NoClassDefFoundError error) {
                throw error;
            }
        }
    }
}
