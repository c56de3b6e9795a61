/*
 * Stand-in for the base look and feel class of the commercial Synthetica library, which no
 * public registry serves. It is plain Metal; only the members this project calls exist.
 */
package de.javasoft.plaf.synthetica;

import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.plaf.metal.MetalLookAndFeel;

public class SyntheticaLookAndFeel extends MetalLookAndFeel {

    /**
     * Installs the named look and feel class through UIManager. The two options of the
     * real library have no effect here.
     */
    public static void setLookAndFeel(String className, boolean firstOption, boolean secondOption)
            throws ClassNotFoundException, InstantiationException, IllegalAccessException, UnsupportedLookAndFeelException {
        UIManager.setLookAndFeel(className);
    }
}
