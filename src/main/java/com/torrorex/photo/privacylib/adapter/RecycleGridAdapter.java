/*
 * Binds deleted MediaRecord items into square cells a quarter of the screen wide. Each cell shows
 * the picture or video thumbnail, the select mark and the days left before removal. getView
 * applies the photo grid's range rules inline: inside setSelectionRange's inclusive bounds, an
 * item's checked flag flips once and its old value is kept in favorite. That value is restored
 * when the range moves off the item. Clicks reach the select listener through a
 * RecycleItemClickListener that reads the position from a view tag.
 */
package com.torrorex.photo.privacylib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.editor.util.FileUtils;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.listener.ItemActionListener;
import com.torrorex.photo.privacylib.loader.ImageLoaderProvider;
import com.torrorex.photo.privacylib.loader.ThumbnailLoader;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.DisplayUtils;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

public class RecycleGridAdapter extends BaseAdapter {
    private Context context;
    private List<MediaRecord> items;

    private LayoutInflater inflater;
    private int itemSize;

    ItemActionListener selectListener;

    public void setSelectListener(ItemActionListener selectListener) {
        this.selectListener = selectListener;
    }

    public RecycleGridAdapter(Context context, List<MediaRecord> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        int width = DisplayUtils.getScreenWidth(context);
        // Same sizing as the other grids: 16 dp of total margin is removed, then the rest is
        // divided by integer division into four equal cells.
        itemSize = (width - DisplayUtils.dpToPx(context, 16.0F)) / 4;
    }

    public void setItems(List<MediaRecord> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    // positions passed here are offset by 4 from the list index
    public MediaRecord getPhoto(int position) {
        return items.get(position - 4);
    }

    @Override
    public Object getItem(int position) {
        return getPhoto(position);
    }

    @Override
    public long getItemId(int position) {
        return position - 4;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        RecycleViewHolder holder;
        // Cells are always inflated with a holder tag, so a non-null convertView is assumed to
        // carry one.
        if (view == null) {
            view = inflater.inflate(ResourceIds.Layout.item_gridview_recycle, parent, false);
            holder = new RecycleViewHolder(view);
            view.setTag(holder);
            view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        } else {
            holder = (RecycleViewHolder) view.getTag();
        }

        if (position >= items.size()) {
            view = null;
        } else {
            MediaRecord item = items.get(position);

            // displayName is dereferenced without a null check here, so every item in this grid
            // must have one. The tag check skips reloading a picture the cell already shows.
            if (!item.displayName.equals(holder.picture.getTag())) {
                holder.picture.setTag(item.displayName);
                if (item.isPhoto()) {
                    ImageLoaderProvider.getInstance(context).displayImage(ImageDownloader.Scheme.FILE.wrap(item.displayName), holder.picture, new ImageSize(200, 200));
                    holder.playIcon.setVisibility(View.GONE);
                } else {
                    ThumbnailLoader.display(item.displayName, holder.picture);
                    holder.playIcon.setVisibility(View.VISIBLE);
                }
            }

            // Both bounds must be at least 0. For example, after setSelectionRange(2, 5), items 2
            // to 5 each flip once as they are bound, and the listener hears each new checked
            // value.
            if (rangeStart > -1 && rangeEnd > -1) {
                if (rangeStart <= position && rangeEnd >= position) {
                    if (item.favorite == null) {  // set range-selected
                        item.favorite = item.checked;
                        item.checked = !item.favorite;
                        if (selectListener != null)
                            selectListener.onSelectionChanged(item.checked);
                    }
                } else if (item.favorite != null) { // restore item state
                    item.checked = item.favorite;
                    item.favorite = null;
                    if (selectListener != null)
                        selectListener.onSelectionChanged(item.checked);
                }
            } else {
                // Ending the range keeps whatever state it left, because the saved value is
                // discarded rather than restored.
                item.favorite = null;
            }
            // The position travels on the view under tag_first because the click listener is built
            // without it. It is rewritten on every bind, so a recycled cell reports its current
            // position.
            view.setTag(ResourceIds.Id.tag_first, position);
            view.setOnClickListener(new RecycleItemClickListener(this));

            // Seven-day countdown from the deletion: an item deleted 2 days ago shows 5. Items of
            // seven days or more are removed when the bin opens.
            int daysLeft = 7 - FileUtils.getDaysAgo(items.get(position).recycleTime);
            // daysLeft is joined directly to the day suffix string from resources, for example 5
            // followed by that suffix.
            holder.sizeText.setText(daysLeft + context.getResources().getString(ResourceIds.String.txt_diff_time_day));
            holder.selectMark.setVisibility(item.checked ? View.VISIBLE : View.GONE);
        }

        return view;
    }

    private int rangeStart = -1;
    private int rangeEnd = -1;

    /**
     * Rebinds only if a bound changed.
     */
    public void setSelectionRange(int start, int end) {
        if (this.rangeStart != start || this.rangeEnd != end) {
            this.rangeStart = start;
            this.rangeEnd = end;
            notifyDataSetChanged();
        }
    }

    public void clearSelection() {
        this.rangeEnd = -1;
        this.rangeStart = -1;
        notifyDataSetChanged();
    }

    public class RecycleViewHolder {
        ImageView picture;
        ImageView selectMark;
        View container;
        View playIcon;
        TextView sizeText;

        public RecycleViewHolder(View base) {
            this.picture = (ImageView) base.findViewById(ResourceIds.Id.item_iv_pic);
            this.selectMark = (ImageView) base.findViewById(ResourceIds.Id.item_iv_select);
            this.container = base.findViewById(ResourceIds.Id.layout_pic);
            this.playIcon = base.findViewById(ResourceIds.Id.iv_play);
            this.sizeText = (TextView) base.findViewById(ResourceIds.Id.item_tv_size);
        }
    }

}
