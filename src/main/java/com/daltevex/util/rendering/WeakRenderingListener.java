/*
 * Forwards events to a weakly referenced listener; once that listener has been garbage collected,
 * the next event makes the wrapper remove itself from its store.
 */
package com.daltevex.util.rendering;

import java.lang.ref.WeakReference;

class WeakRenderingListener implements RenderingListener {

	final WeakReference ref;
	final DefaultRenderingHintsStore owner;

	public WeakRenderingListener(DefaultRenderingHintsStore owner, RenderingListener l) {
		this.owner = owner;
		this.ref = new WeakReference(l);
	}

	public void onRenderingChanged(HintsEvent e) {
		RenderingListener l = (RenderingListener) ref.get();
		if (l != null) {
			l.onRenderingChanged(e);
		} else {
			// Passes this wrapper itself, which DefaultRenderingHintsStore.removeListener matches
			// directly.
			owner.removeListener(this);
		}
	}
}
