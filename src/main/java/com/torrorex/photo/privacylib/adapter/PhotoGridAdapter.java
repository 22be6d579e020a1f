/*
 * Binds MediaRecord items into square grid cells a quarter of the screen wide, loading photos
 * through the shared image loader and videos through ThumbnailLoader. getView builds or reuses a
 * PhotoViewHolder and loads the picture only when the cell's file changes. applyRange then
 * reconciles each item's checked flag with the range set by setSelectionRange or clearSelection.
 * The optional select listener receives clicks, long clicks and each checked change the range
 * causes.
 */
package com.torrorex.photo.privacylib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.listener.ItemActionListener;
import com.torrorex.photo.privacylib.loader.ImageLoaderProvider;
import com.torrorex.photo.privacylib.loader.ThumbnailLoader;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.DisplayUtils;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.List;

public class PhotoGridAdapter extends BaseAdapter {
    public boolean selectionMode;

    Context context;
    List<MediaRecord> items;

    LayoutInflater inflater;
    int itemSize;

    ItemActionListener selectListener;

    public void setSelectListener(ItemActionListener selectListener) {
        this.selectListener = selectListener;
    }

    public PhotoGridAdapter(Context context, List<MediaRecord> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        int width = DisplayUtils.getScreenWidth(context);
        // Sixteen dp of total margin is removed, then the rest is split into four by integer
        // division. For example, if 16 dp is 48 px on a 1080 px wide screen, each cell is (1080 -
        // 48) / 4 = 258 px square.
        this.itemSize = (width - DisplayUtils.dpToPx(context, 16.0F)) / 4;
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
        PhotoViewHolder holder;
        // A view without a holder tag is treated as new and inflated again, so the cast only ever
        // sees views this adapter tagged.
        if (view != null && view.getTag() != null) {
            holder = (PhotoViewHolder) view.getTag();
        } else {
            view = inflater.inflate(ResourceIds.Layout.item_gridview, parent, false);
            holder = new PhotoViewHolder(view);
            view.setTag(holder);
            view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        }

        final MediaRecord item = items.get(position);
        // The picture's tag holds the displayName last loaded into it, so rebinding the same file,
        // as every notifyDataSetChanged from a range change does, does not restart the load.
        if (item != null && null != item.displayName && null != holder.picture && !item.displayName.equals(holder.picture.getTag())) {
            holder.picture.setTag(item.displayName);
            if (item.isPhoto()) {
                ImageLoaderProvider.getInstance(context).displayImage(ImageDownloader.Scheme.FILE.wrap(item.displayName), holder.picture, new ImageSize(200, 200));
                holder.playIcon.setVisibility(View.GONE);
            } else {
                ThumbnailLoader.display(item.displayName, holder.picture);
                holder.playIcon.setVisibility(View.VISIBLE);
            }
        }

        // Runs before the select mark is set, so the mark shows the state after any range flip.
        applyRange(item, position);

        holder.selectMark.setVisibility(item.checked ? View.VISIBLE : View.GONE);
        // The gif badge shows for GIF files (title holds the MIME type).
        holder.gifIcon.setVisibility("image/gif".equals(item.title) ? View.VISIBLE : View.GONE);

        // Listeners are replaced on every bind, so a recycled cell reports the position it now
        // shows.
        // Without a select listener the cell takes no click, so the grid's item click fires.
        if (selectListener != null) {
            view.setOnClickListener(new PhotoItemClickListener(this, position));
            view.setOnLongClickListener(new PhotoItemLongClickListener(this, position));
        }
        return view;
    }

    /**
     * Inclusive bounds of the range selection; -1 in either one means no range is active.
     */
    private int rangeStart = -1;
    private int rangeEnd = -1;

    /**
     * Flips the item's checked state while position lies inside the selection range, and puts it
     * back once the range has moved off it.
     */
    void applyRange(MediaRecord item, int position) {
        if (rangeStart > -1 && rangeEnd > -1) {
            if (rangeStart <= position && rangeEnd >= position) {
                // favorite keeps the pre-range checked value, and null means the item is not
                // flipped, so rebinding inside the range flips only once. Example: with range
                // 2..5, unchecked item 3 gets favorite=false and checked=true, and true is
                // reported. Moving the range to 6..9 restores checked=false and reports false.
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
            // With no range active, the saved value is dropped without being restored, so items
            // flipped by the last range keep their new checked state.
            item.favorite = null;
        }
    }

    public void setSelectionRange(int start, int end) {
        // Rebinds only when a bound actually changes, so repeating the same range costs no extra
        // rebind.
        if (this.rangeStart != start || rangeEnd != end) {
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

    /**
     * Caches the cell's child views, which are looked up once per inflated cell.
     */
    public class PhotoViewHolder {
        ImageView picture;
        ImageView selectMark;
        View container;
        View playIcon;
        ImageView gifIcon;

        public PhotoViewHolder(View base) {
            this.picture = (ImageView) base.findViewById(ResourceIds.Id.item_iv_pic);
            this.selectMark = (ImageView) base.findViewById(ResourceIds.Id.item_iv_select);
            this.container = base.findViewById(ResourceIds.Id.layout_pic);
            this.playIcon = base.findViewById(ResourceIds.Id.iv_play);
            this.gifIcon = (ImageView) base.findViewById(ResourceIds.Id.iv_gif);
        }
    }

}
