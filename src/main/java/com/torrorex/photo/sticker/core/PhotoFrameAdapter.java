package com.torrorex.photo.sticker.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.decorate.R2;
import com.torrorex.photo.decorate.image.FrameImageLoader;
import com.torrorex.photo.decorate.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 照片相框adapter
 */
public class PhotoFrameAdapter extends RecyclerView.Adapter {

    /**
     * Grid of photo frames with download state taken from selectedIds. Click listeners are cached
     * per view.
     */
    private Context context;
    private List<StickerItem> items;
    private FrameActionListener listener;
    private ArrayList<Integer> selectedIds;
    private int itemWidth;
    private int itemHeight;

    public PhotoFrameAdapter(Context context, List<StickerItem> items, FrameActionListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        // Three columns across the screen minus 32 dp, with a 1.4 aspect ratio. For example: 1080
        // px wide at density 3 gives (1080 - 96) / 3 = 328 wide and 459 high.
        itemWidth = (ScreenUtils.getScreenSize(context)[0] - ScreenUtils.dpToPx(context, 32.0F)) / 3;
        itemHeight = (int) (itemWidth * 1.4);
    }

    /**
     * Held by reference. It is read on each bind to mark stickers as downloaded.
     */
    public void setSelectedIds(ArrayList<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }


    //item 添加
    public void setItems(List<StickerItem> items) {
        // Null or empty input is ignored, so this method cannot clear the list.
        if (items != null && !items.isEmpty()) {
            // Copies into the existing list instance, which may be the list passed to the
            // constructor.
            if (this.items != null && this.items != items) {
                this.items.clear();
                this.items.addAll(items);
            } else {
                this.items = items;
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return (items == null || items.isEmpty()) ? 0 : this.items.size();
    }


    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;
        public TextView downloadButton;

        public FrameViewHolder(View view) {
            super(view);
            thumb = (ImageView) view.findViewById(R2.Id.photo_frame_thumb_iv);
            downloadButton = (TextView) view.findViewById(R2.Id.download_frame_tv);
            Log.e("dev_user", "mScreenWidth>>" + itemWidth + "mScreenHeight>>" + itemHeight);
            ViewGroup.LayoutParams layoutParams = thumb.getLayoutParams();
            layoutParams.width = itemWidth;
            layoutParams.height = itemHeight;
            thumb.setLayoutParams(layoutParams);
        }
    }

    public FrameViewHolder createFrameViewHolder(ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(context).inflate(R2.Layout.decorate_photo_frame_item_layout, null, false);
        return new FrameViewHolder(convertView);
    }

    public void bindFrameViewHolder(FrameViewHolder holder, int position) {

        StickerItem sticker = items.get(position);
        FrameImageLoader.getInstance(context).loadImage(sticker.getImageUrl(), holder.thumb);
        // Only sets the flag to true, never back to false. An item stays shown as downloaded once
        // matched.
        markDownloaded(sticker);
        if (sticker.isDownloaded()) {
            holder.downloadButton.setBackgroundResource(R2.Drawable2.decorate_download_bg_done);
            holder.downloadButton.setText(R2.String.decorate_downloaded);
            holder.downloadButton.setClickable(false);
        } else {
            holder.downloadButton.setBackgroundResource(R2.Drawable2.decorate_download_btn_bg);
            holder.downloadButton.setText(R2.String.decorate_download);
            holder.downloadButton.setClickable(true);
        }
        //给item加点击事件
        bindClickListeners(holder, position, sticker);
    }

    /**
     * Marks the sticker as downloaded when its id is in selectedIds. It stops at the first match.
     */
    private void markDownloaded(StickerItem sticker) {
        if (sticker == null || selectedIds == null || selectedIds.isEmpty()) {
            return;
        }
        Iterator<Integer> iterator = selectedIds.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().intValue() == sticker.getStickerId()) {
                sticker.setDownloaded(true);
                return;
            }
        }
    }

    private void bindClickListeners(FrameViewHolder holder, int position, StickerItem sticker) {
        // One listener per view is kept in the view's tag and rebound, so recycled holders reuse
        // it instead of allocating.
        DownloadClickListener downloadClickListener = (DownloadClickListener) holder.downloadButton.getTag(R2.Id.decorate_tag_listener);
        if (downloadClickListener == null) {
            downloadClickListener = new DownloadClickListener();
            holder.downloadButton.setTag(R2.Id.decorate_tag_listener, downloadClickListener);
        }
        // The position and sticker are captured at bind time and reported on click.
        downloadClickListener.bind(position, sticker);
        holder.downloadButton.setOnClickListener(downloadClickListener);
        holder.downloadButton.setClickable(!sticker.isDownloaded());

        ThumbClickListener thumbClickListener = (ThumbClickListener) holder.thumb.getTag(R2.Id.decorate_tag_listener);
        if (thumbClickListener == null) {
            thumbClickListener = new ThumbClickListener();
            holder.thumb.setTag(R2.Id.decorate_tag_listener, thumbClickListener);
        }
        thumbClickListener.bind(position, sticker);
        holder.thumb.setOnClickListener(thumbClickListener);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFrameViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindFrameViewHolder((FrameViewHolder) holder, position);

    }


    private abstract class TagClickListener implements View.OnClickListener {
        protected int position;
        protected StickerItem sticker;

        public void bind(int position, StickerItem sticker) {
            this.position = position;
            this.sticker = sticker;
        }
    }

    private class ThumbClickListener extends TagClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onSelect(this.position, this.sticker);
            }
        }
    }

    private class DownloadClickListener extends TagClickListener {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onDownloadClick(this.position, this.sticker);
            }
        }
    }


    public interface FrameActionListener {
        void onSelect(int position, StickerItem item);

        void onDownloadClick(int position, StickerItem item);
    }

}
