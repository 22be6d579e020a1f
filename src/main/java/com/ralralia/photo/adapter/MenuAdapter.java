/*
 * Supplies a RecyclerView with a fixed list of six feature entries. Each entry is a Vector3
 * holding an action id (x), an icon drawable (y) and a label string (z). initMenuItems builds the
 * list once, from the constructor. Binding sets the icon and label, aligns even rows right and odd
 * rows left, and attaches one reusable click listener per view. That listener reports the entry's
 * action id, not its row, to OnMenuClickListener.
 */
package com.ralralia.photo.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralralia.myphoto.R;
import com.ralralia.photo.model.Vector3;

import java.util.ArrayList;
import java.util.List;

/**
 * The Class MenuAdapter.
 */
public class MenuAdapter extends RecyclerView.Adapter {

    private List<Vector3> mMenuItems = new ArrayList<>();

    /** The menu click listener. */
    private OnMenuClickListener listener;

    /**
     * These are the action ids passed to onMenuClick. Ids 6 to 8 have no entry in the list built
     * by initMenuItems.
     */
    public static final int ITEM_CLEAN = 0;// 清理
    public static final int ITEM_SIMILAR = 1;// 相似照片
    public static final int ITEM_PRIVACY = 2;// 私密照片
    public static final int ITEM_ANALYSIS = 3;// 照片分析
    public static final int ITEM_COLLAGE = 4;// 拼图
    public static final int ITEM_DELETE = 5;// 已删除
    public static final int ITEM_RESERVED_6 = 6;
    public static final int ITEM_RESERVED_7 = 7;
    public static final int ITEM_RESERVED_8 = 8;

    /**
     * The listener interface for receiving onMenuClick events.
     */
    public interface OnMenuClickListener {

        /**
         * On menu click.
         *
         * @param actionId the action id
         */
        public void onMenuClick(int actionId);
    }

    /**
     * Instantiates a new menu adapter.
     *
     * @param listener the listener
     */
    public MenuAdapter(OnMenuClickListener listener) {
        this.listener = listener;
        initMenuItems();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindMenuViewHolder((MenuViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createMenuViewHolder(parent, viewType);
    }

    private void initMenuItems() {
        Vector3 cleanMenu = new Vector3(ITEM_CLEAN, R.drawable.btn_photocleaning_icon,
                R.string.menu_clean);
        Vector3 similarMenu = new Vector3(ITEM_SIMILAR, R.drawable.btn_similar_icon,
                R.string.menu_similar);
        Vector3 privacyMenu = new Vector3(ITEM_PRIVACY, R.drawable.btn_privacy_icon,
                R.string.menu_privacy);
        Vector3 collageMenu = new Vector3(ITEM_COLLAGE,
                R.drawable.btn_puzzle_icon,
                R.string.menu_collage);
        Vector3 analysisMenu = new Vector3(ITEM_ANALYSIS,
                R.drawable.btn_analysis_icon,
                R.string.menu_analysis);
        Vector3 deleteMenu = new Vector3(ITEM_DELETE, R.drawable.btn_deleted_icon,
                R.string.menu_delete);
        // The order of adds sets the row order. Collage is added before analysis, so row 3 reports
        // ITEM_COLLAGE (4) and row 4 reports ITEM_ANALYSIS (3).
        mMenuItems.add(cleanMenu);
        mMenuItems.add(similarMenu);
        mMenuItems.add(privacyMenu);
        mMenuItems.add(collageMenu);
        mMenuItems.add(analysisMenu);
        mMenuItems.add(deleteMenu);
    }

    public MenuViewHolder createMenuViewHolder(ViewGroup parent, int viewType){
        // The layout is inflated with no parent, so this call gives the root no layout params.
        View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_layout, null);
        MenuViewHolder holder = new MenuViewHolder(root);
        return holder;
    }

    public void bindMenuViewHolder(MenuViewHolder holder, int position) {
        // The cast requires base_item_layout to sit inside a FrameLayout in menu_item_layout. Even
        // rows align right and odd rows align left: row 0 right, row 1 left, row 2 right, and so
        // on.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) holder.itemView.getLayoutParams();
        if (position % 2 == 0) {
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        } else {
            lp.gravity = Gravity.CENTER_VERTICAL | Gravity.LEFT;
        }
        Vector3 item = mMenuItems.get(position);
        // The params are set back on the view so that the changed gravity also applies when a
        // recycled holder is rebound.
        holder.itemView.setLayoutParams(lp);
        holder.icon.setImageResource(item.y);
        holder.nameView.setText(item.z);

        bindMenuListener(holder, item);
    }

    private void bindMenuListener(MenuViewHolder holder, Vector3 item) {
        if (holder != null) {
            // The listener is stored in the tag_listener tag, so a recycled holder reuses it and
            // each bind only updates its id.
            MenuItemClickListener menuItemListener = (MenuItemClickListener) holder.itemView
                    .getTag(R.id.tag_listener);
            if (menuItemListener == null) {
                menuItemListener = new MenuItemClickListener();
                holder.itemView.setTag(R.id.tag_listener, menuItemListener);
            }
            menuItemListener.setPosition(item.x);
            holder.itemView.setOnClickListener(menuItemListener);
        }
    }

    @Override
    public int getItemCount() {
        return (mMenuItems != null && !mMenuItems.isEmpty()) ? mMenuItems.size() : 0;
    }

    private class MenuItemClickListener implements View.OnClickListener {

        /**
         * Despite its name, this holds the action id taken from Vector3.x.
         */
        private int position;

        public MenuItemClickListener() {

        }

        public void setPosition(int pos) {
            this.position = pos;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onMenuClick(position);
            }

        }

    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView nameView;
        /**
         * This field hides RecyclerView.ViewHolder.itemView and points to the inner
         * base_item_layout rather than the inflated root. Binding and click handling use this
         * inner view.
         */
        public View itemView;

        public MenuViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.menu_icon_iv);
            nameView = (TextView) view.findViewById(R.id.menu_name_tv);
            itemView = view.findViewById(R.id.base_item_layout);
        }

    }
}
