/*
 * Holds a center point and a radius; the no-argument constructor leaves center null and radius 0.
 */
package com.daltevex.util.geometry;

/**
* A circle given by its center and radius.
**/
public class Circle implements GeometryElement {
    Point2 center;
    double radius;

    public Circle() {

    }
    public Circle(Point2 center, double radius) {
        this.center = center;
        this.radius = radius;
    }

    public String toString() {
        return getClass().getName() + "[center=" + center + ",radius=" + radius + "]";
    }
}
