/*
 * Keeps columns in the order added and answers every query from that list. The row count comes
 * from the first column alone, so the columns' lengths are never compared.
 */
package com.daltevex.data;

import java.util.ArrayList;
import java.util.List;

/**
 * A table built by adding columns; its row count is that of its first column.
 */
public class DefaultTable implements Table {

    private final String name;
    private final List<Column> columns = new ArrayList<Column>();

    public DefaultTable() {
        // The name is then null.
        this(null);
    }

    public DefaultTable(String name) {
        this.name = name;
    }

    public void addColumn(Column column) {
        columns.add(column);
    }

    public String getName() {
        return name;
    }

    public int getColumnCount() {
        return columns.size();
    }

    public Column getColumn(int index) {
        return columns.get(index);
    }

    public int getRowCount() {
        // An empty table has zero rows.
        return columns.isEmpty() ? 0 : columns.get(0).getRowCount();
    }
}
