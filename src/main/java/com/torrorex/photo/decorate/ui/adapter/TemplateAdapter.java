/*
 * Shows a "more" entry at adapter position 0 followed by one thumbnail per template, so adapter
 * position p maps to templates.get(p - 1) and the item count is templates.size() + 1. One adapter
 * position is highlighted through the holder's foreground view. That selection is kept as an
 * adapter position, while setSelectedPosition takes a template index. Clicks go to a
 * TemplateActionListener with the view type, the template index (-1 for the more entry) and the
 * template or null.
 */
package com.torrorex.photo.decorate.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.decorate.model.FrameInfo;
import com.torrorex.photo.decorate.util.FrameUtils2;
import com.torrorex.photo.decorate.util.ScreenUtils;
import com.torrorex.photo.httplibrary.util.StringUtil;

import java.util.List;
import java.util.Locale;

public class TemplateAdapter extends RecyclerView.Adapter<TemplateViewHolder> {

    public static final int TYPE_MORE = 0;
    public static final int TYPE_TEMPLATE = 1;

    private Context context;
    private List<FrameInfo> templates;
    private TemplateActionListener listener;
    private int thumbWidth;
    private int thumbHeight;
    /**
     * Adapter position of the highlighted item; 1 is the first template, 0 would be the more
     * entry.
     */
    private int selectedPosition = 1;

    public TemplateAdapter(Context context, List<FrameInfo> templates, TemplateActionListener listener) {
        this.context = context;
        this.templates = templates;
        this.listener = listener;
        thumbWidth = ScreenUtils.dpToPx(context, 50.0F);
        thumbHeight = ScreenUtils.dpToPx(context, 70.0F);
    }

    public void setTemplates(List<FrameInfo> newTemplates) {
        // With no list held, nothing happens, not even a refresh. A null, empty or identical new
        // list still refreshes the current contents.
        if (templates != null) {
            if (newTemplates != null && !newTemplates.isEmpty() && templates != newTemplates) {
                templates.clear();
                templates.addAll(newTemplates);
            }
            notifyDataSetChanged();
        }
    }

    public void setSelectedPosition(int position) {
        // The bound is the template count: with 3 templates the item count is 4, so index 2
        // becomes position 3 and index 3 is ignored. Index -1 gives position 0, the more entry. No
        // refresh happens here, so the caller must notify the adapter.
        if (position < getItemCount() - 1 && position + 1 != selectedPosition) {
            selectedPosition = position + 1;
        }
    }

    /**
     * Returns an adapter position, one more than the template index.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }

    public static interface TemplateActionListener {
        void onTemplateClick(int viewType, int position, FrameInfo template);
    }

    @Override
    public int getItemCount() {
        int size;
        if (templates != null && !templates.isEmpty()) {
            size = templates.size();
        } else {
            size = 0;
        }
        size += 1;
        return size;
    }

    @Override
    public void onBindViewHolder(TemplateViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    @Override
    public TemplateViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public TemplateViewHolder createHolder(ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the item the parent's layout params.
        View convertView = LayoutInflater.from(parent.getContext()).inflate(R2.Layout.decorate_frame_template_item_layout, parent, false);
        return new TemplateViewHolder(convertView);
    }

    public void bindHolder(TemplateViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        int templateIndex = -1;
        FrameInfo t = null;
        switch (viewType) {
            case TYPE_MORE:
                // Locale.CHINA's language is zh, so Chinese-language devices get the Chinese image
                // and any other language gets the English one.
                if (Locale.CHINA.getLanguage() != null && Locale.CHINA.getLanguage().equals(Locale.getDefault().getLanguage())) {
                    holder.thumbnailView.setImageResource(R2.Drawable2.more_frame_zh);
                } else {
                    holder.thumbnailView.setImageResource(R2.Drawable2.more_frame_en);
                }
                break;
            case TYPE_TEMPLATE:
                templateIndex = position - 1;
                t = templates.get(templateIndex);
                // A missing thumbnail path and a bitmap that fails to load both fall back to the
                // launcher icon.
                if (StringUtil.isEmpty(t.thumbPath)) {
                    holder.thumbnailView.setImageResource(R2.Drawable2.ic_launcher);
                } else {
                    Bitmap bitmap;
                    // Kind 0 goes through loadThumbnail and other kinds through loadThumbnailExt;
                    // both ask for the 50 by 70 dp size computed in the constructor.
                    if (t.kind == 0)
                        bitmap = FrameUtils2.loadThumbnail(context, t.thumbPath, thumbWidth, thumbHeight);
                    else
                        bitmap = FrameUtils2.loadThumbnailExt(context, t.thumbPath, thumbWidth, thumbHeight);
                    if (bitmap == null || bitmap.isRecycled()) {
                        holder.thumbnailView.setImageResource(R2.Drawable2.ic_launcher);
                    } else {
                        holder.thumbnailView.setImageBitmap(bitmap);
                    }
                }
                break;
        }

        // t is still null for the more entry, so its click carries no template.
        bindClickListener(viewType, holder, position, t);

        if (position == selectedPosition) {
            holder.foregroundView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the overlay's space in the layout.
            holder.foregroundView.setVisibility(View.INVISIBLE);
        }
    }

    private void bindClickListener(int viewType, TemplateViewHolder holder, int position, FrameInfo t) {
        TemplateClickListener listener = (TemplateClickListener) holder.baseView.getTag(R2.Id.decorate_tag_listener);
        if (listener == null) {
            listener = new TemplateClickListener();
            holder.baseView.setTag(R2.Id.decorate_tag_listener, listener);
        }
        // Converts to a template index: position 1 becomes 0, and the more entry becomes -1.
        listener.set(viewType, position - 1, t);
        holder.baseView.setOnClickListener(listener);
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the more entry.
        return position < 1 ? TYPE_MORE : TYPE_TEMPLATE;
    }

    private class TemplateClickListener implements View.OnClickListener {

        int viewType;
        int position;
        FrameInfo template;

        public void set(int viewType, int position, FrameInfo template) {
            this.viewType = viewType;
            this.position = position;
            this.template = template;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onTemplateClick(viewType, position, template);
            }
        }
    }
}
