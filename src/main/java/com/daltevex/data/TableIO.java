package com.daltevex.data;

import com.daltevex.data.column.ArrayColumn;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes tables as tab-separated text: a header row of column names, then one line per
 * row. An empty cell is undefined (null). A column whose cells all read as numbers holds Doubles,
 * any other column holds Strings. Failures are thrown as UncheckedIOException.
 */
public class TableIO {

    private TableIO() {
    }

    /**
     * The table is named after the file, without its extension: "spring.txt" gives "spring".
     */
    public static Table read(String path) {
        final File file = new File(path);
        final List<String[]> rows = new ArrayList<String[]>();
        String[] names;
        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            final String header = reader.readLine();
            if (header == null) throw new IOException("No header row in " + path);
            names = header.split("\t", -1);
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.length() > 0) rows.add(line.split("\t", -1));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }

        final String name = file.getName();
        final int dot = name.lastIndexOf('.');
        final DefaultTable table = new DefaultTable(dot > 0 ? name.substring(0, dot) : name);
        for (int col = 0; col < names.length; col++) {
            final String[] cells = new String[rows.size()];
            boolean numbers = true;
            for (int row = 0; row < cells.length; row++) {
                final String[] cellsOfRow = rows.get(row);
                cells[row] = col < cellsOfRow.length && cellsOfRow[col].trim().length() > 0 ? cellsOfRow[col].trim() : null;
                if (cells[row] != null && numbers) {
                    try {
                        Double.parseDouble(cells[row]);
                    } catch (NumberFormatException e) {
                        numbers = false;
                    }
                }
            }
            final Object[] values = numbers ? new Double[cells.length] : cells;
            if (numbers) {
                for (int row = 0; row < cells.length; row++) {
                    if (cells[row] != null) values[row] = Double.valueOf(cells[row]);
                }
            }
            table.addColumn(new ArrayColumn(names[col], numbers ? Double.class : String.class, values));
        }
        return table;
    }

    /**
     * Writes each value with toString; an undefined value leaves its cell empty.
     */
    public static void write(Table table, String path) {
        try (PrintWriter writer = new PrintWriter(new FileWriter(path))) {
            for (int col = 0; col < table.getColumnCount(); col++) {
                if (col > 0) writer.print('\t');
                writer.print(table.getColumn(col).getName());
            }
            writer.println();
            for (int row = 0; row < table.getRowCount(); row++) {
                for (int col = 0; col < table.getColumnCount(); col++) {
                    if (col > 0) writer.print('\t');
                    final Object value = table.getColumn(col).getValue(row);
                    if (value != null) writer.print(value);
                }
                writer.println();
            }
            if (writer.checkError()) throw new IOException("Could not write " + path);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
