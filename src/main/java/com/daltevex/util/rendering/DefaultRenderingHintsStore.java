/*
 * RenderingHintsStore backed by one mutable RenderingHints map; each setHint stores the value and
 * notifies every registered listener. Listeners are held through WeakRenderingListener wrappers,
 * so callers must keep their own strong reference or the listener can be collected and dropped.
 */
package com.daltevex.util.rendering;

import java.awt.RenderingHints;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DefaultRenderingHintsStore implements RenderingHintsStore {

	private RenderingHints hints;

    private final List listeners;

	public DefaultRenderingHintsStore() {
		hints = new RenderingHints(new HashMap());
		// Copy-on-write so listeners may be removed, including by a wrapper during fireChanged,
		// without disturbing a running iteration.
		listeners = new CopyOnWriteArrayList();
	}

	public void setHint(RenderingHints.Key key, Object value) {
		hints.put(key, value);
		fireChanged(new HintsEvent(this, this));
	}

	public RenderingHints getHints() {
		return hints;
	}

	public void addListener(RenderingListener l) {
		listeners.add(new WeakRenderingListener(this, l));
	}

	/**
	 * Removes the listener, or the wrapper that holds it.
	 */
	public void removeListener(RenderingListener l) {
		listeners.remove(l);
		// Entries are the wrappers made in addListener, so a plain listener is matched by the
		// object its weak reference still points to.
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			Object o = it.next();
			if (((WeakRenderingListener) o).ref.get() == l)
				listeners.remove(o);
		}
	}

	private void fireChanged(HintsEvent e) {
		for (Iterator it = listeners.iterator(); it.hasNext();) {
			RenderingListener l = (RenderingListener) it.next();
			l.onRenderingChanged(e);
		}
	}
}
