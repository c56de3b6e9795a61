package com.daltevex.util.geometry;

/**
 * Attaches each edge to both of its end points.
 *
 */
final class EdgeAttacher implements EdgeVisitor {
    /**
     * The edge goes into both endpoint lists, so each edge is reachable from either end.
     */
    public void visitEdge(Point2 a, Point2 b, Edge e) {
        a.addEdge(e);
        b.addEdge(e);
    }
}
