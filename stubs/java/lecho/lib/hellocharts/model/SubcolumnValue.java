/*
 * Stand-in: the chart library under the renamed member names that the journey calls (a, b, c, i,
 * m ...). The served hellocharts jar keeps its readable names, so it cannot satisfy these calls;
 * this small copy keeps the values and draws the pie and the columns on a Canvas itself.
 */
package lecho.lib.hellocharts.model;

/** One bar of a column; the value moves towards its target while the chart animates. */
public class SubcolumnValue {
    float value;
    float origin;
    float diff;
    int color;

    public SubcolumnValue(float value, int color) {
        b(value);
        this.color = color;
    }

    /** Sets the value at once. */
    public SubcolumnValue b(float value) {
        this.value = value;
        this.origin = value;
        this.diff = 0;
        return this;
    }

    /** Sets the value that the next animation ends at. */
    public SubcolumnValue c(float target) {
        b(value);
        this.diff = target - origin;
        return this;
    }

    void update(float scale) {
        value = origin + diff * scale;
    }

    void finish() {
        b(origin + diff);
    }
}
