/*
 * Maps a rectangular data range onto a pixel grid, optionally through a fisheye distortion, and
 * maps pixels back the same way. A value is normalized to 0..1 over the data range, distorted,
 * then scaled to 0..width-1 or 0..height-1, with y flipped so larger values sit higher. Changing
 * the size or the distortion notifies registered listeners.
 */
package com.daltevex.draw.coordinate;

import com.daltevex.draw.fisheye.FisheyeDistortion;

import java.util.Vector;

public class LinearCoordinateSystem implements CoordinateSystemModel {

   public LinearCoordinateSystem(int width, int height, double xMin,
   double xMax, double yMin, double yMax) {
      this.height = height;
      this.width = width;
      this.xMax = xMax;
      this.yMax = yMax;
      this.xMin = xMin;
      this.yMin = yMin;
      // The data range is fixed at construction; only the pixel size and the distortion can change
      // later.
      xRange = xMax - xMin;
      yRange = yMax - yMin;
      maxXPixel = width - 1;
      maxYPixel = height - 1;
      listeners = new Vector();
   }

   public void addListener(CoordinateSystemListener listener) {
      listeners.addElement(listener);
   }

   public void setDistortion(FisheyeDistortion distortion) {
   this.distortion = distortion;
   // A distortion affects both axes, so both change events are fired.
   fireXAxisChanged(new CoordinateSystemEvent(this, this));
   fireYAxisChanged(new CoordinateSystemEvent(this, this));
   }

   public void setWidth(int width) {
   this.width = width;
   maxXPixel = width - 1;
   fireXAxisChanged(new CoordinateSystemEvent(this, this));
   }

   public void setHeight(int height) {
   this.height = height;
   maxYPixel = height - 1;
   fireYAxisChanged(new CoordinateSystemEvent(this, this));
   }

   public double pixelToX(int px) {
      double d;
      d = px / maxXPixel;

      if (distortion != null) {
         d = distortion.undistortX(d);
      }

      return d * xRange + xMin;
   }

   public double pixelToY(int px) {
      double d;

      if (yAxisUpward) {
         // Undoes the flip before undistorting, the reverse of the order used in yToPixel.
         d = (maxYPixel - px) / maxYPixel;
      }
      else {
         d = px / maxYPixel;
      }

      if (distortion != null) {
         d = distortion.undistortY(d);
      }

      return d * yRange + yMin;
   }

   public int xToPixel(double x) {
      double d;
      d = (x - xMin) / xRange;

      if (distortion != null) {
         d = distortion.distortX(d);
      }

      // Example: width 101, xMin 0, xMax 10, no distortion: x 5 gives d 0.5 and pixel round(0.5 *
      // 100) = 50.
      return (int) java.lang.Math.round(d * maxXPixel);
   }

   public int yToPixel(double y) {
      double d;
      d = (y - yMin) / yRange;

      if (distortion != null) {
         d = distortion.distortY(d);
      }

      if (yAxisUpward) {
         // Flips so that yMax maps to pixel row 0 and yMin to row height-1.
         d = 1.0 - d;
      }

      return (int) java.lang.Math.round(d * maxYPixel);
   }

   /**
    * Normalizes without applying the distortion.
    */
   public double normalizeX(double x) {
      return (x - xMin) / xRange;
   }

   public double normalizeY(double y) {
      return (y - yMin) / yRange;
   }

   /**
    * Notify all listeners that have registered interest for
    * notification on this event type.
    */
   private void fireXAxisChanged(CoordinateSystemEvent event) {
      // Listeners are called synchronously, in the order they registered.
      for (int i = 0; i < listeners.size(); i++) {
         ((CoordinateSystemListener) listeners.elementAt(i)).onXAxisChanged(event);
      }
   }

   /**
    * Notify all listeners that have registered interest for
    * notification on this event type.
    */
   private void fireYAxisChanged(CoordinateSystemEvent event) {
      for (int i = 0; i < listeners.size(); i++) {
         ((CoordinateSystemListener) listeners.elementAt(i)).onYAxisChanged(event);
      }
   }

   public Object clone() throws CloneNotSupportedException {
   // Shallow copy: the clone shares the listener Vector and the distortion object with this
   // instance.
   return super.clone();
   }

   public String toString() {
   return width + ", " + height + ", " + xMin + ", " + xMax + ", " + yMin +
          ", " + yMax;
   }

  FisheyeDistortion distortion = null;
  private boolean yAxisUpward = true;
  private Vector listeners;

  private double maxXPixel;
  private double maxYPixel;
  private double xRange;
  private double yRange;

  private double xMin;
  private double xMax;
  private double yMin;
  private double yMax;
  private int width;
  private int height;
}
