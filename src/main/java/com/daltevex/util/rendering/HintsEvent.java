/*
 * Event carrying the object that raised a hint change and the store whose hints changed.
 */
package com.daltevex.util.rendering;

public class HintsEvent {

	private Object source;

	private RenderingHintsStore hintsOwner;

	public HintsEvent(Object source, RenderingHintsStore hintsOwner) {
		this.source = source;
		this.hintsOwner = hintsOwner;
	}

}
