package com.daltevex.util.geometry;

/**
 * Visits the edges of a triangulation together with their dual edges.
 */
public interface EdgeVisitor {
	/**
	 * Called once per edge by Triangle.traverse; dualEdge is null between two halfplanes.
	 */
	public void visitEdge(Point2 a, Point2 b, Edge dualEdge);
}
