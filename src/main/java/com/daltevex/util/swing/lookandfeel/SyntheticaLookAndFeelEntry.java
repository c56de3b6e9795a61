package com.daltevex.util.swing.lookandfeel;

/**
 * A Synthetica theme. Available only when the Synthetica library with that theme is on the class
 * path.
 */
public class SyntheticaLookAndFeelEntry extends ClassNameLookAndFeel {

    public SyntheticaLookAndFeelEntry(String name, String displayName, String className) {
        super(name, displayName, className);
    }
}
