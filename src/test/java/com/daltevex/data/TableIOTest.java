/*
 * Writes a three-column table with null cells through TableIO, reads it back and compares column
 * names, types and every cell. It then checks that a TableDataSet and a DataRange over the read
 * table skip undefined cells. Finally it checks that reading an absent file throws
 * UncheckedIOException.
 */
package com.daltevex.data;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.daltevex.data.column.ArrayColumn;
import com.daltevex.data.dataset.TableDataSet;
import com.daltevex.data.dataset.range.DataRange;

import java.io.File;
import java.io.UncheckedIOException;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TableIOTest {

    @Test
    void roundTripKeepsUndefinedCells(@TempDir File dir) {
        DefaultTable table = new DefaultTable();
        table.addColumn(new ArrayColumn("x", Double.class, new Double[] {2.5, null, -1.0}));
        table.addColumn(new ArrayColumn("name", String.class, new String[] {null, "b c", "d"}));
        table.addColumn(new ArrayColumn("y", Double.class, new Double[] {null, 4.0, 6.0}));
        String path = new File(dir, "points.txt").getPath();
        // The table is read back under the name "points", the file name without its extension.
        TableIO.write(table, path);

        Table read = TableIO.read(path);
        assertEquals("points", read.getName());
        assertEquals(3, read.getColumnCount());
        for (int col = 0; col < 3; col++) {
            assertEquals(table.getColumn(col).getName(), read.getColumn(col).getName());
            assertEquals(table.getColumn(col).getType(), read.getColumn(col).getType());
            // assertEquals also compares nulls, so undefined cells must come back as null. "b c"
            // must stay one cell despite its space.
            for (int row = 0; row < 3; row++)
                assertEquals(table.getColumn(col).getValue(row), read.getColumn(col).getValue(row));
        }

        // The data set sees numbers only; the range skips undefined cells.
        TableDataSet dataSet = new TableDataSet(read);
        // The arguments are row then column. Row 0 of x holds 2.5, row 1 of x is null, and row 2
        // of the text column "name" counts as undefined.
        assertTrue(dataSet.isDefined(0, 0));
        assertFalse(dataSet.isDefined(1, 0));
        assertFalse(dataSet.isDefined(2, 1));
        DataRange range = new DataRange(dataSet);
        // Column x spans -1 to 2.5 with its null skipped, giving a minimum of -1 and an extent of
        // 3.5. Column 2, y, spans 4 to 6, giving 4 and 2.
        assertArrayEquals(new double[] {-1, 3.5, 4, 2},
                new double[] {range.getMinValue(0), range.getExtent(0), range.getMinValue(2), range.getExtent(2)});

        // An absent file surfaces as the unchecked UncheckedIOException.
        assertThrows(UncheckedIOException.class, () -> TableIO.read(new File(dir, "missing.txt").getPath()));
    }
}
