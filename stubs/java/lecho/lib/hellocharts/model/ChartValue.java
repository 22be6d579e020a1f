/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.model;

/**
 * One value of a chart (a slice, a bar) in its colour; the value moves towards its target while
 * the chart animates. T is the value's own class, which the setters hand back.
 */
abstract class ChartValue<T extends ChartValue<T>> {
    float value;
    float origin;
    float diff;
    int color;

    ChartValue(float value, int color) {
        b(value);
        this.color = color;
    }

    /** Sets the value at once. */
    @SuppressWarnings("unchecked")
    public T b(float value) {
        this.value = value;
        this.origin = value;
        this.diff = 0;
        return (T) this;
    }

    /** Sets the value that the next animation ends at. */
    public T c(float target) {
        T self = b(value);
        this.diff = target - origin;
        return self;
    }

    void update(float scale) {
        value = origin + diff * scale;
    }

    void finish() {
        b(origin + diff);
    }
}
