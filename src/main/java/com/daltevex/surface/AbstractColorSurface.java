/*
 * Adds palette lookups for color surfaces: index-based pixel and span calls resolve the index once
 * through getPalette, then write the resulting ColorModel with setPixel.
 */
package com.daltevex.surface;

import com.daltevex.color.ColorModel;

public abstract class AbstractColorSurface extends AbstractSurface implements ColorSurface {

  public void setPixelIndex(int x, int y, int index) {
    setPixel(x, y, getPalette().getColor(index));
  }

  public void fillSpanIndex(int x0, int x1, int y, int index) {
    fillSpan(x0, x1, y, getPalette().getColor(index));
  }

  public void fillSpan(int x0, int x1, int y, ColorModel colorModel) {
    for(int x=x0; x<=x1; x++) {
      setPixel(x, y, colorModel);
    }
  }
}
