/*
 * Scans the photos the repository returns for the big-photo type and reports, for each position in
 * order, either the photo or null. A photo is kept only when its file exists and is non-empty, it
 * is not ignored, unavailable or excluded, and it passes the size and width limits. Each position
 * is posted as message 2 and completion as message 3. The context must be an Activity, because
 * doWork casts it.
 */
package com.torrorex.photo.cleaner.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Message;

import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.async.worker.WorkerCallback;
import com.torrorex.photo.cleaner.config.AppConfig;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.util.CacheCleaner;
import com.torrorex.photo.cleaner.util.ImageUtil;
import com.torrorex.photo.cleaner.util.PhotoRepository;
import com.torrorex.photo.cleaner.util.ThreadUtil;

import java.io.File;
import java.util.List;

public class BigPhotoScanTask extends AsyncWorker implements WorkerCallback {
    ResultHandler handler;
	Context context;
	List<PhotoItem> items;
	long startTime;

    @Override
    public void onResult(Object o) {
        sendDone((Void) o);
    }

    @Override
    public void onProgress(Object o) {
        sendItem((BigPhotoItem) o);
    }

    public BigPhotoScanTask(ResultHandler handler, Context context) {
        super();
        this.handler = handler;
		this.context = context;
	}

	@Override
	protected void doWork(){
		// Recorded before any early return, so sendDone measures elapsed time from this point.
		startTime = System.currentTimeMillis();
		if (((Activity) context).isFinishing()) {
			return;
		}
		items = PhotoRepository.queryPhotos(context, "TYPE_BIG_PHOTO");
		if(null == items || items.isEmpty()){
			sendDone(null);
			return;
		}
		int size = items.size();
		PhotoItem item;
		for(int i = 0; i < size; i++){
			if(isCancelled()){
				sendDone(null);
				return;
			}
			item = items.get(i);
			File f = new File(item.path);
			if(f.exists() && f.length() > 0){
				item.size = f.length();
				if(PhotoRepository.isIgnored(item.folderName, item.fileName) || !CacheCleaner.isAvailable(context, item.path) || item.excluded){
					item = null;
				} else {
					// A positive originalSize takes precedence over the on-disk length just read.
					long preSize = item.originalSize > 0 ? item.originalSize : item.size;
					int preWidth = ImageUtil.getWidth(item.path);
					// Keeps only photos of at least 819,200 bytes (20 × 40 × 1024) that are also
					// wider than BIG_PHOTO_MIN_WIDTH; a 900,000-byte photo at exactly the minimum
					// width is dropped.
					if (preSize < 20 * 40 * 1024 || preWidth <= AppConfig.BIG_PHOTO_MIN_WIDTH) {
						item = null;
					}
				}
			} else {
				item = null;
			}
			// A null photo still reports progress for this position
			sendItem(new BigPhotoItem(item, i + 1, size));
			// Pauses between items, passing the list size to ThreadUtil.throttle.
			ThreadUtil.throttle(size);
		}
		// A completed pass sends done message 3 directly, without the minimum-duration wait in
		// sendDone.
		handler.sendEmptyMessage(3);
	}

    public void sendItem(BigPhotoItem item) {
		Message message = handler.obtainMessage(2, item);
        handler.sendMessage(message);
    }
	public void sendDone(Void result){
		// Keep the scan running for at least 600 ms
		int ms = (int)(600 - (System.currentTimeMillis() - startTime));
		// ms is 600 minus the elapsed time: after 200 ms it sleeps 400 ms, and after 600 ms or
		// more ms is zero or negative, so there is no sleep.
		if(ms < 600 && ms > 0){
			ThreadUtil.sleep(ms);
		}
        handler.sendEmptyMessage(3);
    }

    /**
     * Payload of message 2; index is 1-based, so the last position has index equal to total.
     */
    public class BigPhotoItem{
		public PhotoItem photo;
		public int index;
		public int total;
		
		public BigPhotoItem(PhotoItem photo, int index, int total) {
			super();
			this.photo = photo;
			this.index = index;
			this.total = total;
		}
	}
}
