package com.torrorex.photo.cleaner.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.MediaStore;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.cleaner.async.worker.AsyncWorker;
import com.torrorex.photo.cleaner.handler.ResultHandler;
import com.torrorex.photo.cleaner.model.PhotoItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Each task ends with its done message, also when it has nothing to do. */
@RunWith(RobolectricTestRunner.class)
public class EmptyInputTest {

    private Activity activity;
    private final List<Integer> received = new ArrayList<>();
    private ResultHandler handler;

    @Before
    public void setUp() throws Exception {
        Host.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        handler = new ResultHandler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                received.add(msg.what);
                return true;
            }
        });
    }

    private List<Integer> run(AsyncWorker task, int done) throws InterruptedException {
        received.clear();
        task.execute();
        for (int i = 0; i < 500 && !received.contains(done); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return new ArrayList<>(received);
    }

    @Test
    public void anEmptyLibraryAndEmptyListsStillSendDone() throws Exception {
        activity.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null);
        assertEquals(Arrays.asList(3), run(new BigPhotoScanTask(handler, activity), 3));
        assertTrue(run(new SimilarScanTask(handler, activity), 3).contains(3));
        assertEquals(Arrays.asList(11), run(new PhotoDeleteTask(handler, activity, new ArrayList<PhotoItem>(), 0, -1), 11));
        assertEquals(Arrays.asList(18, 19), run(new MultiDeleteTask(handler, activity, null, null, null, 0), 19));
        assertEquals(Arrays.asList(13), run(new IgnoreSimilarTask(handler, activity, new ArrayList<PhotoItem>(), 1), 13));
    }

    @Test
    public void clearCacheEmptiesTheCacheFolder() throws Exception {
        File cached = new File(new File(activity.getCacheDir(), "images"), "a.bin");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        ClearCacheTask task = new ClearCacheTask(activity);
        task.execute();
        for (int i = 0; i < 500 && cached.getParentFile().exists(); i++) {
            Thread.sleep(10);
        }
        assertFalse(cached.getParentFile().exists());
    }
}
