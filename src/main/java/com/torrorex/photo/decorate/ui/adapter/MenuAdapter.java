/*
 * Shows a fixed menu of five rows, each with a title from menuTitles and the launcher icon, and
 * reports the tapped row's position to an OnMenuItemClickListener. The ITEM_ constants follow the
 * order of menuTitles, so a reported position can be compared with them directly, and the two must
 * change together.
 */
package com.torrorex.photo.decorate.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.torrorex.photo.decorate.R2;

public class MenuAdapter extends RecyclerView.Adapter<MenuAdapter.MenuViewHolder> {

    public static final int ITEM_SETTINGS = 0;
    public static final int ITEM_CHECK_UPDATE = 1;
    public static final int ITEM_SHARE_US = 2;
    public static final int ITEM_FEEDBACK = 3;
    public static final int ITEM_RECOMMEND = 4;

    /**
     * The item count is this array's length, so adding a title adds a row; index 0 is settings
     * through 4 for recommend.
     */
    int[] menuTitles = {
            R2.String.menu_settings,
            R2.String.menu_check_update,
            R2.String.menu_share_us,
            R2.String.menu_feedback,
            R2.String.menu_recommend};

    private OnMenuItemClickListener listener;
    private LayoutInflater inflater;

    public MenuAdapter(OnMenuItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnMenuItemClickListener {
        public void onItemClick(int position);
    }

    @Override
    public MenuViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MenuViewHolder holder;
        // Created lazily from the first parent's context and reused for every later holder.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        View convertView = inflater.inflate(R2.Layout.decorate_menu_item_layout, null, false);
        holder = new MenuViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(MenuViewHolder holder, int position) {
        holder.nameView.setText(menuTitles[position]);
        // Every row gets the same launcher icon; only the title differs by position.
        holder.iconView.setImageResource(R2.Drawable2.ic_launcher);
        bindClickListener(holder, position);
    }

    private void bindClickListener(MenuViewHolder holder, int position) {
        // This local is the per-view click listener kept in the tag, not the adapter's callback
        // field of the same name.
        MenuClickListener listener = (MenuClickListener) holder.baseLayout.getTag(R2.Id.decorate_tag_listener);
        if (listener == null) {
            listener = new MenuClickListener();
            holder.baseLayout.setTag(R2.Id.decorate_tag_listener, listener);
        }
        listener.setPosition(position);
        holder.baseLayout.setOnClickListener(listener);
    }

    public class MenuViewHolder extends RecyclerView.ViewHolder {
        public View baseLayout;
        public TextView nameView;
        public ImageView iconView;

        public MenuViewHolder(View itemView) {
            super(itemView);
            baseLayout = itemView.findViewById(R2.Id.menu_item_base_layout);
            nameView = (TextView) itemView.findViewById(R2.Id.menu_item_name_tv);
            iconView = (ImageView) itemView.findViewById(R2.Id.menu_item_icon_iv);
        }
    }

    @Override
    public int getItemCount() {
        return menuTitles.length;
    }

    private class MenuClickListener implements View.OnClickListener {
        private int position;

        public void setPosition(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Here listener is the adapter's callback; when it is null, taps do nothing.
            if (listener != null) {
                listener.onItemClick(position);
            }
        }
    }
}
