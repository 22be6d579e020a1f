/*
 * Compresses a bitmap in the background and posts the outcome as message 8. doWork passes the
 * bitmap and 20 to BitmapCompressor. When that returns a different, non-null bitmap, the input is
 * recycled and replaced; otherwise the original is sent. Errors during compression are printed,
 * and the current bitmap is still sent.
 */
package com.torrorex.photo.cleaner.tasks;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;

import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.async.worker.WorkerCallback;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.util.BitmapCompressor;

public class BitmapTask extends AsyncWorker implements WorkerCallback {
    ResultHandler handler;
	Context context;
	Bitmap bitmap;

    @Override
    public void onResult(Object o) {
        sendBitmap((Void) o);
    }

    @Override
    public void onProgress(Object o) {
        onFinished((Void) o);
    }

    public BitmapTask(ResultHandler handler, Context context, Bitmap bitmap) {
        super(3);
        this.handler = handler;
		this.context = context;
		this.bitmap = bitmap;
	}

	@Override
	protected void doWork(){
		if (((Activity) context).isFinishing()) {
			return;
		}
		try {
			Bitmap dstbitmap;
			dstbitmap = BitmapCompressor.compress(context, bitmap, 20);
			if(dstbitmap != null && bitmap != dstbitmap){
				// Recycling frees the input's pixels, and the field then points at the compressed
				// bitmap, which message 8 carries.
				bitmap.recycle();
				bitmap = dstbitmap;
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
		sendBitmap(null);
	}

    public void onFinished(Void aVoid) {

    }

    public void sendBitmap(Void result){
		Message message = handler.obtainMessage(8, bitmap);
        handler.sendMessage(message);
    }
}
