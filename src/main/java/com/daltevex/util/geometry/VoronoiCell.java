/*
 * Collects the edges around one site and, on request, turns their endpoints into a vertex array
 * sorted by angle around that site. sortVertices must run before the vertex accessors or toString,
 * which read the array it builds.
 */
package com.daltevex.util.geometry;

import java.util.Comparator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * A Voronoi Cell.
 */
public class VoronoiCell {
    Vector edges;        // the 'raw' edges as added
    Point2 site;    // the site at the center of the cell
    Point2[] vertices; // the vertices, sorted by angle around the site

    public VoronoiCell(Point2 site) {
        this.site = site;
        edges = new Vector();
    }

    public void addEdge(Edge edge) {
        edges.addElement(edge);
    }

    public int getEdgeCount() {
        return edges.size();
    }

    public Edge getEdge(int n) {
        return (Edge) edges.elementAt(n);
    }

    public int getVertexCount() {
        // Throws until sortVertices has built the array.
        return vertices.length;
    }

    public Point2 getVertex(int n) {
        return vertices[n];
    }

    /**
     * Endpoints go into a TreeSet ordered by AngleComparator, so an endpoint that several edges
     * share and that compares equal is kept only once.
     */
    public void sortVertices() {
        Point2 center = this.site;
        Comparator c = new AngleComparator(this, center);
        TreeSet sortedVertices = new TreeSet(c);
        for (int i = 0; i < getEdgeCount(); i++) {
            sortedVertices.add(getEdge(i).a);
            sortedVertices.add(getEdge(i).b);
        }
        Object[] array = sortedVertices.toArray();
        vertices = new Point2[array.length];
        for (int i = 0; i < array.length; i++)
            vertices[i] = (Point2) array[i];
    }

    public String toString() {
        String result = "";
        for (int i = 0; i < getVertexCount(); i++) {
            Point2 v_i = getVertex(i);
            if (i > 0) result += ";";
            // Produces "x,y;x,y" with no separator before the first vertex.
            result += v_i.x + "," + v_i.y;
        }
        return result;
    }

    static double angleBetween(Point2 center, Point2 n) {
        double dx = n.x - center.x;
        double abs_dx = Math.abs(dx);
        double dy = n.y - center.y;
        // the angle is undefined when both points coincide
        if (abs_dx + Math.abs(dy) == 0)
            return 0;
        else
            return Math.atan2(dx, dy);
    }
}
