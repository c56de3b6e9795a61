/*
 * Shared base type for the compact components built on PaintablePanel.
 */
package com.daltevex.button;

import com.daltevex.ui.PaintablePanel;

public abstract class AbstractCompactComponent extends PaintablePanel {


}
