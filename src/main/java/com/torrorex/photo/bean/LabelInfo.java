package com.torrorex.photo.bean;

/**
 * The label that a LabelView shows; the view only holds it for its owner. The search lists the
 * user's labels by their names.
 */
public class LabelInfo {
    private String tagName;

    public LabelInfo() {
    }

    public LabelInfo(String tagName) {
        this.tagName = tagName;
    }

    public String getTagName() {
        return tagName;
    }
}
