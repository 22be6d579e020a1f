/*
 * Backs a sticky-header grid of three photo groups (small photos, screenshots and thumbnails) laid
 * end to end in that order, with header ids 3, 4 and 5 marking each group. getCount, getItem and
 * getHeaderId all map a grid position from the sizes of the three lists, treating a null list as
 * empty. Each PhotoItem's selected field is the shared selection state: item and header click
 * listeners flip it, keep the per-group all-selected flags in step, redraw through
 * notifyDataSetChanged and report to the Callback2. getView requires the Context to be an
 * Activity, since it casts it.
 */
package com.torrorex.photo.cleaner.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.torrorex.photo.cleaner.R;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.image.ImageLoaderManager;
import com.torrorex.photo.cleaner.util.ScreenUtils;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersSimpleAdapter;

import java.util.List;
import java.util.Locale;

/**
 * 用于显示无用照片的adapter
 */
public class UselessPhotoAdapter extends BaseAdapter implements StickyGridHeadersSimpleAdapter {
    /**
     * Must be an Activity, because getView casts it to check isFinishing before binding an item.
     */
    private Context context;
    private LayoutInflater inflater;
    /**
     * The three lists are kept as passed and read live by every count and lookup, so changes the
     * caller makes to them show up on the next redraw.
     */
    private List<PhotoItem> smallPhotos;
    private List<PhotoItem> screenshots;
    private List<PhotoItem> thumbnails;
    private boolean selectMode = false;
    private long currentGroup = 3L;

    /**
     * Keys for the View.getTag(int) lookups that look for an already attached click listener
     * before a new one is made.
     */
    private static final int TAG_SELECT_KEY = 0;
    private static final int TAG_PREVIEW_KEY = 1;

    protected int itemSize;// 照片Icon格子大小（正方形）
    /**
     * Decode target handed to the image loader, the same square as the grid cell.
     */
    ImageSize imageSize;

    private Callback2 callback;

    /**
     * 是否全部显示, 默认为false
     */
    private boolean showAll = false;

    /**
     * 截图照片显示上限
     */
    private final int PREVIEW_LIMIT = 8;

    public UselessPhotoAdapter(Context context, List<PhotoItem> smallPhotos, List<PhotoItem> screenshots, List<PhotoItem> thumbnails, Callback2 callback) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.smallPhotos = smallPhotos;
        this.screenshots = screenshots;
        this.thumbnails = thumbnails;
        this.callback = callback;
        // Three columns share the screen width less 16dp. For example, a 1080px screen at density
        // 3 gives (1080 - 48) / 3 = 344px per cell.
        this.itemSize = (ScreenUtils.getScreenWidth(context) - ScreenUtils.dp2px(context, 16.0f)) / 3;
        this.imageSize = new ImageSize(itemSize, itemSize);
    }

    /**
     * 多选模式
     *
     * @param selectMode
     */
    public void setSelectMode(boolean selectMode) {
        // Redraws only when the mode really changes, so repeated calls with the same value cost
        // nothing.
        if (this.selectMode != selectMode) {
            this.selectMode = selectMode;
            notifyDataSetChanged();
        }
    }

    /**
     * 设置是否显示全部类目
     *
     * @param isAll
     */
    public void setShowAll(boolean isAll) {
        // Only getPreviewItem reads this flag, where it lifts the cap on screenshots.
        if (showAll != isAll) {
            showAll = isAll;
            notifyDataSetChanged();
        }
    }

    @Override
    public long getHeaderId(int position) {
        // Positions run small photos first, then screenshots, then thumbnails. With 4 small photos
        // and 2 screenshots, positions 0 to 3 give 3, positions 4 and 5 give 4, and 6 onward gives
        // 5.
        int countSmall = getSmallCount();
        if (position < countSmall) return 3;
        int countScreenshot = getScreenshotCount();
        if (position < countSmall + countScreenshot) return 4;
        return 5;
    }

    @Override
    public View getHeaderView(int position, View view, ViewGroup viewGroup) {
        // A recycled header view already carries its HeaderHolder as its tag, so the child views
        // are looked up only once per inflated header.
        HeaderHolder holder = null;
        if (view == null) {
            view = inflater.inflate(R.layout.cleaner_item_header_useless, null);
            holder = new HeaderHolder(view);
            view.setTag(holder);
        } else {
            holder = (HeaderHolder) view.getTag();
        }


        // 设置内容
        long group = getHeaderId(position);
        // The checkbox icon only reads the group flag; refreshAllSelected and GroupClickListener
        // are what keep that flag current.
        if (group == 3) {   // 小图照片
            view.setBackgroundResource(R.drawable.small_photo_select_bg);
            holder.countText.setText(String.format(Locale.getDefault(), context.getString(R.string.small_photo_count), smallPhotos.size()));
            // 设置CheckBox
            holder.checkBox.setImageResource(smallAllSelected ? R.mipmap.useless_photo_btn_checked : R.mipmap.useless_photo_btn_nor);
        } else if (group == 4) {    // 截屏照片
            view.setBackgroundResource(R.drawable.screenshot_photo_select_bg);
            holder.countText.setText(String.format(Locale.getDefault(), context.getString(R.string.screenshot_photo_count), screenshots.size()));
            // 设置CheckBox
            holder.checkBox.setImageResource(screenshotAllSelected ? R.mipmap.useless_photo_btn_checked : R.mipmap.useless_photo_btn_nor);
        } else { // 缩略图照片
            view.setBackgroundResource(R.drawable.thumb_photo_select_bg);
            holder.countText.setText(String.format(Locale.getDefault(), context.getString(R.string.thumb_photo_count), thumbnails.size()));
            // 设置CheckBox
            holder.checkBox.setImageResource(thumbAllSelected ? R.mipmap.useless_photo_btn_checked : R.mipmap.useless_photo_btn_nor);
        }
        bindHeaderListener(holder, group);
        return view;
    }

    /**
     * Per-group flags behind the header checkboxes, one each for groups 3, 4 and 5. They are
     * updated on clicks, not recomputed on every draw.
     */
    boolean smallAllSelected = false;
    boolean screenshotAllSelected = false;
    boolean thumbAllSelected = false;

    /**
     * Sets the flag to true, then clears it at the first unselected item. A null or empty list
     * leaves the flag as it was, and a group id other than 3, 4 or 5 changes nothing.
     */
    private void refreshAllSelected(long group) {
        if (group == 3) {
            if (smallPhotos != null && !smallPhotos.isEmpty()) {
                smallAllSelected = true;
                for (PhotoItem photoItem : smallPhotos) {
                    if (!photoItem.selected) {
                        smallAllSelected = false;
                        break;
                    }
                }
            }
        } else if (group == 4) {
            if (screenshots != null && !screenshots.isEmpty()) {
                screenshotAllSelected = true;
                for (PhotoItem photoItem : screenshots) {
                    if (!photoItem.selected) {
                        screenshotAllSelected = false;
                        break;
                    }
                }
            }
        } else if (group == 5) {
            if (thumbnails != null && !thumbnails.isEmpty()) {
                thumbAllSelected = true;
                for (PhotoItem photoItem : thumbnails) {
                    if (!photoItem.selected) {
                        thumbAllSelected = false;
                        break;
                    }
                }
            }
        }
    }

    /**
     * The listener is stored as the checkbox's own tag, so a recycled header view reuses its
     * listener and only has its group id replaced.
     */
    private void bindHeaderListener(HeaderHolder holder, long group) {
        if (null != holder) {
            GroupClickListener listener = (GroupClickListener) holder.checkBox.getTag();
            if (null == listener) {
                listener = new GroupClickListener();
            }
            listener.setGroup(group);
            holder.checkBox.setOnClickListener(listener);
            holder.checkBox.setTag(listener);
        }
    }

    /**
     * Both fields are found by view id in the inflated header layout.
     */
    public class HeaderHolder {
        TextView countText;   //标题
        ImageView checkBox;

        public HeaderHolder(View view) {
            this.countText = (TextView) view.findViewById(R.id.small_photo_count);
            this.checkBox = (ImageView) view.findViewById(R.id.small_photo_select_all_checkbox);
        }

    }

    /**
     * Returns 0 for a null or empty list, which lets the position mapping skip a missing group.
     */
    private int getSmallCount() {
        int countSmall = 0;
        if (smallPhotos != null && !smallPhotos.isEmpty()) {
            countSmall = smallPhotos.size();
        }
        return countSmall;
    }

    private int getScreenshotCount() {
        int countScreenshot = 0;
        if (screenshots != null && !screenshots.isEmpty()) {
            countScreenshot = screenshots.size();
        }
        return countScreenshot;
    }

    private int getThumbCount() {
        int countThumb = 0;
        if (thumbnails != null && !thumbnails.isEmpty()) {
            countThumb = thumbnails.size();
        }
        return countThumb;
    }

    @Override
    public int getCount() {
        // Total of all three groups. The grid shows only items, and the headers come from
        // getHeaderId.
        return getSmallCount() + getScreenshotCount() + getThumbCount();
    }

    @Override
    public Object getItem(int position) {
        // Subtracts each earlier group's size in turn. With 4 small photos and 2 screenshots,
        // position 5 becomes 1 and gives screenshots.get(1), while a position past the total
        // returns null.
        Object item = null;
        int countSmall = getSmallCount();
        if (position < countSmall) {
            item = smallPhotos.get(position);
        } else {
            position = position - countSmall;
            int countScreenshot = getScreenshotCount();


            if (position < countScreenshot) {
                item = screenshots.get(position);
            } else {
                position = position - countScreenshot;
                int thumbCount = getThumbCount();
                if (position < thumbCount) {
                    item = thumbnails.get(position);
                }
            }
        }
        return item;
    }

    /**
     * Indexes the screenshot list alone, not the combined grid. With more than PREVIEW_LIMIT
     * screenshots and showAll false, only the first eight can be returned.
     */
    private Object getPreviewItem(int position) {
        Object item = null;
        int countScreenshot = 0;
        if (screenshots != null && !screenshots.isEmpty()) {
            countScreenshot = screenshots.size();
        }
        // With 10 screenshots and showAll false, position 5 gives an item, while position 9 gives
        // null because it is at or past the limit of 8.
        if (position >= 0 && position < countScreenshot && countScreenshot > 0) {
            if (countScreenshot <= PREVIEW_LIMIT) {
                item = screenshots.get(position);
            } else {
                if (showAll) {
                    item = screenshots.get(position);
                } else {
                    if (position < PREVIEW_LIMIT) {
                        item = screenshots.get(position);
                    }
                }
            }
        }
        return item;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ItemHolder holder;
        // A new cell gets an ItemHolder as its tag, so recycled cells skip the findViewById calls.
        if (view == null) {
            holder = new ItemHolder();
            view = inflater.inflate(R.layout.cleaner_item_useless, viewGroup, false);
            // Forces every cell to the square size worked out in the constructor.
            view.setLayoutParams(new AbsListView.LayoutParams(itemSize, itemSize));
            holder.picture = (ImageView) view.findViewById(R.id.item_iv_pic);
            holder.selectIcon = (ImageView) view.findViewById(R.id.item_iv_select);
            holder.whiteMask = (ImageView) view.findViewById(R.id.item_white);
            view.setTag(holder);
        } else {
            holder = (ItemHolder) view.getTag();
        }
        // Skips binding while the Activity is finishing, so no image load is started for a screen
        // that is going away, and the recycled view is returned as it is.
        if (!((Activity) context).isFinishing()) {
            PhotoItem photoItem = (PhotoItem) getItem(position);

            // The picture view's tag holds the path it last showed. A recycled view that already
            // shows this photo is not sent to the image loader again.
            if (!photoItem.path.equals(holder.picture.getTag())) {
                holder.picture.setTag(photoItem.path);
                // The file path is wrapped in the loader's file scheme before display.
                ImageLoaderManager.getInstance(context).displayImage(ImageDownloader.Scheme.FILE.wrap(photoItem.path), holder.picture, imageSize);
            }

            // The header id, 3, 4 or 5, doubles as the group number given to the listeners and
            // callbacks.
            int group = (int) getHeaderId(position);

            bindItemListeners(holder, position, group, photoItem);

            // Selection is drawn on every bind from the item's own flag, so a recycled cell never
            // keeps the previous item's look.
            holder.whiteMask.setVisibility(photoItem.selected ? View.VISIBLE : View.GONE);
            holder.selectIcon.setImageResource(photoItem.selected ? R.mipmap.selected : R.mipmap.select);
        }
        return view;
    }

    /**
     * Looks up existing listeners on the two image views, makes new ones if none are found, and
     * rebinds them to the current position and item before attaching them.
     */
    private void bindItemListeners(ItemHolder holder, int position, int group, PhotoItem photoItem) {
        if (null != holder && null != holder.selectIcon && null != holder.picture) {
            SelectClickListener listener = (SelectClickListener) holder.selectIcon.getTag(TAG_SELECT_KEY);
            if (null == listener) {
                listener = new SelectClickListener();
            }
            listener.bind(position, photoItem, group, holder);
            holder.selectIcon.setOnClickListener(listener);

            PreviewClickListener listener1 = (PreviewClickListener) holder.picture.getTag(TAG_PREVIEW_KEY);
            if (null == listener1) {
                listener1 = new PreviewClickListener();
            }
            listener1.bind(position, photoItem, group, holder);
            holder.picture.setOnClickListener(listener1);

        }

    }

    public class ItemHolder {
        ImageView picture;    // 图片
        ImageView selectIcon; // 选择状态Icon
        ImageView whiteMask; // 白色半透明选中
    }

    /**
     * Item clicks report through onItemSelected, picture clicks through onItemPreview, and header
     * checkbox clicks through onGroupChecked. Groups are passed as 3, 4 or 5.
     */
    public interface Callback2 {
        void onGroupSelectChanged(boolean isAllSelected, long group);

        void onGroupChecked(boolean isAllChecked, long group);

        void onItemSelected(int position, PhotoItem photoItem, int group);

        void onItemPreview(int position, PhotoItem photoItem, int group);
    }

    /**
     * Holds whatever was last bound, so when a cell is recycled its click refers to the item most
     * recently shown in it.
     */
    private abstract class ItemClickBase implements View.OnClickListener {
        protected int position;
        protected PhotoItem photo;
        protected int group;
        protected ItemHolder holder;

        public void bind(int position, PhotoItem photo, int group, ItemHolder holder) {
            this.position = position;
            this.photo = photo;
            this.group = group;
            this.holder = holder;
        }
    }

    /**
     * The group starts at 0 until setGroup runs. GroupClickListener treats any value other than 3
     * or 4 as the thumbnail group.
     */
    private abstract class GroupClickBase implements View.OnClickListener {
        protected long group = 0L;

        public void setGroup(long paramLong) {
            this.group = paramLong;
        }

    }


    /**
     * Flips the group's flag and copies it to every item, so a partly selected group whose flag is
     * false becomes fully selected. With an empty list, only the flag flips. The host hears of the
     * new flag through onGroupChecked.
     */
    private class GroupClickListener extends GroupClickBase {
        @Override
        public void onClick(View v) {
            if (group == 3) {
                smallAllSelected = !smallAllSelected;
                if (smallPhotos != null && !smallPhotos.isEmpty()) {
                    for (PhotoItem photoItem : smallPhotos) {
                        photoItem.selected = smallAllSelected;
                    }
                }
            } else if (group == 4) {
                screenshotAllSelected = !screenshotAllSelected;
                if (screenshots != null && !screenshots.isEmpty()) {
                    for (PhotoItem photoItem : screenshots) {
                        photoItem.selected = screenshotAllSelected;
                    }
                }
            } else {
                thumbAllSelected = !thumbAllSelected;
                if (thumbnails != null && !thumbnails.isEmpty()) {
                    for (PhotoItem photoItem : thumbnails) {
                        photoItem.selected = thumbAllSelected;
                    }
                }
            }
            notifyDataSetChanged();
            if (null != callback) {
                // Reports the flag of the clicked group after it has been flipped, for example
                // true when the small group has just been fully selected.
                callback.onGroupChecked(group == 3 ? smallAllSelected : group == 4 ? screenshotAllSelected : thumbAllSelected, group);
            }
        }
    }

    /**
     * Toggles one item and updates its cell at once, then redraws the grid so the header checkbox
     * picks up the recomputed group flag.
     */
    private class SelectClickListener extends ItemClickBase {

        @Override
        public void onClick(View v) {
            photo.selected = !photo.selected;
            if (null != holder && null != holder.selectIcon && null != holder.whiteMask) {
                holder.selectIcon.setImageResource(photo.selected ? R.mipmap.selected : R.mipmap.select);
                holder.whiteMask.setVisibility(photo.selected ? View.VISIBLE : View.GONE);
                // Runs only when the holder views are present, so the group flag is recomputed
                // only on that path.
                refreshAllSelected(group);
            }
            notifyDataSetChanged();
            if (null != callback) {
                callback.onItemSelected(position, photo, group);
            }
        }
    }

    /**
     * Changes no state and only passes the bound position, item and group to the host.
     */
    private class PreviewClickListener extends ItemClickBase {

        @Override
        public void onClick(View v) {
            if (null != callback) {
                callback.onItemPreview(position, photo, group);
            }
        }
    }

}
