package com.torrorex.photo.privacylib.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.torrorex.photo.privacylib.loader.ImageLoaderProvider;
import com.torrorex.photo.privacylib.loader.ThumbnailLoader;
import com.torrorex.photo.privacylib.model.MediaRecord;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Pages of the vault's viewer: one zoomable photo per record, read from its hidden file
 * (displayName). A tap on a page goes to clickListener. After a change of the list every page is
 * built again.
 */
public class PagerAdapter extends android.support.v4.view.PagerAdapter {
    Context context;
    View progressBar;
    View.OnClickListener clickListener;
    private List<MediaRecord> items;

    public PagerAdapter(Context context, List<MediaRecord> items, View.OnClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    public void setData(List<MediaRecord> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        MediaRecord item = items.get(position);
        FrameLayout page = new FrameLayout(context);
        PhotoView photoView = new PhotoView(context);
        page.addView(photoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (progressBar == null) {
            // One spinner for the viewer, over its pages, until a photo has loaded.
            RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            center.addRule(RelativeLayout.CENTER_IN_PARENT);
            progressBar = new ProgressBar(context);
            ((ViewGroup) container.getParent()).addView(progressBar, center);
        }
        photoView.setOnViewTapListener(new PagerTapListener(this));
        if (item.isPhoto()) {
            ImageLoaderProvider.getInstance(context).displayImage(ImageDownloader.Scheme.FILE.wrap(item.displayName), photoView,
                    new ThumbnailLoadListener(this, photoView, item));
        } else {
            progressBar.setVisibility(View.INVISIBLE);
            photoView.setTag(item.displayName);
            ThumbnailLoader.display(item.displayName, photoView);
            photoView.setOnClickListener(new PagerViewClickListener(this));
        }
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
