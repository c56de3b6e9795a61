/*
 * A collection of draw objects that are painted together onto a Graphics through one shared
 * coordinate system and can be emptied.
 */
package com.daltevex.draw;

import com.daltevex.draw.coordinate.CoordinateSystemModel;

import java.awt.Graphics;

public interface DrawContainer {

   public void setCoordinateSystem(CoordinateSystemModel coordinateSystem);

   public void addDrawObject(DrawObject drawObject);

   public void draw(Graphics graphics);

   public void clear();
}
