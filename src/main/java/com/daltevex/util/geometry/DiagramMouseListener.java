package com.daltevex.util.geometry;

import com.daltevex.data.dataset.range.DataRange;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class DiagramMouseListener extends MouseAdapter {

	DiagramMouseListener(DiagramPanel panel, DataRange dataSet, Triangulation triangulation) {
		this.panel = panel;
		this.dataSet = dataSet;
		this.triangulation = triangulation;
	}

	public void mousePressed(MouseEvent evt) {
		// Find the closest point
		int index = -1;
		double dmin = Double.MAX_VALUE;

		// This inverts the panel transform. For example, x = 400 on an 800-pixel panel with extent
		// 10 and minimum 0 gives 5.0.
		double x = evt.getX() * dataSet.getExtent(0) / panel.getSize().width + dataSet.getMinValue(0);
		double y = evt.getY() * dataSet.getExtent(1) / panel.getSize().height + dataSet.getMinValue(1);

		Point2 p = new Point2(x, y);
		System.err.println(p);

		for (int i = 0; i < triangulation.edgeLists.size2(0); i++) {
			double d = p.distanceSquared((Point2) triangulation.edgeLists.get(0, i));
			// Ties go to the later point. index stays -1 when there are no points, which clears
			// the selection.
			if (d <= dmin) {
				dmin = d;
				index = i;
			}
		}

		panel.setSelected(index);
	}

    final DataRange dataSet;
    final Triangulation triangulation;
    final DiagramPanel panel;

}
