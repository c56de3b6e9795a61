package com.daltevex.data;

/**
 * A named column of values of one type; a null value is undefined.
 */
public interface Column {

    String getName();

    Class getType();

    int getRowCount();

    Object getValue(int row);
}
