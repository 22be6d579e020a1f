package com.torrorex.photo.editor.ui.doodle;

/**
 * Size of the doodle canvas, shared by the paint layer, the undo snapshots and the stickers, and
 * the kinds of brush.
 */
public class CanvasSize {
    public static int width;
    public static int height;

    public enum BrushType {
        CASUAL_WATER, CASUAL_CRAYON, CASUAL_COLOR_SMALL, CASUAL_COLOR_BIG, ERASER,
        STAMP_HEART, STAMP_STAR, STAMP_CIRCLE, STAMP_PAW, STAMP_SNOW, STAMP_BUBBLE, STAMP_DOTS, STAMP_LIP
    }
}
