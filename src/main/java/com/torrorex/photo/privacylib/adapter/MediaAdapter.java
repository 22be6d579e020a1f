package com.torrorex.photo.privacylib.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.listener.ItemActionListener;
import com.torrorex.photo.privacylib.loader.ImageLoaderProvider;
import com.torrorex.photo.privacylib.loader.ThumbnailLoader;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.DisplayUtils;

import java.util.List;

/**
 * Grid of the device's photos and videos to pick from, in the cells of PhotoGridAdapter. The
 * records come from MediaStore, so the image is read from path. A range from the grid flips the
 * checked state of the records inside it, as in PhotoGridAdapter.
 */
public class MediaAdapter extends BaseAdapter {
    private Context context;
    private List<MediaRecord> items;
    private LayoutInflater inflater;
    private int itemSize;
    private ItemActionListener selectListener;
    private int rangeStart = -1;
    private int rangeEnd = -1;

    public MediaAdapter(Context context, List<MediaRecord> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
        this.itemSize = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dpToPx(context, 16.0F)) / 4;
    }

    public void setOnSelectListener(ItemActionListener selectListener) {
        this.selectListener = selectListener;
    }

    public void setItems(List<MediaRecord> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(ResourceIds.Layout.item_gridview, parent, false);
            view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
        }
        ImageView picture = (ImageView) view.findViewById(ResourceIds.Id.item_iv_pic);
        final MediaRecord item = items.get(position);
        if (item.path != null && !item.path.equals(picture.getTag())) {
            picture.setTag(item.path);
            if (item.isPhoto()) {
                ImageLoaderProvider.getInstance(context).displayImage(ImageDownloader.Scheme.FILE.wrap(item.path), picture, new ImageSize(200, 200));
            } else {
                ThumbnailLoader.display(item.path, picture);
            }
        }
        view.findViewById(ResourceIds.Id.iv_play).setVisibility(item.isPhoto() ? View.GONE : View.VISIBLE);
        view.findViewById(ResourceIds.Id.iv_gif).setVisibility("image/gif".equals(item.title) ? View.VISIBLE : View.GONE);
        // favorite keeps the state from before the range touched the record, as in PhotoGridAdapter.
        if (rangeStart > -1 && rangeEnd > -1) {
            if (rangeStart <= position && rangeEnd >= position) {
                if (item.favorite == null) {
                    item.favorite = item.checked;
                    item.checked = !item.favorite;
                    if (selectListener != null)
                        selectListener.onSelectionChanged(item.checked);
                }
            } else if (item.favorite != null) {
                item.checked = item.favorite;
                item.favorite = null;
                if (selectListener != null)
                    selectListener.onSelectionChanged(item.checked);
            }
        } else {
            item.favorite = null;
        }
        view.findViewById(ResourceIds.Id.item_iv_select).setVisibility(item.checked ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectListener != null) {
                    selectListener.onItemAction(position, v);
                }
            }
        });
        return view;
    }

    public void setSelectionRange(int start, int end) {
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
}
