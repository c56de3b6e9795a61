/*
 * Contract for a mutable set of rendering hints that announces each change to registered
 * RenderingListeners.
 */
package com.daltevex.util.rendering;

import java.awt.RenderingHints;

public interface RenderingHintsStore {
	public void setHint(RenderingHints.Key key, Object value);
	public RenderingHints getHints();

	public void addListener(RenderingListener listener);

	public void removeListener(RenderingListener listener);
}
