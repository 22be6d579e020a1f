/*
 * Shows ImageItem entries in square grid cells using a caller-supplied array of bitmaps, where
 * thumbnails[i] belongs to items.get(i). Each bind sets the picture only when the cell's path tag
 * changes and shows the select mark from item.checked. It also attaches a fresh
 * ThumbnailClickListener, which hands the click to the select listener and then refreshes that
 * cell's mark.
 */
package com.torrorex.photo.privacylib.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.listener.ItemActionListener;
import com.torrorex.photo.privacylib.model.ImageItem;
import com.torrorex.photo.privacylib.util.DisplayUtils;

import java.util.List;

public class ThumbnailAdapter extends BaseAdapter {
    private List<ImageItem> items;
    private Bitmap[] thumbnails;

    private LayoutInflater inflater;
    private int itemSize;

    ItemActionListener selectListener;

    public void setSelectListener(ItemActionListener selectListener) {
        this.selectListener = selectListener;
    }

    public ThumbnailAdapter(Context context, List<ImageItem> items, Bitmap[] thumbnails) {
        this.items = items;
        // The array is indexed by list position and setItems leaves it unchanged, so it needs at
        // least getCount() entries.
        this.thumbnails = thumbnails;
        this.inflater = LayoutInflater.from(context);
        int width = DisplayUtils.getScreenWidth(context);
        this.itemSize = (width - DisplayUtils.dpToPx(context, 16.0F)) / 4;
    }

    public void setItems(List<ImageItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        if (items == null)
            return 0;
        else
            return items.size();
    }

    public ImageItem getEntry(int position) {
        return items.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ThumbnailViewHolder holder;
        if (view == null) {
            view = inflater.inflate(ResourceIds.Layout.item_reset, parent, false);
            holder = new ThumbnailViewHolder(view);
            view.setTag(holder);
            view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        } else {
            holder = (ThumbnailViewHolder) view.getTag();
        }

        ImageItem item = items.get(position);

        // The tag stores the path last shown, so rebinding the same item leaves the bitmap alone.
        // An item with a null path leaves the picture as it was.
        if (null != item.path && !item.path.equals(holder.picture.getTag())) {
            holder.picture.setTag(item.path);
            holder.picture.setImageBitmap(thumbnails[position]);
        }

        holder.selectMark.setVisibility(item.checked ? View.VISIBLE : View.GONE);

        // The holder and item are passed in so a click can update this cell's mark without
        // notifyDataSetChanged.
        view.setOnClickListener(new ThumbnailClickListener(this, position, holder, item));
        return view;
    }

    public class ThumbnailViewHolder {
        ImageView picture;
        ImageView selectMark;

        public ThumbnailViewHolder(View base) {
            this.picture = (ImageView) base.findViewById(ResourceIds.Id.item_iv_pic);
            this.selectMark = (ImageView) base.findViewById(ResourceIds.Id.item_iv_select);
        }
    }

}
