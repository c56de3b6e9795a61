/*
 * ClickBinder attaches this mouse listener to a button. Every press calls advance on the cycle
 * model and passes this handler as the source.
 */
package com.daltevex.button.cycle;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ClickHandler extends MouseAdapter {

    ClickHandler(final ClickBinder binder, final CycleModel model) {
        this.binder = binder;
        this.model = model;
    }

    @Override
    public void mousePressed(final MouseEvent event) {
        model.advance(this);
    }

    final CycleModel model;
    final ClickBinder binder;

}
