/*
 * Handles the about panel's OK event by starting a new FadeAnimation on that panel; AboutAction
 * creates one listener per shown panel, so each panel gets its own animation.
 */
package com.daltevex.util.swing.actions;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import com.daltevex.util.swing.animation.FadeAnimation;
import com.daltevex.util.swing.about.AboutPanel;

class AboutFadeListener implements ActionListener {
    final AboutAction owner;
    final AboutPanel popup;

    AboutFadeListener(final AboutAction owner, final AboutPanel popup) {
        this.owner = owner;
        this.popup = popup;
    }
    public void actionPerformed(ActionEvent p) {
        new FadeAnimation(0, 1000L, popup).start();
    }
}
