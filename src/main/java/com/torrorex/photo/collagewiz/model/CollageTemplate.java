/*
 * Mutable description of one collage template: id, name, file path, image URLs, column count, a
 * size code defaulting to sizeFull, a lock flag and an ordered list of cells.
 */
package com.torrorex.photo.collagewiz.model;

import java.util.ArrayList;
import java.util.List;

public class CollageTemplate {

    public final static int styleSingle = 1, styleMulti = 2, sizeFull = 100, sizeHalf = 101;

    public int id;
    public String name;
    public String filePath;
    public String thumbUrl; //缩略图URL
    public String previewUrl; //预览图URL
    public String description;
    public int columns = 1;
    public int scale = sizeFull; //尺寸
    public boolean locked = false;
    public List<CellInfo> cells = new ArrayList<>();

    public CollageTemplate() {
    }

    public CollageTemplate(int id, String name, String path) {
        this.id = id;
        this.name = name;
        this.filePath = path;
    }

    public void addCell(CellInfo cell) {
        cells.add(cell);
    }

    /**
     * Returns the live list, so changes made through it alter this template.
     */
    public List<CellInfo> getCells() {
        return cells;
    }
}
