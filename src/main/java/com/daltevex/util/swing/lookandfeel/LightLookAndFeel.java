/*
 * Activates the Ocean entry for the shared components, falling back to Dark Kunststoff when Ocean
 * cannot be linked. It does not pass its decoration flag on, so the new delegate runs as
 * undecorated and always performs LookAndFeelSetup.install.
 */
package com.daltevex.util.swing.lookandfeel;

import java.awt.event.ActionEvent;

public class LightLookAndFeel extends LookAndFeelEntry {
    public LightLookAndFeel() {
        super("daltevex-light", "Brightwave Light");
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        try {
            new OceanLookAndFeel(components).actionPerformed(new ActionEvent(this, 0, null));
        } catch (NoClassDefFoundError ignore) {
            new DarkKunststoffLookAndFeel(components).actionPerformed(new ActionEvent(this, 0, null));
        }
    }
}
