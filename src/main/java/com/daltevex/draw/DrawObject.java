/*
 * A shape that paints itself through a coordinate system and can be given a colour.
 */
package com.daltevex.draw;

import com.daltevex.draw.coordinate.CoordinateSystemModel;

import java.awt.Color;
import java.awt.Graphics;

public interface DrawObject {

   public void draw(Graphics graphics, CoordinateSystemModel coordinateSystem);

   public void setColor(Color color);
}
