/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.model;

import java.util.ArrayList;
import java.util.List;

/** The columns of a column chart with their axes and label style. */
public class ColumnChartData extends AbstractChartData {
    final List<Column> columns;
    /** In sp. */
    int valueLabelTextSize = 12;
    int valueLabelBackgroundColor = 0;
    float fillRatio = 0.75f;
    Axis axisXBottom;
    Axis axisYLeft;

    public ColumnChartData(List<Column> columns) {
        this.columns = columns == null ? new ArrayList<Column>() : columns;
    }

    /** The columns. */
    public List<Column> m() {
        return columns;
    }

    /** Value label text size in sp. */
    public ColumnChartData b(int textSize) {
        this.valueLabelTextSize = textSize;
        return this;
    }

    /** Value label background colour; 0 draws none. */
    public ColumnChartData c(int color) {
        this.valueLabelBackgroundColor = color;
        return this;
    }

    /** Share of each column's slot that its bars fill, 0 to 1. */
    public ColumnChartData b(float fillRatio) {
        this.fillRatio = Math.max(0f, Math.min(1f, fillRatio));
        return this;
    }

    /** The axis under the columns. */
    public ColumnChartData a(Axis axis) {
        this.axisXBottom = axis;
        return this;
    }

    /** The axis left of the columns; null draws none. */
    public ColumnChartData b(Axis axis) {
        this.axisYLeft = axis;
        return this;
    }

    /** Moves every bar to the given share of the way to its target. */
    @Override
    public void update(float scale) {
        for (Column column : columns) {
            for (SubcolumnValue value : column.values) {
                value.update(scale);
            }
        }
    }

    /** Puts every bar at its target. */
    @Override
    public void finish() {
        for (Column column : columns) {
            for (SubcolumnValue value : column.values) {
                value.finish();
            }
        }
    }
}
