/*
 * An Edge between two points that adds nothing to Edge.
 */
package com.daltevex.util.geometry;

public class Segment extends Edge
{

	public Segment(Point2 a, Point2 b)
    {
		super(a, b);
	}

}
