package com.ralralia.myphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.widget.ImageView;

import com.c.a.b.d.b.a_2;
import com.torrorex.photo.albumjourney.imageloader.ImageLoaderProvider;
import com.torrorex.photo.albumjourney.media.MediaLoader;
import com.torrorex.photo.albumjourney.model.MediaItem;
import com.torrorex.photo.collagewiz.image.ImageOptions;
import com.torrorex.photo.decorate.frame.FrameListRequest;
import com.torrorex.photo.decorate.frame.FrameListResult;
import com.torrorex.photo.httplibrary.api.ApiResponse;
import com.torrorex.photo.httplibrary.api.HttpRequester;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

/** The app's own media, image and web code runs on the host stand-ins. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostTest {

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        Host.start();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The journey's loader reads the indexed sample photos with their EXIF dates. */
    @Test
    public void mediaQueryListsTheSamplePhotos() {
        MediaLoader loader = new MediaLoader(activity);
        Object[] total = new Object[2];
        loader.setListener((MediaLoader.MediaLoaderListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{MediaLoader.MediaLoaderListener.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("onTotalCountReady")) {
                        total[0] = args[0];
                    } else if (method.getName().equals("onDateGroupReady")) {
                        total[1] = args[1];
                    }
                    return null;
                }));
        loader.loadMedia();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, total[0]);
        MediaItem earliest = ((List<MediaItem>) total[1]).get(0);
        assertEquals("flower.jpg", earliest.name);
        assertEquals(Date.UTC(123, 4, 20, 10, 0, 0), earliest.dateTaken);
    }

    /** The image loader that the journey builds decodes a sample photo for an ImageView. */
    @Test
    public void imageLoaderLoadsASamplePhoto() {
        File photo = new File(Environment.getExternalStorageDirectory(), "Download/sea.jpg");
        Bitmap bitmap = ImageLoaderProvider.getImageLoader(activity)
                .a(a_2.FILE.b(photo.getAbsolutePath()), new com.c.a.b.a.e(160, 120), ImageOptions.getPlainOptions());
        ImageView view = new ImageView(activity);
        view.setImageBitmap(bitmap);
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        assertEquals(160, shown.getWidth());
        int corner = shown.getPixel(2, 2);
        assertTrue(Math.abs(Color.blue(corner) - 0xBD) < 8 && Color.red(corner) < 8);
    }

    /** A frame list request goes through the proxy to the stand-in server and comes back parsed. */
    @Test
    public void frameListRequestGetsTheServersList() throws Exception {
        BlockingQueue<Object> answers = new ArrayBlockingQueue<>(1);
        HttpRequester requester = new HttpRequester();
        requester.setCallback(new HttpRequester.RequestCallback() {
            @Override
            public void onSelect(int requestType, ApiResponse response) {
                answers.add(response);
            }

            @Override
            public void onError(int requestType) {
                answers.add("error " + requestType);
            }
        });
        requester.send(new FrameListRequest(activity, null));
        Object answer = answers.poll(20, TimeUnit.SECONDS);
        assertTrue(String.valueOf(answer), answer instanceof FrameListResult);
        FrameListResult result = (FrameListResult) answer;
        assertEquals(200, result.code);
        assertEquals(2, result.items.size());
        assertEquals(1, result.items.get(0).id);
        assertEquals("http://en.gallery.app.example/zip/frame/1.zip", result.items.get(0).previewPath);
        assertNotNull(result.items.get(0).iconPath);
    }
}
