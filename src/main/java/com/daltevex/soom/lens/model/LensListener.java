package com.daltevex.soom.lens.model;

/**
 * A coordinate axis model listener
 */
public interface LensListener {

    /**
     * A change in a coordinate axis model.
     *
     * @param e        the coordinate axis model event
     */
    public void onEvent(LensEvent e);

}
