/*
 * Adds each visited edge to the edge lists of both its end points.
 */
package com.daltevex.util.geometry;

final class EdgeLinker implements EdgeVisitor {
    public void visitEdge(Point2 a, Point2 b, Edge e) {
        a.addEdge(e);
        b.addEdge(e);
    }
}
