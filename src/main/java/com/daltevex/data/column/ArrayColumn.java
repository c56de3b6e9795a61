/*
 * Serves a column straight from an array: its length is the row count, and the given type is
 * stored but not checked against the values.
 */
package com.daltevex.data.column;

import com.daltevex.data.Column;

/**
 * A column that keeps its values in an array.
 */
public class ArrayColumn implements Column {

    private final String name;
    private final Class type;
    private final Object[] values;

    public ArrayColumn(String name, Class type, Object[] values) {
        this.name = name;
        this.type = type;
        // Kept, not copied: later writes to the array show here.
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public Class getType() {
        return type;
    }

    public int getRowCount() {
        return values.length;
    }

    public Object getValue(int row) {
        return values[row];
    }
}
