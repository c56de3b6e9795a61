/*
 * Shows a Swing Action as a label: the constructor copies the action's name (wrapped in prefix and
 * suffix) as text, its short description as tooltip and its enabled state, then registers an
 * ActionNameListener that repeats the full copy whenever the action's NAME property changes.
 * Painting replaces the graphics' rendering hints with the stored ones before normal label
 * painting.
 */
package com.daltevex.util.swing.action;

import com.daltevex.util.rendering.RenderingHintsStore;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.Action;
import javax.swing.JLabel;

/**
 * Label showing an action's name, description and enabled state, painted with the given rendering hints.
 */
public class ActionLabel extends JLabel {
    private final RenderingHintsStore renderingHints;

    public ActionLabel(Action a, RenderingHintsStore renderingHints) {
        this(a, "", "", renderingHints);
    }
    
    public ActionLabel(Action a, String prefix, String suffix, RenderingHintsStore renderingHints) {
        super();
        this.renderingHints = renderingHints;
        // The initial copy sets the label's state; the listener added next only reacts to later
        // changes.
        updateFromAction(a, null, prefix, suffix);
        a.addPropertyChangeListener(new ActionNameListener(this, a, prefix, suffix));
    }

    final void updateFromAction(Action a, String [] reflect, String prefix, String suffix) {
        if (reflect == null) {
            // A null reflect refreshes every property. ACTION_COMMAND_KEY matches no branch and is
            // skipped.
            reflect = new String [] { Action.NAME, Action.SHORT_DESCRIPTION, Action.ACTION_COMMAND_KEY, "enabled" };
        }
        for(int i = 0; i < reflect.length; i++) {
            final String pname = reflect[i];
            if (pname != null) {
                if (pname.equals(Action.NAME)) {
                    // With prefix "[", suffix "]" and name "Save", the text becomes "[Save]";
                    // string concatenation turns a null name into "[null]".
                    setText( a != null ? prefix + (String)a.getValue(pname) + suffix : null );
                }
                else if (pname.equals(Action.SHORT_DESCRIPTION)) {
                    setToolTipText( a != null ? (String)a.getValue(pname) : null );
                }
                else if (pname.equals("enabled")) {
                    setEnabled( a != null ? a.isEnabled() : true);
                }
            }
        }
    }

    @Override
    public void paint(Graphics g) {
        Graphics2D g2 = (Graphics2D)g;
        // setRenderingHints discards any hints already on the graphics and installs only the
        // store's hints.
        g2.setRenderingHints(renderingHints.getHints());
        super.paint(g2);
    }
}
