/*
 * Scans every cell once in the constructor, keeping for each column the minimum and maximum over
 * its defined cells; later changes to the data set are not seen.
 */
package com.daltevex.data.dataset.range;

import com.daltevex.data.dataset.DataSet;

/**
 * The smallest and largest defined value of each column of a data set, taken when it is made.
 */
public class DataRange {

    private final double[] min;
    private final double[] max;

    public DataRange(DataSet dataSet) {
        min = new double[dataSet.getColumnCount()];
        max = new double[dataSet.getColumnCount()];
        for (int col = 0; col < min.length; col++) {
            // A column with no defined cells keeps these, giving min +infinity and extent
            // -infinity.
            min[col] = Double.POSITIVE_INFINITY;
            max[col] = Double.NEGATIVE_INFINITY;
            for (int row = 0; row < dataSet.getRowCount(); row++) {
                if (dataSet.isDefined(row, col)) {
                    min[col] = Math.min(min[col], dataSet.getValue(row, col));
                    max[col] = Math.max(max[col], dataSet.getValue(row, col));
                }
            }
        }
    }

    public double getMinValue(int column) {
        return min[column];
    }

    public double getExtent(int column) {
        // Defined values 2, 5 and 9 give min 2 and extent 7.
        return max[column] - min[column];
    }
}
