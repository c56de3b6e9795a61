/*
 * Adds nothing to PaintableComponent; CycleButton extends it and ClickBinder accepts it.
 */
package com.daltevex.button.cycle;

import com.daltevex.ui.PaintableComponent;

public class ButtonComponent extends PaintableComponent {

}
