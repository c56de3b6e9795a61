package com.daltevex.data;

/**
 * A named list of columns of equal length.
 */
public interface Table {

    String getName();

    int getColumnCount();

    Column getColumn(int index);

    int getRowCount();
}
