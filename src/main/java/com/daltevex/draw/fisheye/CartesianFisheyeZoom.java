/*
 * Distorts normalized 0..1 positions so that a window around a center is magnified by the zoom
 * factor, while the areas on either side are compressed by a power curve and 0 and 1 stay fixed.
 * Each axis has its own center and window size, but both share one zoom factor. Setters clamp the
 * center so the window stays inside 0..1 and cap the zoom so the magnified window fits. A window
 * size of zero, the initial value, turns distortion off on that axis.
 */
package com.daltevex.draw.fisheye;

public class CartesianFisheyeZoom implements FisheyeDistortion {

   /**
    * Caps zoom so that the zoomed window fits in 1.0 on both axes. When the width does not fit,
    * the larger of width and height sets the cap.
    */
   public void setZoomFactor(double zoom) {
      // Example: width 0.2, height 0.5, zoom 3: 0.2 * 3 fits but 0.5 * 3 does not, so zoomFactor
      // becomes 2.
      if (visibleWidth * zoom > 1.0) {
         zoomFactor = 1.0 / Math.max(visibleWidth, visibleHeight);
      }
      else {
         if (visibleHeight * zoom > 1.0) {
            zoomFactor = 1.0 / visibleHeight;
         }
         else {
            zoomFactor = zoom;
         }
      }
   }

   public void setXCenter(double x) {
      // Keeps the window inside 0..1; with width 0.2, x 0.05 becomes 0.1 and x 0.97 becomes 0.9.
      if (x - visibleWidth / 2 < 0.0) {
         xCenter = visibleWidth / 2;
      }
      else {
         if (x + visibleWidth / 2 > 1.0) {
            xCenter = 1.0 - visibleWidth / 2;
         }
         else {
            xCenter = x;
         }
      }
   }

   public void setYCenter(double y) {
      if (y - visibleHeight / 2 < 0.0) {
         yCenter = visibleHeight / 2;
      }
      else {
         if (y + visibleHeight / 2 > 1.0) {
            yCenter = 1.0 - visibleHeight / 2;
         }
         else {
            yCenter = y;
         }
      }
   }

   /**
    * Re-clamps the current center and zoom so the window still fits at the new width.
    */
   public void setVisibleWidth(double width) {
   visibleWidth = width;

   if (xCenter - width / 2 < 0.0) {
      xCenter = width / 2;
   }
   else {
      if (xCenter + width / 2 > 1.0) {
         xCenter = 1.0 - width / 2;
      }
   }
   // Re-checks the stored factor, not the one first requested, so a cap applied earlier is not
   // undone by shrinking the window.
   setZoomFactor(zoomFactor);
   }

   public void setVisibleHeight(double height) {
   visibleHeight = height;

   if (yCenter - height / 2 < 0.0) {
      yCenter = height / 2;
   }
   else {
      if (yCenter + height / 2 > 1.0) {
         yCenter = 1.0 - height / 2;
      }
   }
   setZoomFactor(zoomFactor);
   }

   public double distortX(double x) {
      double[] values;

      if (visibleWidth <= 0.0) {
         return x;
      }

      values = computeFisheyeBounds(xCenter, visibleWidth, zoomFactor);

      return applyFisheye(x, false, values[0], values[1], values[2],
                          values[3]);
   }

   public double distortY(double y) {
      double[] values;

      if (visibleHeight <= 0.0) {
         return y;
      }

      values = computeFisheyeBounds(yCenter, visibleHeight, zoomFactor);

      return applyFisheye(y, false, values[0], values[1], values[2],
                          values[3]);
   }

   public double undistortX(double x) {
      double[] values;

      if (visibleWidth <= 0.0) {
         return x;
      }

      values = computeFisheyeBounds(xCenter, visibleWidth, zoomFactor);

      // Swapping input and output bounds and inverting the exponent in applyFisheye makes this the
      // inverse of distortX; in the example below, 0.075 maps back to 0.2.
      return applyFisheye(x, true, values[2], values[3], values[0],
                          values[1]);
   }

   public double undistortY(double y) {
      double[] values;

      if (visibleHeight <= 0.0) {
         return y;
      }

      values = computeFisheyeBounds(yCenter, visibleHeight, zoomFactor);

      return applyFisheye(y, true, values[2], values[3], values[0],
                          values[1]);
   }

   private double applyFisheye(double x, boolean inverse,
   double inputLowerThreshold, double inputUpperThreshold, double outputLowerThreshold, double outputUpperThreshold) {
      double exponent;
      double alpha;

      if (inverse) {
         exponent = 1.0 / zoomFactor;
      }
      else {
         exponent = zoomFactor;
      }

      // Below the window, x is scaled to 0..1, raised to the exponent and scaled into
      // 0..outputLower, so 0 stays 0 and the lower bound lands on outputLower. With the bounds
      // example in computeFisheyeBounds and zoom 2, x 0.2 gives 0.5 squared = 0.25, then 0.075.
      if (x < inputLowerThreshold) {
         alpha = x / inputLowerThreshold;
         alpha = Math.pow(alpha, exponent);
         x = alpha * outputLowerThreshold;
      }
      else {
         if (x > inputUpperThreshold) {
            // Above the window the same curve is mirrored from 1; x 0.8 gives alpha 0.5, squared
            // 0.25, result 0.3 * 0.75 + 0.7 = 0.925, and x 1 stays 1.
            alpha = 1.0 - (x - inputUpperThreshold) / (1.0 - inputUpperThreshold);
            alpha = Math.pow(alpha, exponent);
            x = (1.0 - outputUpperThreshold) * (1.0 - alpha) +
                outputUpperThreshold;
         }
         else {
            // Inside the window the mapping is linear, stretching the input width to the output
            // width; x 0.5 maps to 0.5.
            x = (x - inputLowerThreshold) /
                (inputUpperThreshold - inputLowerThreshold) *
                (outputUpperThreshold - outputLowerThreshold) +
                outputLowerThreshold;
         }
      }

      return x;
   }

   private double[] computeFisheyeBounds(double center, double visibleArea, double zoomFactor) {

      double[] result = new double[4];
      double lower = center - visibleArea / 2;
      double upper = center + visibleArea / 2;

      // ratio places the magnified window at the same relative position within the space left
      // beside it. Example: center 0.5, area 0.2, zoom 2 gives input 0.4..0.6, ratio 0.5,
      // zoomedArea 0.4 and output 0.3..0.7.
      double ratio = lower / (1.0 - visibleArea);
      double zoomedArea = visibleArea * zoomFactor;
      double outputLower = ratio * (1.0 - zoomedArea);
      double outputUpper = outputLower + zoomedArea;

      result[0] = lower;
      result[1] = upper;
      result[2] = outputLower;
      result[3] = outputUpper;
      return result;
   }

   public double getXCenter() {
      return xCenter;
   }

   public double getYCenter() {
      return yCenter;
   }

   public double getVisibleWidth() {
      return visibleWidth;
   }

   public double getVisibleHeight() {
      return visibleHeight;
   }

   public double getZoomFactor() {
      return zoomFactor;
   }

   public String toString() {
      return ("CartesianFisheyeZoom (xw, yw, ww, hw, zf): " + xCenter + ", " +
      yCenter + ", " + visibleWidth + ", " + visibleHeight + ", " +
      zoomFactor);
   }

   private double xCenter = 0.5;
   private double yCenter = 0.5;
   private double visibleWidth = 0.0;
   private double visibleHeight = 0.0;
   private double zoomFactor;
}
