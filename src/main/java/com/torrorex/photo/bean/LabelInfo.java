package com.torrorex.photo.bean;

/**
 * The label that a LabelView shows; the view only holds it for its owner.
 */
public class LabelInfo {
}
