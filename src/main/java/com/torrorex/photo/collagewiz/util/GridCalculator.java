package com.torrorex.photo.collagewiz.util;

public class GridCalculator {

    /**
     * Maps a point of the template image onto the canvas: (300, 400) of a 600x800 template on a
     * 300x400 canvas gives (150, 200).
     */
    public static int[] scaleToCanvas(int[] point, int[] canvasWH, int[] originalWH) {
        return new int[]{point[0] * canvasWH[0] / originalWH[0], point[1] * canvasWH[1] / originalWH[1]};
    }
}
