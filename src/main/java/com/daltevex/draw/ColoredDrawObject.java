/*
 * Base for draw objects that hold a settable colour, with a fixed default until setColor is
 * called.
 */
package com.daltevex.draw;

import java.awt.Color;

public abstract class ColoredDrawObject implements DrawObject {
  public Color getColor() {
    return color;
  }

  public void setColor(Color color) {
    this.color = color;
  }

  private Color color = new Color(90, 120, 160);
}
