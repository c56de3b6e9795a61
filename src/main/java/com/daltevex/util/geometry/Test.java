/*
 * Builds a VoronoiDiagram from the first two columns of a fixed table file, attaches its edges to
 * their end points, and shows it in a DiagramPanel with a print menu. No output table is written.
 */
package com.daltevex.util.geometry;

import com.daltevex.data.Table;
import com.daltevex.data.TableIO;
import com.daltevex.data.dataset.DataSet;
import com.daltevex.data.dataset.TableDataSet;
import com.daltevex.data.dataset.range.DataRange;
import com.daltevex.layout.BorderConstraints;
import com.daltevex.layout.SimpleLayout;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class Test {

    public static void main(String[] args)
	{
	    Table table = TableIO.read("data/com/example/application/fund/scope/samplefund/spring.txt");
        System.err.println(table.getName());

        DataSet dataSet = new TableDataSet(table);
    	DataRange dataRange = new DataRange(dataSet);
	    
	    long t1 = System.currentTimeMillis();
	    VoronoiDiagram voronoi = new VoronoiDiagram();
	    for (int i = 0; i < dataSet.getRowCount(); i++) {
	    	// Rows missing either coordinate are left out of the diagram.
	    	if (dataSet.isDefined(i, 0) && dataSet.isDefined(i, 1)) voronoi.insert(new Point2(dataSet.getValue(i, 0), dataSet.getValue(i, 1)));
	    }
    	// The panel draws edges from each point's list, so without this traversal only the dots
    	// would show.
    	voronoi.lastEdge.traverse(new EdgeLinker());
	    System.err.println("Voronoi: " + (System.currentTimeMillis() - t1) / 1000.0);

	    JFrame frame = new JFrame("Test");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
	    JMenuBar menuBar = new JMenuBar();
	    JMenu menu = new JMenu("File", true);
	    menu.add(new com.daltevex.util.swing.actions.PrintAction(frame.getContentPane()));
	    menuBar.add(menu);
	    frame.setJMenuBar(menuBar);
	    // DiagramPanel takes the diagram as a Triangulation and reads its points from layer 0.
	    DiagramPanel diagramPanel = new DiagramPanel(dataRange, voronoi);
	    frame.setSize(800,600);
	    frame.getContentPane().setBackground(Color.white);
	    frame.getContentPane().setLayout(new SimpleLayout());
	    frame.getContentPane().add(diagramPanel, new BorderConstraints());
	    frame.validate();
	    frame.setVisible(true);
	}

}
