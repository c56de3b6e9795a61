/*
 * Keeps draw objects in the order they were added and paints each one through the container's
 * coordinate system. That system may be given at construction or set later, and objects stay until
 * clear is called.
 */
package com.daltevex.draw;

import com.daltevex.draw.coordinate.CoordinateSystemModel;

import java.awt.Graphics;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public abstract class AbstractDrawContainer implements DrawContainer {

   private List drawObjects;
   private CoordinateSystemModel coordinateSystem;

   public AbstractDrawContainer() {
      // This leaves the coordinate system null, so draw paints nothing until setCoordinateSystem
      // is called.
      this(null);
   }

   public AbstractDrawContainer(CoordinateSystemModel coordinateSystem) {
   this.coordinateSystem = coordinateSystem;

   drawObjects = new LinkedList();
   }

   public void setCoordinateSystem(CoordinateSystemModel coordinateSystem) {
   this.coordinateSystem = coordinateSystem;
   }

   public void addDrawObject(DrawObject drawObject) {
   drawObjects.add(drawObject);
   }

   public void draw(Graphics graphics) {

      // Without a coordinate system nothing is painted; objects are drawn in the order added, so
      // later ones paint over earlier ones.
      if (coordinateSystem != null) {
         Iterator iterator = drawObjects.iterator();

         while (iterator.hasNext()) {
            ((DrawObject) iterator.next()).draw(graphics, coordinateSystem);
         }
      }
   }

   public void clear() {
   drawObjects.clear();
   }

   public String toString() {
      return getClass().getName() + "[drawObjectsCount=" + drawObjects.size() + "," +
             "coordinateSystem=" + coordinateSystem + "]";
   }
}
