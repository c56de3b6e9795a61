package com.daltevex.button.cycle;

/**
 * Binds a mouse listener to the button that advances the cycle model.
 */
public class ClickBinder {

    /**
     * Each binder adds another listener, so binding twice advances twice per press.
     */
    public ClickBinder(final ButtonComponent button, final CycleModel model) {
        button.addMouseListener(new ClickHandler(this, model));
    }

}
