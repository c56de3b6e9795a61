/*
 * Warps normalized positions on each axis and maps them back again.
 */
package com.daltevex.draw.fisheye;

public interface FisheyeDistortion {

   public double distortX(double x);

   public double distortY(double y);

   public double undistortX(double x);

   public double undistortY(double y);
}
