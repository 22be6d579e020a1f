package com.ralralia.photo.detail;

import android.os.SystemClock;

import com.ralralia.photo.data.ItemInfo;
import com.ralralia.photo.data.MediaItem2;
import com.ralralia.photo.utils.Analytics;

// We need to respond to the events in the filmstrip.
class FilmstripListener implements FilmstripController.Listener {

    final PhotoPage photoPage;
	//构造方法中初始化photopage
    FilmstripListener(PhotoPage photoPage) {
        this.photoPage = photoPage;
    }

	//当item改变时（这个指的是filmstrip中的所有items，应该就是每个缩略图item）
	//index指的是切换后item的编号  newItem指的是在要转向的那个item中的数据
    @Override
    public void onItemChanged(int index, ItemInfo newItem) {
        // The old index is kept before overwriting, because the branches below test the move from
        // oldIndex to the new index.
        int oldIndex = photoPage.currentIndex;
        photoPage.currentIndex = index;

        // filmstrip模式下的一些操作
        if (photoPage.filmstripMode) {
			//currentIndex>0时,将photopage的settled状态置为false
            if (photoPage.currentIndex > 0) photoPage.settled = false;

            //从第0个item切换到之后的item且未处于拖动状态
            if (oldIndex == 0 && photoPage.currentIndex > 0 &&
                    !photoPage.filmstrip.isDragging()) {

                photoPage.filmstrip.setDragging(true);

                // cameraHost不为空时记录统计事件
                if (photoPage.cameraHost != null) Analytics.log("CameraToFilmstrip", "Swipe", null);
            } else if (oldIndex == 2 && photoPage.currentIndex == 1) {

                // Suppression window of 300 ms from now, e.g. uptime 10000 gives suppressUntil
                // 10300.
                photoPage.suppressUntil = SystemClock.uptimeMillis() + 300;
                photoPage.filmstrip.showHint();
            } else if (oldIndex >= 1 && photoPage.currentIndex == 0) {
                photoPage.filmstrip.hideHint(true);
                photoPage.settled = true;
            }
        }

        // Runs only while unsettled; it shows item 0 of the data model, not the item at index, and
        // only when newItem is non-null.
        if (!photoPage.settled) {
            if (newItem != null) {
                MediaItem2 item = photoPage.dataModel.getMediaItem(0);
                if(item != null){
                    photoPage.showItem(item);
                }
            }
            photoPage.updateDetailView();
        }
        photoPage.refreshMenu();
        photoPage.updateBars();
        photoPage.updateButtons();
    }

	//当photopage加载完成时 初始化 newindex中的item到photopage中
    @Override
    public void onLoadState(final boolean needInit) {
        // Once loading has finished, item 0 is shown if the model has one; with no items left
        // while resumed, the page is posted so that it closes.
        if (!photoPage.dataModel.isLoading()) {
            MediaItem2 item = photoPage.dataModel.getMediaItem(0);

            if(item != null){
                photoPage.showItem(item);
            } else if (photoPage.resumed && photoPage.dataSource.getCount() == 0) {
                // Last item gets removed
                photoPage.glRoot.getHandler().post(photoPage);
            }
        } else if (photoPage.resumed) {
            // While resumed and still loading: with no items left the page itself is posted as a
            // Runnable, otherwise resume is deferred through pendingResume.
            if (photoPage.dataSource.getCount() == 0) {
                // Last item gets removed
                photoPage.glRoot.getHandler().post(photoPage);
            } else {
                photoPage.pendingResume = true;
            }
        }
    }
}
