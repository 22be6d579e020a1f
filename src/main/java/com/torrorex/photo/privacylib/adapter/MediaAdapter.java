package com.torrorex.photo.privacylib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.listener.ItemActionListener;
import com.torrorex.photo.privacylib.loader.ImageLoaderProvider;
import com.torrorex.photo.privacylib.loader.ThumbnailLoader;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.util.List;

/**
 * Grid of the device's photos and videos to pick from, in the cells of PhotoGridAdapter. The
 * records come from MediaStore, so the image is read from path, and positions count from the
 * first record. A range from the grid flips the checked state of the records inside it, as in
 * PhotoGridAdapter.
 */
public class MediaAdapter extends PhotoGridAdapter {

    public MediaAdapter(Context context, List<MediaRecord> items) {
        super(context, items);
    }

    public void setOnSelectListener(ItemActionListener selectListener) {
        setSelectListener(selectListener);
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
        applyRange(item, position);
        view.findViewById(ResourceIds.Id.item_iv_select).setVisibility(item.checked ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new PhotoItemClickListener(this, position));
        return view;
    }
}
