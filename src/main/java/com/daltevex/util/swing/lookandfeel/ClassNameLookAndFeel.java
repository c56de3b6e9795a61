/*
 * Represents a look and feel that is named by a class. Its availability is a class lookup, and
 * activating it runs a LookAndFeelApplier on the Swing event thread. The constructor registers a
 * LookAndFeelListener with UIManager so that the selected state follows every look and feel
 * change. It then sets the selected state from isCurrent and the enabled state from isAvailable.
 */
package com.daltevex.util.swing.lookandfeel;

import java.awt.event.ActionEvent;

import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * A standard look and feel entry defined by a class name.
 */
public class ClassNameLookAndFeel extends LookAndFeelEntry {

    final String className;
    final boolean decorateFrames;

    public ClassNameLookAndFeel(String name, String displayName, String className) {
        this(name, displayName, className, false);
    }

    public ClassNameLookAndFeel(String name, String displayName, String className, boolean decorateFrames) {
        super(name, displayName);
        this.className = className;
        this.decorateFrames = decorateFrames;

        UIManager.addPropertyChangeListener(new LookAndFeelListener(this));
        setSelected(isCurrent());
        setEnabled(isAvailable());
    }

    @Override
    public boolean isAvailable() {
        if (className != null) {
            try {
                // The class is loaded through the context class loader without being initialized.
                // A missing class, or one built for a newer Java runtime, makes the entry
                // unavailable instead of throwing.
                return null != Class.forName(className, false, Thread.currentThread().getContextClassLoader());
            } catch (ClassNotFoundException e) {
                return false;
            } catch (UnsupportedClassVersionError e) {
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        Runnable runnable = new LookAndFeelApplier(this);
        // The applier runs at once when already on the event dispatch thread and is queued
        // otherwise, so the switch always happens on that thread.
        if (SwingUtilities.isEventDispatchThread()) {
            runnable.run();
        } else {
            SwingUtilities.invokeLater(runnable);
        }
    }

    @Override
    public String getClassName() {
        return className;
    }

    @Override
    public boolean isCurrent() {
        // A null className never equals the installed class name, so an entry without a class is
        // never current.
        return UIManager.getLookAndFeel().getClass().getName().equals(className);
    }
}
