/*
 * Lists frames, loading each icon through FrameImageLoader and showing a download button whose
 * look and clickability follow FrameInfo.locked. Before the button is styled, onBindViewHolder
 * marks a frame locked when its id is in the list given to setSelectedIds, so that list must be
 * set before binding for the state to show. Clicks go through one reusable listener object per
 * view. Each is stored in the view's tag, refreshed with the current position and frame on every
 * bind, and forwards to the FrameActionListener from the constructor.
 */
package com.torrorex.photo.decorate.ui.adapter;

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
import com.torrorex.photo.decorate.model.FrameInfo;
import com.torrorex.photo.decorate.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {

    private Context context;
    private List<FrameInfo> frames;
    private FrameActionListener listener;
    /**
     * Held by reference, so ids the caller adds later take effect on the next bind; null means no
     * frame is marked.
     */
    private ArrayList<Integer> selectedIds;
    private int itemWidth;
    private int itemHeight;

    public FrameAdapter(Context context, List<FrameInfo> frames, FrameActionListener listener) {
        this.context = context;
        this.frames = frames;
        this.listener = listener;
        // Cell width is a third of what is left after subtracting dpToPx(32) from the first value
        // of getScreenSize; e.g. 1080 and 96 give (1080 - 96) / 3 = 328.
        itemWidth = (ScreenUtils.getScreenSize(context)[0] - ScreenUtils.dpToPx(context, 32.0F)) / 3;
        // Height keeps a 1.4 ratio and is truncated, so 328 * 1.4 = 459.2 becomes 459. Both sizes
        // are fixed here and applied to every holder created later.
        itemHeight = (int) (itemWidth * 1.4);
    }

    public void setSelectedIds(ArrayList<Integer> selectedIds) {
        this.selectedIds = selectedIds;
    }

    /**
     * A null or empty list is ignored and the current items stay. Otherwise the contents are
     * copied into the existing list, which changes the list given to the constructor; that list
     * itself is kept as it is.
     */
    public void setFrames(List<FrameInfo> newFrames) {
        if (newFrames != null && !newFrames.isEmpty()) {
            if (frames != null && frames != newFrames) {
                frames.clear();
                frames.addAll(newFrames);
            } else {
                // When the adapter has no list yet, or is handed its own list back, the reference
                // is simply taken over.
                frames = newFrames;
            }
            notifyDataSetChanged();
        }
    }

    public static interface FrameActionListener {
        void onSelect(int position, FrameInfo frame);

        void onDownload(int position, FrameInfo frameInfo);
    }

    @Override
    public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameViewHolder holder;
        View convertView = LayoutInflater.from(context).inflate(R2.Layout.decorate_photo_frame_item_layout, null, false);
        holder = new FrameViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(FrameViewHolder holder, int position) {
        FrameInfo frame = frames.get(position);
        FrameImageLoader.getInstance(context).loadImage(frame.iconPath, holder.thumbnailView);

        // Must run before the locked check below because it may flip locked to true; this adapter
        // only ever sets locked to true, never back.
        onFrameBound(frame);

        if (frame.locked) {
            holder.downloadButton.setBackgroundResource(R2.Drawable2.decorate_download_bg_done);
            holder.downloadButton.setText(R2.String.decorate_downloaded);
            holder.downloadButton.setClickable(false);
        } else {
            holder.downloadButton.setBackgroundResource(R2.Drawable2.decorate_download_btn_bg);
            holder.downloadButton.setText(R2.String.decorate_download);
            holder.downloadButton.setClickable(true);
        }

        bindListeners(holder, position, frame);
    }

    /**
     * A frame whose id is among the downloaded ones shows as downloaded.
     */
    private void onFrameBound(FrameInfo frame) {
        if (selectedIds != null && selectedIds.contains(frame.id)) {
            frame.locked = true;
        }
    }

    private void bindListeners(FrameViewHolder holder, int position, FrameInfo frame) {
        // The listener is cached in the view's tag, so a recycled view reuses one object instead
        // of allocating a new one per bind.
        DownloadClickListener downloadListener = (DownloadClickListener) holder.downloadButton.getTag(R2.Id.decorate_tag_listener);
        if (downloadListener == null) {
            downloadListener = new DownloadClickListener();
            holder.downloadButton.setTag(R2.Id.decorate_tag_listener, downloadListener);
        }
        // Updating the item here keeps a recycled view from reporting the row it showed before.
        downloadListener.setItem(position, frame);
        holder.downloadButton.setOnClickListener(downloadListener);
        // Repeated after setOnClickListener because Android's setOnClickListener makes the view
        // clickable again, which would undo the non-clickable state of locked frames.
        holder.downloadButton.setClickable(!frame.locked);

        SelectClickListener selectListener = (SelectClickListener) holder.thumbnailView.getTag(R2.Id.decorate_tag_listener);
        if (selectListener == null) {
            selectListener = new SelectClickListener();
            holder.thumbnailView.setTag(R2.Id.decorate_tag_listener, selectListener);
        }
        selectListener.setItem(position, frame);
        holder.thumbnailView.setOnClickListener(selectListener);
    }

    @Override
    public int getItemCount() {
        if (frames != null && !frames.isEmpty()) {
            return frames.size();
        }
        return 0;
    }

    /**
     * Inner, not static, so it can read the adapter's itemWidth and itemHeight, which the
     * constructor sets before any holder exists.
     */
    public class FrameViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnailView;
        public TextView downloadButton;

        public FrameViewHolder(View itemView) {
            super(itemView);
            thumbnailView = (ImageView) itemView.findViewById(R2.Id.photo_frame_thumb_iv);
            downloadButton = (TextView) itemView.findViewById(R2.Id.download_frame_tv);

            Log.e("FrameAdapter", "mScreenWidth>>" + itemWidth + "mScreenHeight>>" + itemHeight);

            //根据屏幕大小设置item比例
            ViewGroup.LayoutParams params = thumbnailView.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            thumbnailView.setLayoutParams(params);
        }
    }

    // region listener
    private abstract class BaseFrameClickListener implements View.OnClickListener {
        /**
         * Captured at the last bind, so a click reports the adapter position as it was then.
         */
        protected int position;
        protected FrameInfo frame;

        public void setItem(int position, FrameInfo frame) {
            this.position = position;
            this.frame = frame;
        }
    }

    private class DownloadClickListener extends BaseFrameClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onDownload(position, frame);
            }
        }
    }

    private class SelectClickListener extends BaseFrameClickListener {

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onSelect(position, frame);
            }
        }
    }
    // endregion
}
