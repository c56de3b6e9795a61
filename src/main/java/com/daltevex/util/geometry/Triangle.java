/*
 * Represents one element of a triangulation: three vertices, a link to the neighbor across each
 * edge, and a cached circumcircle. A halfplane element has only vertices A and B and is bounded by
 * the line through them. locate walks from element to neighbor across whichever edge the
 * orientation code from Point2 sends it over, until no tested edge does. traverse does a
 * depth-first walk over the linked elements, handing each edge and its dual from dualEdge to an
 * EdgeVisitor. Visited state is a per-triangle flag compared with one static mark shared by all
 * triangles, so flipping the mark resets every triangle at once.
 */
package com.daltevex.util.geometry;

import com.daltevex.util.debuglog.ErrorReporter;

/**
 * A triangle in the triangulation.
 */
public class Triangle implements GeometryElement {

    public Triangle() {
        // A new triangle starts with visited equal to the current mark, so it counts as visited
        // until the next traverse flips the mark.
        setVisited(getMark());
    }

    public Triangle(Point2 a, Point2 b, Point2 c) {
        setVisited(getMark());
        setVertexA(a);

        // We expect the points to be in counterclockwise order
        int orientationC = c.orientation(a, b);
        // Codes 0, 1, 3 and 4 keep B and C as given; any other code above 1, such as 2, swaps
        // them, reversing the winding, and prints a warning.
        if (orientationC > 1 && orientationC != 3 && orientationC != 4) {
            setVertexB(c);
            setVertexC(b);
            System.err.println("Warning, TriangleModel(A,B,C) expects points in counterclockwise order.");
        } else {
            setVertexB(b);
            setVertexC(c);
        }
        // Computed only after B and C are final, since it reads all three vertices.
        computeCircumcircle();
    }

    public Triangle(Point2 a, Point2 b) {
        setVisited(getMark());
        setVertexA(a);
        setVertexB(b);
        // Neither vertex C nor the neighbor links nor the circumcircle are set here; the caller
        // must link the neighbors before locate or traverse reach this element.
        setHalfplane(true);
    }

    /**
     * An orientation code of 2 or more against an edge sends the search across that edge through
     * locateFrom; codes 0 and 1 keep it here. A halfplane only tests AB and otherwise returns
     * itself.
     */
    public Triangle locate(Point2 point) {
        int orientationAB = point.orientation(getVertexA(), getVertexB());
        if (orientationAB >= 2) {
            return getNeighborAB().locateFrom(point, this);
        } else if (isHalfplane()) {
            return this;
        } else {
            int orientationBC = point.orientation(getVertexB(), getVertexC());
            if (orientationBC >= 2) {
                return getNeighborBC().locateFrom(point, this);
            } else {
                int orientationCA = point.orientation(getVertexC(), getVertexA());
                if (orientationCA >= 2) {
                    return getNeighborCA().locateFrom(point, this);
                } else {
                    return this;
                }
            }
        }
    }

    /**
     * Continues the walk begun by locate, remembering the element it came from; the recursion ends
     * at the first element where no tested edge sends the point on.
     */
    private Triangle locateFrom(Point2 point, Triangle prev) {
        Point2 tmpA, tmpB, tmpC;
        Triangle tmpNeighborAB, tmpNeighborBC;
        if (isHalfplane()) {
            // In a halfplane, code 2 against AB is reported through ErrorReporter, yet the walk
            // still crosses AB. Codes 3 and 4 go to the CA and BC neighbors. Any other code falls
            // through to the triangle tests below.
            switch (point.orientation(getVertexA(), getVertexB())) {
                case 0:
                case 1:
                    return this;
                case 2:
                    try {
                        throw new RuntimeException("Should not happen: point not in halfplane.");
                    } catch (RuntimeException e) {
                        ErrorReporter.getInstance().handleException(e);
                        return getNeighborAB().locateFrom(point, this);
                    }
                case 3:
                    return getNeighborCA().locateFrom(point, this);
                case 4:
                    return getNeighborBC().locateFrom(point, this);
            }
        }

        // Rotate vertices so the edge shared with the previous triangle is not tested again.
        if (getNeighborAB() == prev) {
            // Entered across AB, so edges BC and CA are tested, relabelled as AB and BC.
            tmpA = getVertexB();
            tmpB = getVertexC();
            tmpC = getVertexA();
            tmpNeighborAB = getNeighborBC();
            tmpNeighborBC = getNeighborCA();
        } else if (getNeighborBC() == prev) {
            // Entered across BC, so edges CA and AB are tested.
            tmpA = getVertexC();
            tmpB = getVertexA();
            tmpC = getVertexB();
            tmpNeighborAB = getNeighborCA();
            tmpNeighborBC = getNeighborAB();
        } else {
            // Entered across CA, or prev is not a neighbor: edges AB and BC are tested as stored.
            tmpA = getVertexA();
            tmpB = getVertexB();
            tmpC = getVertexC();
            tmpNeighborAB = getNeighborAB();
            tmpNeighborBC = getNeighborBC();
        }

        // Only two edges are tested; if neither sends the point on, this element is the result.
        int orientationAB = point.orientation(tmpA, tmpB);
        if (orientationAB >= 2)
            return tmpNeighborAB.locateFrom(point, this);
        int orientationBC = point.orientation(tmpB, tmpC);
        if (orientationBC >= 2)
            return tmpNeighborBC.locateFrom(point, this);
        return this;
    }

    /**
     * Compares by identity and changes only the first matching link; if oldNeighbor is not linked
     * at all, it throws.
     */
    public void replaceNeighbor(Triangle oldNeighbor, Triangle newNeighbor) {
        if (getNeighborAB() == oldNeighbor)
            setNeighborAB(newNeighbor);
        else if (getNeighborBC() == oldNeighbor)
            setNeighborBC(newNeighbor);
        else if (getNeighborCA() == oldNeighbor)
            setNeighborCA(newNeighbor);
        else
            throw new RuntimeException("Error, switchneighbors can't find old.");
    }

    /**
     * Solves the two perpendicular-bisector equations by Cramer's rule, where a and b are half
     * differences of squared norms and det is zero for collinear vertices. Example: A=(0,0),
     * B=(2,0), C=(0,2) give a=-2, b=0, det=4 and center (1,1). The stored radius is the squared
     * distance, here 2.
     */
    public Circle computeCircumcircle() {
        double a = ((getVertexA().x - getVertexB().x) * (getVertexA().x + getVertexB().x)
                + (getVertexA().y - getVertexB().y) * (getVertexA().y + getVertexB().y)) / 2.0;
        double b = ((getVertexB().x - getVertexC().x) * (getVertexB().x + getVertexC().x)
                + (getVertexB().y - getVertexC().y) * (getVertexB().y + getVertexC().y)) / 2.0;
        double det = (getVertexA().x - getVertexB().x) * (getVertexB().y - getVertexC().y)
                - (getVertexB().x - getVertexC().x) * (getVertexA().y - getVertexB().y);
        if (det == 0) {
            // Collinear vertices get an infinite radius centered at A, so inCircumcircle returns
            // true for every finite point.
            setCircumcircle(new Circle(getVertexA(), Double.POSITIVE_INFINITY));
        } else {
            Point2 center = new Point2((a * (getVertexB().y - getVertexC().y) -
                    b * (getVertexA().y - getVertexB().y)) / det,
                    (b * (getVertexA().x - getVertexB().x) -
                            a * (getVertexB().x - getVertexC().x)) / det);
            setCircumcircle(new Circle(center, center.distanceSquared(getVertexA())));
        }
        return getCircumcircle();
    }

    /**
     * Both sides are squared distances; a point exactly on the circle gives false. Requires a
     * computed circumcircle, which the two-point constructor never sets.
     */
    public boolean inCircumcircle(Point2 point) {
        return getCircumcircle().radius >
                getCircumcircle().center.distanceSquared(point);
    }

    public void traverse(EdgeVisitor visitor) {
        // Flipping the shared mark makes every triangle whose flag holds the old value count as
        // unvisited, with no reset pass.
        setMark(! getMark());
        emitEdges(visitor);
    }

    private void emitEdges(EdgeVisitor visitor) {
        // Marking itself first keeps the recursive calls from walking back into this triangle.
        setVisited(getMark());
        // An edge is reported only while the neighbor across it is unvisited, so each shared edge
        // goes out once, from whichever side is reached first. A halfplane reports only AB but
        // still recurses through all three links, which must therefore be non-null.
        if (getNeighborAB().isVisited() != getMark())
            visitor.visitEdge(vertexA, vertexB, dualEdge(getNeighborAB()));
        if (! isHalfplane()) {
            if (getNeighborBC().isVisited() != getMark())
                visitor.visitEdge(vertexB, vertexC, dualEdge(getNeighborBC()));
            if (getNeighborCA().isVisited() != getMark())
                visitor.visitEdge(vertexC, vertexA, dualEdge(getNeighborCA()));
        }
        // The check is repeated because recursing into an earlier neighbor may already have
        // visited a later one.
        if (getNeighborAB().isVisited() != getMark())
            getNeighborAB().emitEdges(visitor);
        if (getNeighborBC().isVisited() != getMark())
            getNeighborBC().emitEdges(visitor);
        if (getNeighborCA().isVisited() != getMark())
            getNeighborCA().emitEdges(visitor);
    }

    /**
     * Between two triangles, the dual runs from one circumcircle center to the other. With one
     * halfplane, it is a Segment from the triangle's center along the halfplane's AB turned a
     * quarter turn counterclockwise: for A=(0,0), B=(1,0) the second point is the center plus
     * (0,1). Two halfplanes give null after a warning on standard output.
     */
    public Edge dualEdge(Triangle otherTriangle) {
        if (otherTriangle.isHalfplane()) {
            if (isHalfplane()) {
                System.out.println("Warning, no dual edge between two halfplanes.");
                System.out.println(this + "" + otherTriangle);
                return null;
            } else {
                return new Segment(getCircumcircle().center, new Point2(
                        getCircumcircle().center.x - (otherTriangle.getVertexB().y - otherTriangle.getVertexA().y),
                        getCircumcircle().center.y + (otherTriangle.getVertexB().x - otherTriangle.getVertexA().x)));
            }
        } else {
            if (isHalfplane()) {
                return new Segment(otherTriangle.getCircumcircle().center, new Point2(
                        otherTriangle.getCircumcircle().center.x - (getVertexB().y - getVertexA().y),
                        otherTriangle.getCircumcircle().center.y + (getVertexB().x - getVertexA().x)));
            } else {
                return new Edge(getCircumcircle().center, otherTriangle.getCircumcircle().center);
            }
        }
    }

    @Override
    public String toString() {
        return getClass().getName() + "[a=" + getVertexA() + ",b=" + getVertexB() + "c=" + getVertexC() + "]";
    }

    public Point2 getVertexA() {
        return vertexA;
    }

    public void setVertexA(Point2 vertexA) {
        this.vertexA = vertexA;
    }

    public Point2 getVertexB() {
        return vertexB;
    }

    public void setVertexB(Point2 vertexB) {
        this.vertexB = vertexB;
    }

    public Point2 getVertexC() {
        return vertexC;
    }

    public void setVertexC(Point2 vertexC) {
        this.vertexC = vertexC;
    }

    public Triangle getNeighborAB() {
        return neighborAB;
    }

    public void setNeighborAB(Triangle neighborAB) {
        this.neighborAB = neighborAB;
    }

    public Triangle getNeighborBC() {
        return neighborBC;
    }

    public void setNeighborBC(Triangle neighborBC) {
        this.neighborBC = neighborBC;
    }

    public Triangle getNeighborCA() {
        return neighborCA;
    }

    public void setNeighborCA(Triangle neighborCA) {
        this.neighborCA = neighborCA;
    }

    public Circle getCircumcircle() {
        return circumcircle;
    }

    public void setCircumcircle(Circle circumcircle) {
        this.circumcircle = circumcircle;
    }

    public void setHalfplane(boolean halfplane) {
        this.halfplane = halfplane;
    }

    public boolean isHalfplane() {
        return halfplane;
    }

    public void setVisited(boolean visited) {
        this.visited = visited;
    }

    public boolean isVisited() {
        return visited;
    }

    public static boolean getMark() {
        return mark;
    }

    public static void setMark(boolean mark) {
        Triangle.mark = mark;
    }

    private Point2 vertexA;
    private Point2 vertexB;
    private Point2 vertexC;
    /**
     * The neighbor across edge AB; neighborBC and neighborCA likewise hold the neighbors across BC
     * and CA. locate and traverse follow these links.
     */
    private Triangle neighborAB;
    private Triangle neighborBC;
    private Triangle neighborCA;
    /**
     * Its radius holds the squared distance, not the distance.
     */
    private Circle circumcircle;
    private boolean halfplane = false;
    /**
     * Only meaningful compared with mark: equal means visited in the current traversal.
     */
    private boolean visited;
    /**
     * Shared by all triangles, so traverse resets every visited flag at once.
     */
    private static boolean mark = false;
}
