/*
 * Reads a table, uses its first two columns as point coordinates and builds a VoronoiDiagram from
 * them. It then writes a new table whose first column holds one VoronoiCell per row, followed by
 * every column of the input. Points are inserted first and edges are then attached to their end
 * points; only after that can each row's cell be gathered from its point's edges. The window at
 * the end shows the same diagram in a DiagramPanel.
 */
package com.daltevex.util.geometry;

import com.daltevex.data.DefaultTable;
import com.daltevex.data.Table;
import com.daltevex.data.TableIO;
import com.daltevex.data.column.ArrayColumn;
import com.daltevex.data.dataset.DataSet;
import com.daltevex.data.dataset.TableDataSet;
import com.daltevex.data.dataset.range.DataRange;
import com.daltevex.layout.BorderConstraints;
import com.daltevex.layout.SimpleLayout;
import com.daltevex.util.swing.actions.PrintAction;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

/**
 * Tool to convert a table to a table with an added voronoi column.
 *
 */
public class ConvertToVoronoi {

    public static void main(String[] args)
	{
	    Table table = TableIO.read("data/com/example/application/fund/scope/samplefund/spring.txt");
        System.err.println(table.getName());

        DataSet dataSet = new TableDataSet(table);
    	DataRange dataRange = new DataRange(dataSet);
	    
	    long t1 = System.currentTimeMillis();
	    VoronoiDiagram voronoi = new VoronoiDiagram();
	    for (int i = 0; i < dataSet.getRowCount(); i++) {
	    	// Rows missing either coordinate are skipped here and later left as null cells, so the
	    	// cell array stays aligned with the table rows.
	    	if (dataSet.isDefined(i, 0) && dataSet.isDefined(i, 1)) voronoi.insert(new Point2(dataSet.getValue(i, 0), dataSet.getValue(i, 1)));
	    }
    	// Cell building below reads each point's edge list, which stays empty until this traversal
    	// adds every visited edge to both of its end points.
    	voronoi.lastEdge.traverse(new EdgeAttacher());
	    // Milliseconds divided by 1000.0 give seconds, e.g. 1234 ms prints 1.234.
	    System.err.println("Voronoi: " + (System.currentTimeMillis() - t1) / 1000.0);

        // Collect cells
        VoronoiCell[] voronoiCells = new VoronoiCell[dataSet.getRowCount()];
        for (int i = 0; i < dataSet.getRowCount(); i++) {
            if (dataSet.isDefined(i, 0) && dataSet.isDefined(i, 1)) {
                Point2 delaunayVertex = new Point2(dataSet.getValue(i, 0), dataSet.getValue(i, 1));
                // Find nearest delaunay vertex
                double minDistance = Double.MAX_VALUE;
                int minIndex = -1;
                Point2 vertex = null;
                for (int j = 0; j < voronoi.edgeLists.size2(0); j++) {
                    double distance = delaunayVertex.distanceSquared((Point2) voronoi.edgeLists.get(0, j));
                    // The row's point goes through the same float-rounding constructor as the
                    // inserted one, so a distance of 0 is reached; with <= a later point at the
                    // same spot wins the tie.
                    if (distance <= minDistance) {
                        minDistance = distance;
                        minIndex = j;
                        vertex = (Point2) voronoi.edgeLists.get(0, j);
                    }
                }

                VoronoiCell voronoiCell = new VoronoiCell(vertex);
                for (int j = 0; j < vertex.edgeCount(); j++) {
                   voronoiCell.addEdge(vertex.getEdge(j));
                }
                voronoiCell.sortVertices();
                voronoiCells[i] = voronoiCell;
            }
        }
        // The Voronoi column goes first, so each original column moves one place right in the
        // output.
        ArrayColumn voronoiColumn = new ArrayColumn("Voronoi", VoronoiCell.class, voronoiCells);
        DefaultTable resultTable = new DefaultTable();
        resultTable.addColumn(voronoiColumn);
        for (int i = 0; i < table.getColumnCount(); i++) {
            resultTable.addColumn(table.getColumn(i));
        }
        TableIO.write(resultTable, "voronoi.txt");

	    // Show the voronoi diagram (for testing)
	    JFrame frame = new JFrame("Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    JMenuBar menuBar = new JMenuBar();
	    JMenu menu = new JMenu("File", true);
	    menu.add(new PrintAction(frame.getContentPane()));
	    menuBar.add(menu);
	    frame.setJMenuBar(menuBar);
	    DiagramPanel diagramPanel = new DiagramPanel(dataRange, voronoi);
	    frame.setSize(800,600);
	    frame.getContentPane().setBackground(Color.white);
	    frame.getContentPane().setLayout(new SimpleLayout());
	    frame.getContentPane().add(diagramPanel, new BorderConstraints());
	    frame.validate();
	    frame.setVisible(true);
	}

}
