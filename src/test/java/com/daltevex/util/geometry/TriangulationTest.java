package com.daltevex.util.geometry;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.junit.jupiter.api.Test;

class TriangulationTest {

    /** The real triangles, walking the neighbours from lastEdge. */
    private static List<Triangle> triangles(Triangulation t) {
        Set<Triangle> seen = Collections.newSetFromMap(new IdentityHashMap<Triangle, Boolean>());
        List<Triangle> todo = new ArrayList<Triangle>(), result = new ArrayList<Triangle>();
        todo.add(t.lastEdge);
        while (!todo.isEmpty()) {
            Triangle tri = todo.remove(todo.size() - 1);
            if (tri == null || !seen.add(tri)) continue;
            if (!tri.isHalfplane()) result.add(tri);
            todo.add(tri.getNeighborAB());
            todo.add(tri.getNeighborBC());
            todo.add(tri.getNeighborCA());
        }
        return result;
    }

    /** Inserts the points and checks that every one is recorded and no circumcircle holds another. */
    private static List<Triangle> assertDelaunay(Triangulation t, Point2[] points) {
        for (Point2 p : points) t.insert(p);
        assertEquals(points.length, t.edgeLists.size2(0));
        List<Triangle> triangles = triangles(t);
        for (Triangle tri : triangles) {
            for (Point2 p : points) {
                if (p != tri.getVertexA() && p != tri.getVertexB() && p != tri.getVertexC())
                    assertFalse(tri.inCircumcircle(p), p + " inside " + tri);
            }
        }
        return triangles;
    }

    @Test
    void delaunayProperty() {
        Random random = new Random(5);
        Point2[] points = new Point2[40];
        for (int i = 0; i < points.length; i++)
            points[i] = new Point2(random.nextDouble() * 10, random.nextDouble() * 10);
        assertDelaunay(new Triangulation(), points);

        // A clockwise triangle is turned around and keeps all three points.
        Point2 a = new Point2(0, 0), b = new Point2(0, 1), c = new Point2(1, 0);
        Triangle clockwise = new Triangle(a, b, c);
        assertSame(c, clockwise.getVertexB());
        assertSame(b, clockwise.getVertexC());
    }

    @Test
    void collinearStarts() {
        // Points on a line arrive between, before and after the others, then one off each side.
        Point2 above = new Point2(1.7, 1.3), below = new Point2(2.2, -0.9);
        for (Point2[] offLine : new Point2[][] {{above, below}, {below, above}}) {
            Point2[] points = {new Point2(1, 0), new Point2(3, 0), new Point2(2, 0),
                    new Point2(0, 0), new Point2(4, 0), offLine[0], offLine[1]};
            // Seven points with four on the hull make 2 * 7 - 2 - 4 triangles.
            assertEquals(8, assertDelaunay(new Triangulation(), points).size());
        }
    }

    @Test
    void voronoiCellVerticesSortedByAngle() {
        VoronoiDiagram voronoi = new VoronoiDiagram();
        Point2 site = new Point2(0, 0);
        assertDelaunay(voronoi, new Point2[] {site, new Point2(2, 0), new Point2(0, 2),
                new Point2(-2, 0), new Point2(0, -2)});
        voronoi.lastEdge.traverse(new EdgeAttacher());

        assertSame(site, voronoi.edgeLists.get(0, 0));
        VoronoiCell cell = new VoronoiCell(site);
        for (int j = 0; j < site.edgeCount(); j++) cell.addEdge(site.getEdge(j));
        cell.sortVertices();
        // Sorted by atan2(dx, dy) about the site, from -pi upwards.
        assertEquals("-1.0,-1.0;-1.0,1.0;1.0,1.0;1.0,-1.0", cell.toString());
    }
}
