/*
 * A plane point stored at float precision that also collects the edges attached to it. It provides
 * lexicographic ordering and an orientation test, both of which Triangulation relies on.
 */
package com.daltevex.util.geometry;

import java.util.LinkedList;
import java.util.Vector;

/**
 * A point in the plane that also keeps the edges attached to it.
 */
public class Point2 implements GeometryElement {
    double x;
    double y;

	LinkedList linkedEdges = new LinkedList();

	Vector edgeList = new Vector();

	static {
		setSmallMode(false);
    }

    protected static boolean smallMode;
    
	protected static float radiusScale;

	public Point2() {
    }

    public Point2(double x, double y) {
        // The cast rounds coordinates to float precision, e.g. 0.1 is held as
        // 0.100000001490116..., so equality and distance tests see the rounded values.
        this.x = (float) x;
        this.y = (float) y;
    }


	public void addEdge(Edge edge) {
		edgeList.addElement(edge);
	}

	public int edgeCount() {
		return edgeList.size();
	}

	public Edge getEdge(int index) {
		return (Edge) edgeList.elementAt(index);
	}

	public double distanceSquared(Point2 p) {
		return (p.x - x) * (p.x - x) + (p.y - y) * (p.y - y);
	}

    public static void setSmallMode(boolean flag) {
        smallMode = flag;
        if (smallMode)
            radiusScale = 20f;
        else
            radiusScale = 57f;
    }

    public boolean isBefore(Point2 other) {
        return x < other.x || x == other.x && y < other.y;
    }

    public boolean isAfter(Point2 other) {
        return x > other.x || x == other.x && y > other.y;
    }

    public boolean isSamePoint(Point2 other) {
        return x == other.x && y == other.y;
    }


    public int orientation(Point2 a, Point2 b) {
        double dx = b.x - a.x;
        double dy = b.y - a.y;
        // This is twice the signed area of the triangle a, b, this point; e.g. for a=(0,0) and
        // b=(1,0), the point (0,1) gives -1 and returns 1, while (0,-1) returns 2.
        double areaTwice = dy * (x - a.x) - dx * (y - a.y);
        if (areaTwice < 0)
            return 1;
        if (areaTwice > 0)
            return 2;
        // In the collinear case, 3 means before a along the direction a to b, 4 means beyond b,
        // and 0 means between them with the end points included; e.g. a=(0,0), b=(1,0) and point
        // (2,0) return 4.
        if (dx > 0) {
            if (x < a.x)
                return 3;
            if (b.x < x)
                return 4;
            return 0;
        }
        if (dx < 0) {
            if (x > a.x)
                return 3;
            if (b.x > x)
                return 4;
            return 0;
        }
        if (dy > 0) {
            if (y < a.y)
                return 3;
            if (b.y < y)
                return 4;
            return 0;
        }
        if (dy < 0) {
            if (y > a.y)
                return 3;
            if (b.y > y)
                return 4;
            return 0;
        }
        System.out.println("Error, pointLineTest with a=b");
        return 5;
    }

    public boolean equals(Object o) {
        if (o instanceof Point2) {
            return isSamePoint((Point2) o);
        } else {
            System.err.println("Error");
            return false;
        }
    }

    public int hashCode() {
        // Truncates x, so equal points always share a hash; e.g. 2.7 gives 2 and -2.7 gives -2.
        return (int) x;
    }

    public String toString() {
        return getClass().getName() + "[x=" + x + ",y=" + y + "]";
    }

}
