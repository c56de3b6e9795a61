package com.daltevex.data.dataset;

import com.daltevex.data.Column;
import com.daltevex.data.Table;

/**
 * A data set over a table: a cell is defined when its column holds numbers and the cell is
 * not empty.
 */
public class TableDataSet implements DataSet {

    private final Table table;

    public TableDataSet(Table table) {
        this.table = table;
    }

    public int getRowCount() {
        return table.getRowCount();
    }

    public int getColumnCount() {
        return table.getColumnCount();
    }

    public boolean isDefined(int row, int column) {
        final Column c = table.getColumn(column);
        return Number.class.isAssignableFrom(c.getType()) && c.getValue(row) != null;
    }

    public double getValue(int row, int column) {
        return ((Number) table.getColumn(column).getValue(row)).doubleValue();
    }
}
