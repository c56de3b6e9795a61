/*
 * Rendering listener that asks its component to repaint within delay milliseconds whenever hints
 * change, so new hints show on screen.
 */
package com.daltevex.util.rendering;

import java.awt.Component;

public class RepaintListener implements RenderingListener {

	private final Component component;
	private final long delay;

	public RepaintListener(Component component, long delay) {
		this.component = component;
		this.delay = delay;
	}

	public void onRenderingChanged(HintsEvent e) {
		component.repaint(delay);
	}
}
