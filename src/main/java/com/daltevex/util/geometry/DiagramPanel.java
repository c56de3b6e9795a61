/*
 * Draws a triangulation in data coordinates: each point's attached edges in black, the selected
 * point's edges again in red, and a blue dot per point. DiagramMouseListener reports the selection
 * through setSelected, which triggers a repaint. The print method renders page 0 through the same
 * painting code.
 */
package com.daltevex.util.geometry;

import com.daltevex.data.dataset.range.DataRange;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.util.Random;

import javax.swing.JComponent;

/**
* Draws the edges of a triangulation and highlights the edges of the point
* nearest to the last mouse press.
**/
public class DiagramPanel extends JComponent implements Printable {


	public DiagramPanel(DataRange dataRange, Triangulation triangulation) {
		this.dataRange = dataRange;
		this.triangulation = triangulation;

		addMouseListener(new DiagramMouseListener(this, dataRange, triangulation));
	}

	private int selectedIndex = -1;

	final void setSelected(int index) {
		selectedIndex = index;
		repaint();
	}

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);

		Dimension size = getSize();

		Graphics2D g2 = (Graphics2D) g;

		AffineTransform transform = new AffineTransform();
		// Scaling and then translating means a point is shifted by the minimum first and then
		// scaled, so the data minimum lands at pixel 0 and larger y is drawn lower;
		// DiagramMouseListener inverts exactly this mapping.
		transform.scale(size.width / dataRange.getExtent(0), size.height / dataRange.getExtent(1));
		transform.translate(-dataRange.getMinValue(0), -dataRange.getMinValue(1));
		g2.transform(transform);

		g2.setColor(Color.red);
		g2.setStroke(new BasicStroke(0.0001f));
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		g2.setColor(Color.black);
		// The width is in data units, scaled by the transform like the coordinates.
		g2.setStroke(new BasicStroke(0.0001f));
		for (int i = 0; i < triangulation.edgeLists.size2(0); i++) {
			Point2 p = (Point2) triangulation.edgeLists.get(0, i);
			// Edges come from each point's own list, so nothing appears until edges have been
			// attached to their end points; an edge attached to both ends is drawn twice.
			for (int j = 0; j < p.edgeCount(); j++) {
				Edge edge = p.getEdge(j);
				drawEdge(g2, edge);
			}
		}

		if (selectedIndex != -1) {
			g2.setColor(Color.red);
			Point2 p = (Point2) triangulation.edgeLists.get(0, selectedIndex);
			for (int j = 0; j < p.edgeCount(); j++) {
				Edge edge = p.getEdge(j);
				drawEdge(g2, edge);
			}

		}

		g2.setStroke(new BasicStroke(1));
		g2.setColor(Color.blue);
		for (int i = 0; i < triangulation.edgeLists.size2(0); i++) {
			Point2 p = (Point2) triangulation.edgeLists.get(0, i);
			// Dots are 0.05 data units wide and centred on the point.
			g2.fill(new java.awt.geom.Ellipse2D.Double(p.x - 0.025, p.y - 0.025, 0.05, 0.05));
		}
	}

	public int print(Graphics g, PageFormat pageFormat, int pageIndex) {
		// Only one page exists, and it is painted at the component's current size.
		if (pageIndex != 0) return Printable.NO_SUCH_PAGE;

		paintComponent(g);

		return Printable.PAGE_EXISTS;
	}

	private void drawEdge(Graphics2D g2, Edge edge) {
		g2.draw(new java.awt.geom.Line2D.Double(edge.a.x, edge.a.y, edge.b.x, edge.b.y));
	}

	Random random = new Random();
	private Triangulation triangulation;
	private DataRange dataRange;

}
