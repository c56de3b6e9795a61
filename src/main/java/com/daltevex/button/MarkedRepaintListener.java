/*
 * Repaints the marked button on every model event, so its band follows the armed state.
 */
package com.daltevex.button;

class MarkedRepaintListener extends AbstractButtonListener {

    MarkedRepaintListener(MarkedButton button) {
        this.button = button;
    }
    
    @Override
    public void handleEvent(ButtonEvent event) {
        button.repaint();
    }

    final MarkedButton button;
    
}
