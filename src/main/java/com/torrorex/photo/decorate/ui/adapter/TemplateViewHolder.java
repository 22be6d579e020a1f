/*
 * Holds the three views of a template item, looked up once when the holder is created so that
 * binding does not search the layout again.
 */
package com.torrorex.photo.decorate.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.torrorex.photo.decorate.R2;

public class TemplateViewHolder extends RecyclerView.ViewHolder {
    public View baseView;
    public ImageView thumbnailView;
    /**
     * The overlay is shown only on the selected item.
     */
    public View foregroundView;

    public TemplateViewHolder(View itemView) {
        super(itemView);
        baseView = itemView.findViewById(R2.Id.base_item_view);
        foregroundView = itemView.findViewById(R2.Id.foreground_iv);
        thumbnailView = (ImageView) itemView.findViewById(R2.Id.template_thumbnail_iv);
    }
}
