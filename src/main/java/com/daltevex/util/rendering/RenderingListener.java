/*
 * Callback invoked with a HintsEvent after a store's hints change.
 */
package com.daltevex.util.rendering;

public interface RenderingListener {
	public void onRenderingChanged(HintsEvent e);
}
