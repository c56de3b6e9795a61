/*
 * A pixel target addressed by palette index that exposes its backing image, size and palette, with
 * a refresh call to show changes.
 */
package com.daltevex.surface;

import com.daltevex.color.Palette;

import java.awt.Image;

public interface Surface {

  public void setPixelIndex(int x, int y, int value);

  public void fillSpanIndex(int x0, int x1, int y, int value);

  public Image getImage();

  public int getWidth();

  public int getHeight();

  public void refresh();

  public Palette getPalette();
}
