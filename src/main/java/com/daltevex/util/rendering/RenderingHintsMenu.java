/*
 * Menu titled "Rendering Hints" with one submenu for each of nine standard hint keys, each holding
 * three radio items for its values. Choosing an item stores that value in the RenderingHintsStore
 * through a RadioItemListener. The initial selection mirrors the store's hints at construction;
 * the menu registers no store listener, so it shows the hints as they were when built.
 */
package com.daltevex.util.rendering;

import java.awt.RenderingHints;

import javax.swing.ButtonGroup;
import javax.swing.JMenu;
import javax.swing.JRadioButtonMenuItem;

public class RenderingHintsMenu extends JMenu {

	/**
	 * Package-visible so RadioItemListener can write through it.
	 */
	RenderingHintsStore hintsOwner;

	public RenderingHintsMenu(RenderingHintsStore hintsOwner) {
		super("Rendering Hints");
		this.hintsOwner = hintsOwner;

		RenderingHints.Key key; // key for singleton
		Object[] s; // valid settings values

		key = RenderingHints.KEY_RENDERING;
		s = new Object[] {RenderingHints.VALUE_RENDER_DEFAULT,
		                  RenderingHints.VALUE_RENDER_SPEED,
		                  RenderingHints.VALUE_RENDER_QUALITY};
		addHintMenu(key, s);

		key = RenderingHints.KEY_ANTIALIASING;
		s = new Object[] {RenderingHints.VALUE_ANTIALIAS_DEFAULT,
		                  RenderingHints.VALUE_ANTIALIAS_ON,
		                  RenderingHints.VALUE_ANTIALIAS_OFF};
		addHintMenu(key, s);

		key = RenderingHints.KEY_TEXT_ANTIALIASING;
		s = new Object[] {RenderingHints.VALUE_TEXT_ANTIALIAS_DEFAULT,
		                  RenderingHints.VALUE_TEXT_ANTIALIAS_ON,
		                  RenderingHints.VALUE_TEXT_ANTIALIAS_OFF};
		addHintMenu(key, s);

		key = RenderingHints.KEY_FRACTIONALMETRICS;
		s = new Object[] {RenderingHints.VALUE_FRACTIONALMETRICS_DEFAULT,
		                  RenderingHints.VALUE_FRACTIONALMETRICS_ON,
		                  RenderingHints.VALUE_FRACTIONALMETRICS_OFF};
		addHintMenu(key, s);

		key = RenderingHints.KEY_DITHERING;
		s = new Object[] {RenderingHints.VALUE_DITHER_DEFAULT,
		                  RenderingHints.VALUE_DITHER_ENABLE,
		                  RenderingHints.VALUE_DITHER_DISABLE};
		addHintMenu(key, s);

		key = RenderingHints.KEY_INTERPOLATION;
		// This key has no default value, so nearest neighbor is preselected when the store lacks
		// the key.
		s = new Object[] {RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR,
		                  RenderingHints.VALUE_INTERPOLATION_BILINEAR,
		                  RenderingHints.VALUE_INTERPOLATION_BICUBIC};
		addHintMenu(key, s);

		key = RenderingHints.KEY_ALPHA_INTERPOLATION;
		s = new Object[] {RenderingHints.VALUE_ALPHA_INTERPOLATION_DEFAULT,
		                  RenderingHints.VALUE_ALPHA_INTERPOLATION_SPEED,
		                  RenderingHints.VALUE_ALPHA_INTERPOLATION_QUALITY};
		addHintMenu(key, s);

		key = RenderingHints.KEY_COLOR_RENDERING;
		s = new Object[] {RenderingHints.VALUE_COLOR_RENDER_DEFAULT,
		                  RenderingHints.VALUE_COLOR_RENDER_SPEED,
		                  RenderingHints.VALUE_COLOR_RENDER_QUALITY};
		addHintMenu(key, s);

		key = RenderingHints.KEY_STROKE_CONTROL;
		s = new Object[] {RenderingHints.VALUE_STROKE_DEFAULT,
		                  RenderingHints.VALUE_STROKE_NORMALIZE,
		                  RenderingHints.VALUE_STROKE_PURE};
		addHintMenu(key, s);
	}

	private void addHintMenu(RenderingHints.Key key, Object[] s) {
		// Submenu titled with the key's own toString text; items likewise use each value's
		// toString.
		JMenu aHint = new JMenu(key.toString());
		JRadioButtonMenuItem[] mi = new JRadioButtonMenuItem[s.length];
		ButtonGroup group = new ButtonGroup();
		// Order of s matters: index 0 is preselected when the store has no entry for key, e.g. an
		// empty store preselects VALUE_RENDER_DEFAULT for KEY_RENDERING.
		for (int i=0; i<s.length; i++) {
			mi[i] = new JRadioButtonMenuItem(s[i].toString());
			if (hintsOwner.getHints().containsKey(key)) {
				// If the stored value is not one of s, no item starts selected.
				if (hintsOwner.getHints().get(key).equals(s[i])) {
					mi[i].setSelected(true);
				}
			} else {
				if (i==0) mi[i].setSelected(true);
			}
			// The group keeps at most one item per key selected.
			group.add(mi[i]);
			// Added after the initial setSelected, so building the menu writes nothing to the
			// store.
			mi[i].addItemListener(new RadioItemListener(this, key, s, i));
			aHint.add(mi[i]);
		}
		add(aHint);
	}
}
