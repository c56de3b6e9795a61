package com.daltevex.util.swing.colormap;

import javax.swing.plaf.ComponentUI;

/**
 * Pluggable look and feel interface for <code>Colormap</code>.
 */
public abstract class ColormapUI extends ComponentUI {
}
