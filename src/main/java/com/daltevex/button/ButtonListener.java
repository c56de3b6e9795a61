/*
 * Callback interface that a button model calls once for each fired event.
 */
package com.daltevex.button;

public interface ButtonListener {

    public void handleEvent(ButtonEvent event);

}
