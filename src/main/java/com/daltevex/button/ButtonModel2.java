/*
 * Contract for a button model that reports its armed state and notifies registered listeners when
 * fired.
 */
package com.daltevex.button;

public interface ButtonModel2 {

    public void fire(Object source);

    public boolean isArmed();

    public void addListener(ButtonListener listener);

    public void removeListener(ButtonListener listener);

}
