/*
 * Maps data-space coordinates to integer pixel positions, and can be cloned.
 */
package com.daltevex.draw.coordinate;

public interface CoordinateSystemModel extends Cloneable {
   public int xToPixel(double x);

   public int yToPixel(double y);

   public Object clone() throws CloneNotSupportedException;
}
