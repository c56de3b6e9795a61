/*
 * Repaints its CycleButton on every cycle event, so the arrow follows the new index.
 */
package com.daltevex.button.cycle;

class CycleRepaintListener implements CycleListener {

    CycleRepaintListener(final CycleButton button) {
        this.button = button;
    }

    public void onCycle(final CycleEvent event) {
        button.repaint();
    }

    final CycleButton button;
}
