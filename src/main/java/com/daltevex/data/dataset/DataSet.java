package com.daltevex.data.dataset;

/**
 * Numeric view of rows and columns; a cell may be undefined.
 */
public interface DataSet {

    int getRowCount();

    int getColumnCount();

    boolean isDefined(int row, int column);

    /**
     * Only meaningful where isDefined holds.
     */
    double getValue(int row, int column);
}
