package com.daltevex.util.geometry;

import java.awt.Color;

/**
* Computes the Delaunay triangulation of N points
**/
public class Triangulation {

    /**
     * The first point
     */
    Point2 first;

    /**
     * The last point
     */
    Point2 last;

    /**
     * True while all points inserted so far lie on one line
     */
    boolean firstPhase;

    /**
     * First initial real triangle
     */
    Triangle head;

    /**
     * Last initial real triangle
     */
    Triangle tail;

    /**
     * Most recently explored edge
     */
    public Triangle lastEdge;

    /**
     * Most recently updated edge
     */
    Triangle recentEdge;

    /**
     * Number of points added to the triangulation
     */
    int insertCount;

    /**
     * Layer 0 holds the inserted points in insertion order. The panel and the cell search index
     * into it by position.
     */
    protected ListTable edgeLists;

    Color drawColor = Color.black;

    public Triangulation() {
		insertCount = 0;
        firstPhase = true;
        edgeLists = new ListTable(1);
    }

    /**
     * Replaces the table and drops any points already recorded, so call it before inserting.
     */
    public void setLayerCount(int layers) {
        edgeLists = new ListTable(layers);
    }

    /**
     * To insert into the triangulation start with a recent edge.
     */
    public void insert(Point2 p) {
        // This returns null while all points are collinear. Such points are not legalized, but
        // are recorded in layer 0 like every other.
        Triangle enclosing = locate(p);
        edgeLists.add(p, 0);
        if (enclosing == null) return;
        Triangle current = enclosing;
        // Legalizes every triangle around the new point by following CA neighbours until the walk
        // returns to the start or reaches a halfplane.
        do {
            legalize(current);
            current = current.getNeighborCA();
        } while (current != enclosing && !current.isHalfplane());
    }

    /**
     * Adds a point to the current delaunay. Here we handle three distinct cases
     * of insertion:
     * <p/>
     * 1) Before initial set of 2 points have been entered
     * 2) After inital set of 2 points
     * 3) After the set of points is 2D
     */
    private Triangle locate(Point2 p) {
        
        // Counted before any branch, so the first call sees 1 and the second sees 2.
        insertCount++;

        if (firstPhase == false) {
            /**
             * In the general triangulation case, we need to find a point on Triangle lastEdge.
             */
            Triangle currentEdge = lastEdge.locate(p);
            // A point outside the hull lands in a halfplane triangle and is joined to the hull. A
            // point inside splits its enclosing triangle.
            if (currentEdge.isHalfplane())
				lastEdge = insertOnEdge(currentEdge, p);
            else
				lastEdge = insertPoint(currentEdge, p);
            return lastEdge;
        }
        else {
            // in the collinear phase
            if (insertCount == 1) {
                // remember this point
                first = p;
                return null;
            }
            else if (insertCount == 2) {
                // initialize triangle with the two points
                initTriangle(first, p);
                return null;
            }
        }

        /**
         * At this stage we are in the collinear phase.
         */
        switch (p.orientation(first, last)) {
            case 0:
                /**
                 * If the orientation is 0 the point lies on the current line,
                 * so connect it to the line.
                 */
                connect(p, 0);
                break;
            case 1:
                /**
                 * If the orientation is 1, we insert the first point out of the original line, and switch to the
                 * general delaunay triangulation
                 */
                lastEdge = insertOnEdge(head.getNeighborAB(), p);
                firstPhase = false;
                break;
            case 2:
                /**
                 * If the orientation is 2, we insert the middle point out of the current line, and switch to the
                 * general delaunay triangulation
                 */
                lastEdge = insertOnEdge(head, p);
                firstPhase = false;
                break;
            case 3:
                connect(p, 3);
                break;
            case 4:
                connect(p, 4);
                break;
        }
        // The collinear phase always returns null, so insert skips legalization for these points.
        return null;
    }

    /**
     * In the line case we handle 3, 4, and 0.  Here we connect a point
     * to the currently existing line.
     */
    private void connect(Point2 p, int d) {

        switch (d) {
            /**
             * The point is beyond the last point. Therefore, we
             * append a new pair of triangles at the tail of the line.
             */
            case 4: {
                // Two new two-point triangles cover the new segment, one for each side of the
                // line, and are spliced between tail and its twin.
                Triangle newTri = new Triangle(p, last);
                Triangle newTri2 = new Triangle(last, p);
                newTri.setNeighborAB(newTri2);
                newTri2.setNeighborAB(newTri);
                newTri.setNeighborBC(tail);
                tail.setNeighborCA(newTri);
                newTri.setNeighborCA(newTri2);
                newTri2.setNeighborBC(newTri);
                newTri2.setNeighborCA(tail.getNeighborAB());
                tail.getNeighborAB().setNeighborBC(newTri2);
                tail = newTri;
                last = p;
                break;
            }
            /**
             * The point is before the first point. So we add a new pair of
             * triangles at the head of the line.
             */
            case 3:
                // This mirrors case 4 at the head end, and first moves to p.
                Triangle pq = new Triangle(first, p);
                Triangle qp = new Triangle(p, first);
                pq.setNeighborAB(qp);
                qp.setNeighborAB(pq);
                pq.setNeighborBC(qp);
                qp.setNeighborCA(pq);
                pq.setNeighborCA(head);
                head.setNeighborBC(pq);
                qp.setNeighborBC(head.getNeighborAB());
                head.getNeighborAB().setNeighborCA(qp);
                head = pq;
                first = p;
                break;
            /**
             * The point resides on the original line.  Walk across the line and insert
             * the point to the correct segment
             */
            case 0:
                Triangle tri = head;
                // Walks from head along CA neighbours until reaching the first triangle whose
                // vertex A is not before p in x-then-y order. The segment ending there is the one
                // that gets split at p.
                while (p.isAfter(tri.getVertexA()))
					tri = tri.getNeighborCA();
                Triangle newTri1 = new Triangle(p, tri.getVertexB());
                Triangle newTri2 = new Triangle(tri.getVertexB(), p);
                // Both sides of the split segment are shortened to end at p, and the new pair
                // covers p to the old B.
                tri.setVertexB(p);
                tri.getNeighborAB().setVertexA(p);
                newTri1.setNeighborAB(newTri2);
                newTri2.setNeighborAB(newTri1);
                newTri1.setNeighborBC(tri.getNeighborBC());
                tri.getNeighborBC().setNeighborCA(newTri1);
                newTri1.setNeighborCA(tri);
                tri.setNeighborBC(newTri1);
                newTri2.setNeighborCA(tri.getNeighborAB().getNeighborCA());
                tri.getNeighborAB().getNeighborCA().setNeighborBC(newTri2);
                newTri2.setNeighborBC(tri.getNeighborAB());
                tri.getNeighborAB().setNeighborCA(newTri2);
                // Keeps head on the first segment when the split happens there.
                if (head == tri) head = newTri1;
		}
    }

    /**
     * Hooks the first two points together as an initial edge, ordered so that
     * the head triangle runs from the greater to the smaller point.
     */
    private void initTriangle(Point2 a, Point2 b) {
        Point2 temp;
        // Swaps so that a is the later point in x-then-y order.
        if (a.isBefore(b)) {
            temp = a;
            a = b;
            b = temp;
        }
        // The two triangles are each other's neighbour on all three sides until a third point
        // arrives.
        head = new Triangle(a, b);
        tail = head;
        Triangle newTri = new Triangle(b, a);
        head.setNeighborAB(newTri);
        newTri.setNeighborAB(head);
        head.setNeighborBC(newTri);
        newTri.setNeighborCA(head);
        head.setNeighborCA(newTri);
        newTri.setNeighborBC(head);
        // first is the earlier point and last the later one.
        first = head.getVertexB();
        last = tail.getVertexA();
        recentEdge = head;
    }

    /**
     * When a point is inside the triangle given, we must add three triangles,
     * each made up of the new point, and the two points of one of the edges.
     * Here we are able to reuse 1 triangle and generate the other two.
     */
    public Triangle insertPoint(Triangle enclosing, Point2 p) {

        // If p lies on a hull edge of this triangle, it is inserted on that edge instead. A
        // three-way split would otherwise leave a zero-area triangle.
        Triangle test = findCollinearEdge(enclosing, p);
        if (test != null)
			return test;
        Triangle ab = new Triangle(enclosing.getVertexC(), enclosing.getVertexA(), p);
        Triangle bc = new Triangle(enclosing.getVertexB(), enclosing.getVertexC(), p);
        // enclosing is reused as (A, B, p). Its circumcircle must be recomputed because vertex C
        // changed.
        enclosing.setVertexC(p);
        enclosing.computeCircumcircle();
        ab.setNeighborAB(enclosing.getNeighborCA());
        ab.setNeighborBC(enclosing);
        ab.setNeighborCA(bc);
        bc.setNeighborAB(enclosing.getNeighborBC());
        bc.setNeighborBC(ab);
        bc.setNeighborCA(enclosing);
        // The outer neighbours still point at enclosing for the edges now owned by ab and bc, so
        // they are repointed here.
        ab.getNeighborAB().replaceNeighbor(enclosing, ab);
        bc.getNeighborAB().replaceNeighbor(enclosing, bc);
        enclosing.setNeighborBC(bc);
        enclosing.setNeighborCA(ab);
        return enclosing;
    }

    public Triangle findCollinearEdge(Triangle t, Point2 p) {
        return t.getNeighborAB().isHalfplane() && p.orientation(t.getVertexB(), t.getVertexA()) == 0 ?
                insertOnEdge(t.getNeighborAB(), p) : t.getNeighborBC().isHalfplane() && p.orientation(t.getVertexC(), t.getVertexB()) == 0 ?
                insertOnEdge(t.getNeighborBC(), p) : t.getNeighborCA().isHalfplane() && p.orientation(t.getVertexA(), t.getVertexC()) == 0 ?
                insertOnEdge(t.getNeighborCA(), p) : null;
    }

    /**
     * When a point is inserted on an edge we replace the outside triangle, as well
     * as the adjacent interior triangle, and add new triangles to make up the difference.
     * Here we walk along both sides of the first triangle until that adjacent interior
     * edge contains no additional triangles. Then we walk across the two ends of the
     * new insertion triangles to connect the new triangles.
     */
    private Triangle insertOnEdge(Triangle t, Point2 p) {

        // p lies on segment AB itself, so the halfplane is split at p and no hull walk is needed.
        if (p.orientation(t.getVertexA(), t.getVertexB()) == 0) {
            Triangle ab = new Triangle(t.getVertexA(), t.getVertexB(), p);
            Triangle bp = new Triangle(p, t.getVertexB());
            t.setVertexB(p);
            ab.setNeighborAB(t.getNeighborAB());
            ab.getNeighborAB().replaceNeighbor(t, ab);
            ab.setNeighborBC(bp);
            bp.setNeighborAB(ab);
            ab.setNeighborCA(t);
            t.setNeighborAB(ab);
            bp.setNeighborBC(t.getNeighborBC());
            bp.getNeighborBC().setNeighborCA(bp);
            bp.setNeighborCA(t);
            t.setNeighborBC(bp);
            return ab;
        }
        else {
            // p lies strictly outside. Both walks turn each hull edge facing p into a real
            // triangle with C = p. They stop at the first edge whose orientation from p is 2 or
            // more.
            Triangle x = walkLeft(t, p);
            Triangle y = walkRight(t, p);
            x.setNeighborBC(y);
            y.setNeighborCA(x);
            recentEdge = y;
            // recentEdge records the new right-hand halfplane. The triangle returned is its AB
            // neighbour.
            return y.getNeighborAB();
        }
    }

    /**
     * This walk left goes recursively left from the original edge, swapping edges for the
     * new point.  Once it reaches the point at which there are no triangles to delete it
     * will form the appropriate triangle and return.
     */
    private Triangle walkLeft(Triangle t1, Point2 p) {
        // Recursion depth equals the number of hull edges converted on this side.
        t1.setHalfplane(false);
        t1.setVertexC(p);
        t1.computeCircumcircle();
        Triangle t2 = t1.getNeighborCA();
        if (p.orientation(t2.getVertexA(), t2.getVertexB()) >= 2) {
            Triangle newTri = new Triangle(t1.getVertexA(), p);
            newTri.setNeighborAB(t1);
            t1.setNeighborCA(newTri);
            newTri.setNeighborCA(t2);
            t2.setNeighborBC(newTri);
            return newTri;
        }
        else {
            return walkLeft(t2, p);
        }
    }

    /**
     * This walk right goes recursively right from the original edge, swapping edges for the
     * new point.  Once it reaches the point at which there are no triangles to delete it
     * will form the appropriate triangle and return.
     */
    private Triangle walkRight(Triangle t1, Point2 p) {
        t1.setHalfplane(false);
        t1.setVertexC(p);
        t1.computeCircumcircle();
        Triangle t2 = t1.getNeighborBC();
        if (p.orientation(t2.getVertexA(), t2.getVertexB()) >= 2) {
            Triangle newTri = new Triangle(p, t1.getVertexB());
            newTri.setNeighborAB(t1);
            t1.setNeighborBC(newTri);
            newTri.setNeighborBC(t2);
            t2.setNeighborCA(newTri);
            return newTri;
        }
        else {
            return walkRight(t2, p);
        }
    }

    /**
     * Here we legalize the Delaunay triangulation by determining if the opposite
     * vertex of a triangle lies inside the circumcircle of its neighbour. If it
     * does, then we flip the two triangles and recheck further
     * triangles to legalize the entire triangulation.
     */
    public void legalize(Triangle t) {
        Triangle q = t.getNeighborAB();
        // signal halfplane and edges of the convex hull are
        // "legal"
        if (q.isHalfplane() || !q.inCircumcircle(t.getVertexC()))
			return;

        Triangle t2;
        // Whichever vertex of q equals t's A shows how q is rotated, and so which of q's vertices
        // lies opposite the shared edge.
        if (t.getVertexA() == q.getVertexA()) {
            t2 = new Triangle(q.getVertexB(), t.getVertexB(), t.getVertexC());
            t2.setNeighborAB(q.getNeighborBC());
            t.setNeighborAB(q.getNeighborAB());
        }
        else {
            if (t.getVertexA() == q.getVertexB()) {
                t2 = new Triangle(q.getVertexC(), t.getVertexB(), t.getVertexC());
                t2.setNeighborAB(q.getNeighborCA());
                t.setNeighborAB(q.getNeighborBC());
            }
            else {
                if (t.getVertexA() == q.getVertexC()) {
                    t2 = new Triangle(q.getVertexA(), t.getVertexB(), t.getVertexC());
                    t2.setNeighborAB(q.getNeighborAB());
                    t.setNeighborAB(q.getNeighborCA());
                }
                else {
                    // If no vertex matches, the pair is left unflipped.
                    System.out.println("Error in flip.");
                    return;
				}

			}
		}
        t2.setNeighborBC(t.getNeighborBC());
        t2.getNeighborAB().replaceNeighbor(q, t2);
        t2.getNeighborBC().replaceNeighbor(t, t2);
        t.setNeighborBC(t2);
        t2.setNeighborCA(t);
        // t's B becomes q's far vertex, so t and t2 now share the flipped diagonal.
        t.setVertexB(t2.getVertexA());
        t.getNeighborAB().replaceNeighbor(q, t);
        t.computeCircumcircle();
        // Both triangles now have new outer edges, so each is checked again.
        legalize(t);
        legalize(t2);

    }

}
