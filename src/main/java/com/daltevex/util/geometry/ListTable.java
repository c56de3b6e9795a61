package com.daltevex.util.geometry;

import java.util.Vector;

/**
* General purpose class for keeping track of a series of vectors that can be
* accessed individually
**/
public class ListTable {

    private Vector[] lists;

    public ListTable(int layers) {
        lists = new Vector[layers];
        for (int i = 0; i < lists.length; i++)
			lists[i] = new Vector();
    }

    /**
     * The first index picks the layer and the second the position. Either one out of range throws
     * ArrayIndexOutOfBoundsException.
     */
    public GeometryElement get(int layer, int index) {
        return (GeometryElement) lists[layer].elementAt(index);
    }

    public int size2(int layer) {
        return lists[layer].size();
    }

    /**
     * Appends without checking, so the same element can appear more than once.
     */
    public void add(GeometryElement element, int layer) {
        lists[layer].addElement(element);
    }

}
