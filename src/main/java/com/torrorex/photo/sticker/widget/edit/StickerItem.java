/*
 * Mutable record of one sticker: image path, unrotated bounds, rotation degrees, mirroring.
 */
package com.torrorex.photo.sticker.widget.edit;

import android.graphics.Rect;

public class StickerItem {
  public String path = "sticker";
  public String category = "sticker";
  public Rect bounds;
  public boolean mirrored;
  public float rotation;
  public int type;
}
