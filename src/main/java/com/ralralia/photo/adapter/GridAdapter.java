/*
 * Shows media items as square thumbnails in a four-column grid and applies a range-based drag
 * selection to them. Each getView call reads the item's liked flag once, loads a thumbnail only
 * when the cell's path changes, and applies the selectStart..selectEnd range by flipping items
 * inside it and restoring items that leave it. Click and long-click listeners read the row
 * position from the tag_first tag and pass it to OnGridItemActionListener. setSelectionRange and
 * clearSelection change the range and trigger a redraw.
 */
package com.ralralia.photo.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.cleaner.loader.ThumbnailLoader;
import com.torrorex.photo.model.MediaItem;
import com.ralralia.myphoto.R;
import com.ralralia.photo.db.MediaDb;
import com.ralralia.photo.media.DensityUtils;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

public class GridAdapter extends BaseAdapter {

    /**
     * onSelectionChanged fires each time the drag range flips or restores an item's selected flag,
     * and it carries the item's new state.
     */
    public interface OnGridItemActionListener {

        public void onItemClick(int position, View parent);

        public boolean onItemLongClick(int position);

        public void onSelectionChanged(boolean select);
    }

    List<MediaItem> items;
    LayoutInflater inflater;
    Context context;
    public boolean showSelect;
    ImageSize thumbSize;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * These are the inclusive bounds of the drag range. Either bound at -1 means there is no
     * range, and getView applies the range only when both are above -1.
     */
    private int selectStart = -1;
    private int selectEnd = -1;

    OnGridItemActionListener listener;

    public void setOnItemActionListener(OnGridItemActionListener listener) {
        this.listener = listener;
    }

    public GridAdapter(Context context, List<MediaItem> items) {
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
        // The cell size is a quarter of the screen width after subtracting 16dp, in whole pixels.
        // For example, a 1080 px screen where 16dp is 48 px gives (1080 - 48) / 4 = 258. The same
        // value sets the cell size and the thumbnail decode size.
        itemSize = (DensityUtils.getScreenWidth(context) - DensityUtils.dpToPx(context, 16.0F)) / 4;
        thumbSize = new ImageSize(itemSize, itemSize);
    }

    int itemSize;

    public void setItems(List<MediaItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Returns null for positions outside 0..size-1. It also returns null when items is null,
     * because the NullPointerException from items.size() is caught and logged.
     */
    public MediaItem getItemAt(int position) {
        try {
            if (position >= 0 && position < items.size()) {
                return items.get(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = null;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_gridview, parent, false);
            holder = new GridViewHolder(convertView);
            convertView.setTag(holder);
            // Layout params are set only on a newly inflated view, so recycled cells keep their
            // itemSize square.
            convertView.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        } else {
            holder = (GridViewHolder) convertView.getTag();
        }
        MediaItem item = getItemAt(position);
        // likeLoaded caches the MediaDb lookup, so the liked state is read at most once per item
        // object.
        if (!item.likeLoaded) {
            item.likeLoaded = true;
            item.liked = MediaDb.isLiked(item.id, item.mimeType);
        }
        // The path stored in the ImageView tag prevents a reload when a recycled cell is bound to
        // the same file again. The play badge is set in this branch because it depends only on
        // which item is shown.
        if (!item.path.equals(holder.imageView.getTag())) {
            holder.imageView.setTag(item.path);
            ThumbnailLoader.getInstance(context).displayImage(ImageDownloader.Scheme.FILE.wrap(item.path), holder.imageView,
                    thumbSize);
            holder.playView.setVisibility(item.isImage() ? View.GONE : View.VISIBLE);
        }

        // preSelected holds an item's state from before the drag, and null means the range has not
        // touched the item. For example, with range 3..5, an unselected item 4 gets
        // preSelected=false and selected=true. If the range then shrinks to 3..3, item 4 returns
        // to selected=false with preSelected=null. Only cells that getView binds are visited.
        if (selectStart > -1 && selectEnd > -1) {
            if (selectStart <= position && selectEnd >= position) {
                if (item.preSelected == null) {
                    item.preSelected = item.selected;
                    item.selected = !item.preSelected;
                    if (listener != null) {
                        listener.onSelectionChanged(item.selected);
                    }
                }
            } else {
                if (item.preSelected != null) {
                    item.selected = item.preSelected;
                    item.preSelected = null;
                    if (listener != null) {
                        listener.onSelectionChanged(item.selected);
                    }
                }
            }
        } else {
            // When there is no range, preSelected is dropped and the flipped selected value stays,
            // which commits the last drag.
            item.preSelected = null;
        }
        // Both click listeners read this tag. It must be rewritten on every bind because cells are
        // recycled.
        convertView.setTag(R.id.tag_first, position);
        convertView.setOnClickListener(new GridItemClickListener(this));
        convertView.setOnLongClickListener(new GridItemLongClickListener(this));

        holder.likeView.setVisibility(showSelect ? (item.liked ? View.VISIBLE : View.GONE) : View.GONE);
        holder.selectView.setVisibility(item.selected ? View.VISIBLE : View.GONE);

        // 扩展的SD卡、gif、频度显示
        holder.sdcardView.setVisibility(View.GONE);
        holder.gifView.setVisibility(View.GONE);
        holder.freqLayout.setVisibility(View.GONE);

        return convertView;
    }

    public class GridViewHolder {
        ImageView imageView;
        ImageView selectView;
        ImageView sdcardView;
        ImageView gifView;
        ImageView likeView;
        View playView;
        View freqLayout;
        ImageView freqIcon;
        TextView freqText;

        public GridViewHolder(View root) {
            imageView = (ImageView) root.findViewById(R.id.item_iv_pic);
            selectView = (ImageView) root.findViewById(R.id.item_iv_select);
            playView = root.findViewById(R.id.iv_play);
            sdcardView = (ImageView) root.findViewById(R.id.iv_sdcard);
            gifView = (ImageView) root.findViewById(R.id.iv_gif);
            likeView = (ImageView) root.findViewById(R.id.iv_like);
            freqLayout = root.findViewById(R.id.layout_freq);
            freqIcon = (ImageView) root.findViewById(R.id.iv_freq);
            freqText = (TextView) root.findViewById(R.id.tv_freq);
        }

    }

    /**
     * The redraw runs only when a bound changes, so repeated calls with the same range during a
     * drag cost nothing.
     */
    public void setSelectionRange(int start, int end) {
        if (!(selectStart == start && selectEnd == end)) {
            selectStart = start;
            selectEnd = end;
            notifyDataSetChanged();
        }
    }

    /**
     * The redraw that follows takes getView's no-range branch, so each item keeps its current
     * selected state.
     */
    public void clearSelection() {
        selectEnd = -1;
        selectStart = -1;
        notifyDataSetChanged();
    }
}
