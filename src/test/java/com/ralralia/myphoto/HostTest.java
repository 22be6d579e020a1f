package com.ralralia.myphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.torrorex.photo.albumjourney.imageloader.ImageLoaderProvider;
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

    /** The image loader that the journey builds decodes a sample photo for an ImageView. */
    @Test
    public void imageLoaderLoadsASamplePhoto() {
        File photo = new File(Environment.getExternalStorageDirectory(), "Download/sea.jpg");
        Bitmap bitmap = ImageLoaderProvider.getImageLoader(activity)
                .loadImageSync(ImageDownloader.Scheme.FILE.wrap(photo.getAbsolutePath()), new ImageSize(160, 120), ImageOptions.getPlainOptions());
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
