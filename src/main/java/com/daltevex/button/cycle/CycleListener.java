/*
 * Callback that RoundRobinCycle invokes on every listener after each advance.
 */
package com.daltevex.button.cycle;

public interface CycleListener {

    void onCycle(CycleEvent event);

}
