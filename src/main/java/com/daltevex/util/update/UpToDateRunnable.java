/*
 * Runs on the event dispatch thread to show the modal up-to-date message, using the owning
 * action's parent component for placement.
 */
package com.daltevex.util.update;

import javax.swing.JOptionPane;

class UpToDateRunnable implements Runnable {
    final UpToDateAction owner;

    UpToDateRunnable(UpToDateAction owner) {
        this.owner = owner;
    }

    public void run() {
        JOptionPane.showMessageDialog(owner.parent, "You are already using the latest version!", "Check for Update",
                JOptionPane.INFORMATION_MESSAGE);
    }
}
