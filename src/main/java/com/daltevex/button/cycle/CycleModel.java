/*
 * A bounded index that CycleButton reads when painting and ClickHandler advances.
 */
package com.daltevex.button.cycle;

public interface CycleModel {

    int getIndex();
    int getSize();
    void advance(Object source);

    void addListener(CycleListener listener);

}
