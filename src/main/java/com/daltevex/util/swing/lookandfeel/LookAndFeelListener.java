/*
 * Keeps a ClassNameLookAndFeel's selected state in step with UIManager. On any UIManager property
 * change, including a look and feel switch, it recomputes isCurrent and sets the selected state
 * from it.
 */
package com.daltevex.util.swing.lookandfeel;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

class LookAndFeelListener implements PropertyChangeListener {
    final ClassNameLookAndFeel owner;

    LookAndFeelListener(ClassNameLookAndFeel owner) {
        this.owner = owner;
    }

    public void propertyChange(PropertyChangeEvent e) {
        owner.setSelected(owner.isCurrent());
    }
}
