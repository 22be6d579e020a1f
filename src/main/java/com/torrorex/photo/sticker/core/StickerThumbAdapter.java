package com.torrorex.photo.sticker.core;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torrorex.photo.decorate.R2;

import java.util.ArrayList;
import java.util.List;

/**
 * Thumbnail strip of stickers with a single view type. Thumbnails are decoded through
 * StickerRepository on each bind.
 */
public class StickerThumbAdapter extends RecyclerView.Adapter {
    private List<StickerItem> items;

    private Context context;
    private LayoutInflater inflater;
    private StickerRepository repository;
    OnStickerClickListener listener;

    public StickerThumbAdapter(Context context, List<StickerItem> items, StickerRepository repository, OnStickerClickListener listener) {
        this.context = context;
        this.items = items;
        this.repository = repository;
        this.listener = listener;
        this.inflater = LayoutInflater.from(this.context);
        // A null list is replaced with an empty one so getItemCount and binding never see null.
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
    }

    /**
     * Keeps the caller's list by reference and refreshes every row.
     */
    public void setItems(List<StickerItem> items) {
        this.items = items;
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createThumbViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindThumbViewHolder((ThumbViewHolder) holder, position);
    }

    public ThumbViewHolder createThumbViewHolder(ViewGroup parent, int viewType) {
        View root = inflater.inflate(R2.Layout.sticker_item_res, parent, false);
        return new ThumbViewHolder(root);
    }

    public void bindThumbViewHolder(ThumbViewHolder holder, int position) {
        StickerItem item = this.items.get(position);
        // The thumb path must be non-null with a known prefix. Decoding runs on the binding thread
        // each time a row is bound.
        holder.thumb.setImageBitmap(repository.loadBitmap(item.getThumbPath()));
        // A new listener is created on every bind, so it always carries the current item.
        holder.thumb.setOnClickListener(new StickerClickListener(this, item));
    }

    public class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumb;

        public ThumbViewHolder(View view) {
            super(view);
            thumb = (ImageView) view.findViewById(R2.Id.iv_thumb);
        }
    }

    public interface OnStickerClickListener {
        void onClick(StickerItem item);
    }
}
