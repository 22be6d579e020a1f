/*
 * Produces a compressed copy of one photo at temp.jpg in the files directory and reports its path
 * and size as message 5. For an excluded photo it instead sends message 4 after 500 ms. The
 * SP_SLIM_PATH preference remembers which photo temp.jpg belongs to, so a repeat request for that
 * path reuses the file instead of compressing again. compressToTemp copies the original into
 * temp.jpg and resizes it there, pointing item.path at the copy while it does so.
 */
package com.torrorex.photo.cleaner.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.async.worker.WorkerCallback;
import com.torrorex.photo.cleaner.config.AppConfig;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;
import com.torrorex.photo.cleaner.util.FileDeleter;
import com.torrorex.photo.cleaner.util.FileSizeUtil;
import com.torrorex.photo.cleaner.util.ImageUtil;
import com.torrorex.photo.cleaner.util.PrefHelper;
import com.torrorex.photo.cleaner.util.ThreadUtil;

import java.io.File;
import java.io.IOException;

public class SlimTask extends AsyncWorker implements WorkerCallback {
    ResultHandler handler;
	Context context;
	PhotoItem item;

    @Override
    public void onResult(Object o) {
        onFinished((Void) o);
    }

    @Override
    public void onProgress(Object o) {
        sendResult((SlimResult) o);
    }

    public SlimTask(ResultHandler handler, Context context, PhotoItem item) {
        super();
        this.handler = handler;
		this.context = context;
		this.item = item.copy();
	}

	@Override
	protected void doWork(){
		if (((Activity) context).isFinishing()) {
			return;
		}
		if (item.excluded) {
			ThreadUtil.sleep(500);
			handler.sendEmptyMessage(4);
		} else {
			long itemSize = item.size;
			long rslt_size = 0L;
			String path = null;
            String path_path = PrefHelper.getString(context, "SP_SLIM_PATH", "");
            File temp = new File(context.getFilesDir(), "temp.jpg");
            // Reuse the previous result when the same photo was slimmed last time
            if (!TextUtils.isEmpty(path_path) && path_path.equalsIgnoreCase(item.path) && temp.exists() && temp.length() > 0) {
                // The reused size is temp's length as it stands, without the smaller-than-original
                // check done on the fresh path.
                rslt_size = temp.length();
                path = temp.getAbsolutePath();
                sendResult(new SlimResult(path, rslt_size));
            } else if (!isCancelled()) {
                // The stored path is cleared before compressing, so a task cancelled part way
                // never leaves temp.jpg looking like a finished result for later reuse.
                PrefHelper.putValue(context, "SP_SLIM_PATH", "");
                compressToTemp();
                File temp_file = null;
                if (!isCancelled()) {
                    temp_file = temp;
                    if (temp_file != null && temp_file.exists()) {
                        long rslt_size_c = temp_file.length();
                        // An empty result file is given FileSizeUtil.fallbackSize() before the
                        // comparison.
                        if (rslt_size_c == 0) {
                            rslt_size_c = FileSizeUtil.fallbackSize();
                        }
                        // A size is reported only when it is below the original: for an item of
                        // 2,000,000 bytes, a 600,000-byte temp reports 600,000 and a
                        // 2,500,000-byte temp reports 0.
                        if (rslt_size_c < itemSize) {
                            rslt_size = rslt_size_c;
                        }
                    }
                    if (!TextUtils.isEmpty(item.path)) {
                        // Recorded only after a finished compression, which pairs temp.jpg with
                        // this photo for the reuse branch.
                        PrefHelper.putValue(context, "SP_SLIM_PATH", item.path);
                    }
                    sendResult(new SlimResult(temp_file.getAbsolutePath(), rslt_size));
                }
			}
		}
	}

    private void compressToTemp() {
        if (item != null && !TextUtils.isEmpty(item.path)) {
            File fileOld = new File(item.path);
            File dstFile = new File(context.getFilesDir(), "temp.jpg");
            // The old temp file is deleted and created again, so copyFile gets a fresh target.
            if (dstFile.exists()) {
                dstFile.delete();
            }
            try {
                dstFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            FileDeleter.copyFile(fileOld, dstFile);

            // Compress the temporary copy, then point the item back at the original file
            item.path = dstFile.getAbsolutePath();
            ImageUtil.resize(item.path, AppConfig.SLIM_LEVEL);
            File file = new File(item.path);
            // A copy that is still 819,200 bytes (800 × 1024) or more after the first resize is
            // resized again with SLIM_LEVEL_LOW.
            if (file.length() >= 800L * 1024L) {
                ImageUtil.resize(item.path, AppConfig.SLIM_LEVEL_LOW);
            }
            item.path = fileOld.getAbsolutePath();
        }

    }

    public void sendResult(SlimResult result){
		Message message = handler.obtainMessage(5, result);
        handler.sendMessage(message);
    }

    public void onFinished(Void aVoid) {

    }

    public class SlimResult{
		public String path;
		public long size;
		SlimResult(String path, long size){
			this.path = path;
			this.size = size;
		}
	}
}
