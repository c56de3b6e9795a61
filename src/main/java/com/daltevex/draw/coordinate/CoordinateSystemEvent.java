/*
 * Immutable pair of the object that raised a coordinate change and the model it concerns;
 * LinearCoordinateSystem passes itself as both.
 */
package com.daltevex.draw.coordinate;

public class CoordinateSystemEvent {

   public CoordinateSystemEvent(Object source,
   CoordinateSystemModel coordinateSystemModel) {
      this.source = source;
      this.coordinateSystemModel = coordinateSystemModel;
   }

   public String toString() {
      return getClass().getName() + "[source=" + source +
             ", coordinateSystemModel=" + coordinateSystemModel + "]";
   }

  private final Object source;
  private final CoordinateSystemModel coordinateSystemModel;
}
