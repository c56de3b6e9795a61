/*
 * Shows the expired-key message box over the given component, taking its text from the owning
 * action's resources with an English fallback.
 */
package com.daltevex.util.license;

import java.awt.Component;

import javax.swing.JOptionPane;

class ExpiredMessageTask implements Runnable {
    final Component component;
    final RegisterAction owner;

    ExpiredMessageTask(RegisterAction registerAction, Component component) {
        owner = registerAction;
        this.component = component;
    }

    public void run() {
        JOptionPane.showMessageDialog(component, owner.resources.get("action.register.expired", "The key has expired"));
    }
}
