package com.torrorex.photo.privacylib.activity;

import com.torrorex.photo.privacylib.data.PhotoRepository;

class RecycleLoadTask implements Runnable {
    final RecycleActivity activity;

    RecycleLoadTask(RecycleActivity recycleActivity) {

        this.activity = recycleActivity;
    }

    @Override
    public void run() {

        // 31 goes first so the grid is reset and adapter exists before 33 adds the loaded
        // records.
        this.activity.recycleHandler.sendEmptyMessage(31);
        this.activity.tempPhotos = PhotoRepository.loadRecycled(this.activity.context);
        this.activity.recycleHandler.sendEmptyMessage(33);
    }
}
