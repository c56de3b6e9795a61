/*
 * Draws a polygon or polyline from data-space vertex arrays. Each vertex is converted to pixels
 * through the given coordinate system on every draw call, so the shape follows changes to the
 * mapping.
 */
package com.daltevex.draw;

import com.daltevex.draw.coordinate.CoordinateSystemModel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Polygon;

public class PolygonDrawObject extends ColoredDrawObject {

   public PolygonDrawObject(double[] xValues, double[] yValues, boolean filled, boolean polyline) {
      // The arrays are kept by reference, so later changes by the caller show up on the next draw.
      this.xValues = xValues;
      this.yValues = yValues;
      this.polyline = polyline;
      this.filled = filled;

      // Only the shorter length is used; with 3 x values and 5 y values, 3 points are drawn.
      pointCount = xValues.length < yValues.length ? xValues.length : yValues.length;

      xPoints = new int[pointCount];
      yPoints = new int[pointCount];
      polygon = new Polygon(xPoints, yPoints, pointCount);
   }

   public void draw(Graphics graphics, CoordinateSystemModel coordinateSystem) {
     Graphics2D g2d = (Graphics2D) graphics;
      for (int i = 0; i < pointCount; i++) {
         // Writes into the polygon's own point arrays each time instead of building a new Polygon
         // per draw.
         polygon.xpoints[i] = coordinateSystem.xToPixel(xValues[i]);
         polygon.ypoints[i] = coordinateSystem.yToPixel(yValues[i]);
      }

      graphics.setColor(getColor());

      // A polyline stays open and ignores filled; a filled polygon is outlined after it is filled.
      if (polyline) {
        g2d.drawPolyline(polygon.xpoints, polygon.ypoints,  polygon.npoints);
      }
      else {
        if (filled) {
           g2d.fillPolygon(polygon);
           g2d.drawPolygon(polygon);
        }
        else {
           g2d.drawPolygon(polygon);
        }
      }
   }

   public String toString() {
      String s = "Polygon: ";
      for (int i = 0; i < pointCount; i++) {
         s += "[" + xValues[i] + "," + yValues[i] + "]";
         if (i < pointCount - 1) {
            s += ",";
          }
      }
      return s;
   }

   private double[] xValues;
   private double[] yValues;
   private Polygon polygon;
   private int[] xPoints;
   private int[] yPoints;
   private int pointCount;
   private boolean filled;
   private boolean polyline;
}
