/*
 * A surface that also accepts colors directly as ColorModel values, per pixel or per span.
 */
package com.daltevex.surface;

import com.daltevex.color.ColorModel;

public interface ColorSurface extends Surface {
  public void setPixel(int x, int y, ColorModel model);

  public void fillSpan(int x0, int x1, int y, ColorModel model);
}
