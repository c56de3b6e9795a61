/*
 * A Triangulation whose edge table has 15 layers instead of one.
 */
package com.daltevex.util.geometry;

public class VoronoiDiagram extends Triangulation {

    private int counter = 1;

    final int index1 = counter++;
    final int index2 = counter++;
    final int index3 = counter++;
    final int index4 = counter++;
    final int index5 = counter++;
    final int index6 = counter++;
    final int index7 = counter++;
    final int index8 = counter++;

    final int index9 = counter++;
    final int index10 = counter++;
    final int index11 = counter++;
    final int index12 = counter++;
    final int index13 = counter++;
    final int index14 = counter++;
    
    /**
     * Fields initialize in order starting from counter 1, so index1 to index14 get the values 1 to
     * 14; index15 takes 15 without incrementing.
     */
    final int index15 = counter;

    private boolean ready = false;

    public VoronoiDiagram() {
        setLayerCount(index15);
    }

}
