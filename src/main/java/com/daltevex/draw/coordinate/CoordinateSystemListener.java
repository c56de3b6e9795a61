/*
 * Callbacks a coordinate system invokes after its horizontal or vertical mapping changes.
 */
package com.daltevex.draw.coordinate;

public interface CoordinateSystemListener {

   public void onXAxisChanged(CoordinateSystemEvent event);

   public void onYAxisChanged(CoordinateSystemEvent event);
}
