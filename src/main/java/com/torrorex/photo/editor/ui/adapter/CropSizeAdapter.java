package com.torrorex.photo.editor.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torrorex.photo.editor.ResourceIds;

/**
 * The crop ratios in a row: free, 1:1, 2:3, 3:2, 3:4, 4:3, 4:5, 5:4, 9:16, 16:9. A tap selects
 * one and tells the listener its number, 1 to 10 in that order.
 */
public class CropSizeAdapter extends RecyclerView.Adapter<CropSizeAdapter.SizeHolder> {

    public interface CropSizeListener {
        void onCropSizeSelected(int which);
    }

    private final int[] icons = {
            ResourceIds.Drawable2.btn_cut_free_selector, ResourceIds.Drawable2.btn_cut_1_1_selector,
            ResourceIds.Drawable2.btn_cut_2_3_selector, ResourceIds.Drawable2.btn_cut_3_2_selector,
            ResourceIds.Drawable2.btn_cut_3_4_selector, ResourceIds.Drawable2.btn_cut_4_3_selector,
            ResourceIds.Drawable2.btn_cut_45_selector, ResourceIds.Drawable2.btn_cut_54_selector,
            ResourceIds.Drawable2.btn_cut_916_selector, ResourceIds.Drawable2.btn_cut_169_selector
    };

    private final Context context;
    private final CropSizeListener listener;
    private int selected = 0;

    public CropSizeAdapter(Context context, CropSizeListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public SizeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.Layout.crop_size_item_layout, parent, false);
        return new SizeHolder(view);
    }

    @Override
    public void onBindViewHolder(SizeHolder holder, int position) {
        holder.thumb.setImageResource(icons[position]);
        holder.thumb.setSelected(position == selected);
    }

    @Override
    public int getItemCount() {
        return icons.length;
    }

    class SizeHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView thumb;

        SizeHolder(View view) {
            super(view);
            thumb = (ImageView) view.findViewById(ResourceIds.Id.crop_size_thumb_iv);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            selected = getAdapterPosition();
            notifyDataSetChanged();
            listener.onCropSizeSelected(selected + 1);
        }
    }
}
