/*
 * Holds the preset tables for styled sticker text: pairs of text color and stroke color, and font
 * styles built from three Typeface families each combined with normal, bold, italic and
 * bold-italic. PaintTextView.applyStyle takes a FONT_PRESETS entry by index and uses its typeface
 * and style; the holder classes are plain values with getters and no setters.
 */
package com.torrorex.photo.sticker.widget.painttext;

import android.graphics.Typeface;

public class TextStyles {

    /**
     * Thirteen pairs, indices 0..12; the first constructor argument is the text color and the
     * second the stroke color, both packed ARGB ints.
     */
    public static final ColorPair[] COLOR_PRESETS = new ColorPair[]{
            new ColorPair(-1, -16777216),
            new ColorPair(-16777216, -1),
            new ColorPair(-8487298, -11646648),
            new ColorPair(-10596797, -1132005),
            new ColorPair(-2087900, -14848),
            new ColorPair(-29401, -9959584),
            new ColorPair(-666368, -29401),
            new ColorPair(-9910016, -16677838),
            new ColorPair(-16731034, -12501446),
            new ColorPair(-13796637, -1),
            new ColorPair(-10725898, -7572),
            new ColorPair(-4634380, -11322986),
            new ColorPair(-616961, -1)
    };

    /**
     * Ordered family by family with the style slot inside each, so index = family * 4 + slot; for
     * example index 5 is SANS_SERIF bold (1 * 4 + 1).
     */
    public static final FontStyle[] FONT_PRESETS = new FontStyle[]{
            new FontStyle(Typeface.SERIF, Typeface.NORMAL, "SERIF-NORMAL"),
            new FontStyle(Typeface.SERIF, Typeface.BOLD, "SERIF-BOLD"),
            new FontStyle(Typeface.SERIF, Typeface.ITALIC, "SERIF-ITALIC"),
            new FontStyle(Typeface.SERIF, Typeface.BOLD_ITALIC, "SERIF-B&I"),
            new FontStyle(Typeface.SANS_SERIF, Typeface.NORMAL, "SANS-NORMAL"),
            new FontStyle(Typeface.SANS_SERIF, Typeface.BOLD, "SANS-BOLD"),
            new FontStyle(Typeface.SANS_SERIF, Typeface.ITALIC, "SANS-ITALIC"),
            new FontStyle(Typeface.SANS_SERIF, Typeface.BOLD_ITALIC, "SANS-B&I"),
            new FontStyle(Typeface.MONOSPACE, Typeface.NORMAL, "MONO-NORMAL"),
            new FontStyle(Typeface.MONOSPACE, Typeface.BOLD, "MONO-BOLD"),
            new FontStyle(Typeface.MONOSPACE, Typeface.ITALIC, "MONO-ITALIC"),
            new FontStyle(Typeface.MONOSPACE, Typeface.BOLD_ITALIC, "MONO-B&I")
    };

    /**
     * Fields are set once in the constructor and only read afterwards.
     */
    public static class ColorPair {

        private int textColor;
        private int strokeColor;

        public ColorPair(int textColor, int strokeColor) {
            this.textColor = textColor;
            this.strokeColor = strokeColor;
        }

        public int getTextColor() {
            return textColor;
        }

        public int getStrokeColor() {
            return strokeColor;
        }
    }

    public static class FontStyle {

        private Typeface typeface;
        private int style;
        /**
         * Display label for the preset; applyStyle reads only the typeface and style.
         */
        private String name;

        public FontStyle(Typeface typeface, int style, String name) {
            this.typeface = typeface;
            this.style = style;
            this.name = name;
        }

        public Typeface getTypeface() {
            return typeface;
        }

        public int getStyle() {
            return style;
        }

        public String getName() {
            return name;
        }
    }

}
