/*
 * Lets callers fade a component by an alpha value and reach the JComponent behind it.
 */
package com.daltevex.util.swing;

import javax.swing.JComponent;

public interface Translucent {
    void setAlpha(final float alpha);
    JComponent getComponent();
}
