package com.daltevex.util.geometry;

import java.util.Comparator;

/**
 *  Allows to compare angles between points.
 */
class AngleComparator implements Comparator {
    final Point2 origin;
    final VoronoiCell cell;

    AngleComparator(VoronoiCell cell, Point2 origin) {
        this.cell = cell;
        this.origin = origin;
    }

    /**
     * Points tie only when equals holds; distinct points at the same angle are never reported
     * equal, so a set keeps both, ordered by x and then y.
     */
    public int compare(Object o1, Object o2) {
        Point2 a = (Point2) o1, b = (Point2) o2;
        if (a.equals(b))
            return 0;
        else {
            double angle_a = VoronoiCell.angleBetween(origin, a);
            double angle_b = VoronoiCell.angleBetween(origin, b);
            if (angle_a != angle_b)
                return (angle_a > angle_b) ? 1 : -1;
            return (a.x != b.x) ? Double.compare(a.x, b.x) : Double.compare(a.y, b.y);
        }
    }
}
