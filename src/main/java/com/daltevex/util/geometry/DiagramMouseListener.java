/*
 * Turns a mouse press into data coordinates and selects the nearest point of the triangulation's
 * layer 0 on the panel.
 */
package com.daltevex.util.geometry;

import com.daltevex.data.dataset.range.DataRange;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DiagramMouseListener extends MouseAdapter {

	DiagramMouseListener(DiagramPanel panel, DataRange dataRange, Triangulation triangulation) {
		this.panel = panel;
		this.dataRange = dataRange;
		this.triangulation = triangulation;
	}

	public void mousePressed(MouseEvent evt) {
		// Find the closest point
		int index = -1;
		double dmin = Double.MAX_VALUE;

		// This inverts DiagramPanel's transform with no y flip: with width 800, extent 10 and
		// minimum 0, pixel 400 gives 5.0.
		double x = evt.getX() * dataRange.getExtent(0) / panel.getSize().width + dataRange.getMinValue(0);
		double y = evt.getY() * dataRange.getExtent(1) / panel.getSize().height + dataRange.getMinValue(1);

		Point2 p = new Point2(x, y);
		System.err.println(p);

		for (int i = 0; i < triangulation.edgeLists.size2(0); i++) {
			double d = p.distanceSquared((Point2) triangulation.edgeLists.get(0, i));
			if (d <= dmin) {
				dmin = d;
				index = i;
			}
		}

		// With no points the index stays -1, which the panel treats as no selection.
		panel.setSelected(index);
	}

    final DataRange dataRange;
    final Triangulation triangulation;
    final DiagramPanel panel;

}
