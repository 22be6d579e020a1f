/*
 * Plain mutable holder for one template cell: four two-int arrays, text and int ids, a z-order
 * defaulting to 1, an image source and a point list.
 */
package com.torrorex.photo.collagewiz.model;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class CellInfo {
    public int[] origin = new int[2];
    public int[] size = new int[2];
    public int[] margin = new int[2];
    public int[] crop = new int[2];
    public String label = "";
    public int index;
    public int name;
    public int zOrder = 1;
    public Bitmap bitmap;
    public String uri;
    public String path;
    public List<int[]> points = new ArrayList<>();

    public CellInfo() { }
}
