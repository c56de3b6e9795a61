/*
 * Default span filling: one setPixelIndex per column from x0 to x1 inclusive, and nothing when x0
 * > x1.
 */
package com.daltevex.surface;

public abstract class AbstractSurface implements Surface {

  public void fillSpanIndex(int x0, int x1, int y, int index) {
    for (int i=x0; i<=x1; i++) {
      setPixelIndex(i, y, index);
    }
  }

  public final String toString() {
    return getClass().getName() + "[width=" + getWidth() + ",height=" + getHeight() + "]";
  }
}
