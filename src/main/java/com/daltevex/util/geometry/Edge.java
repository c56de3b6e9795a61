package com.daltevex.util.geometry;

/**
 * A straight edge between two points.
 */
public class Edge {
    Point2 a;
    Point2 b;

    public Edge(Point2 a, Point2 b) {
        this.a = a;
        this.b = b;
    }
}
