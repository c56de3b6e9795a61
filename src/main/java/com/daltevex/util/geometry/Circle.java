package com.daltevex.util.geometry;

/**
* A circle given by its center and radius.
**/
public class Circle implements GeometryElement {
    /**
     * Left null and 0 when the no-argument constructor is used.
     */
    Point2 c;
    double r;

    public Circle() {

    }
    public Circle(Point2 center, double radius) {
        c = center;
        r = radius;
    }

    public String toString() {
        return getClass().getName() + "[c=" + c + ",r=" + r + "]";
    }
}
