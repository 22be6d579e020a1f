package com.torrorex.photo.albumjourney.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.albumjourney.R;
import com.torrorex.photo.albumjourney.media.PhotoUtils;
import com.torrorex.photo.albumjourney.model.MediaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The photo journey over the sample photos of the media provider stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoJourneyActivityTest {

    private Context app;
    private File storage;

    @Before
    public void setUp() throws Exception {
        Host.start();
        app = RuntimeEnvironment.getApplication();
        storage = Environment.getExternalStorageDirectory();
    }

    /** Starts the journey as the side menu does and waits for the loader's answer. */
    private PhotoJourneyActivity startJourney() throws InterruptedException {
        PhotoJourneyActivity activity = Robolectric.buildActivity(PhotoJourneyActivity.class,
                new Intent(app, PhotoJourneyActivity.class)).setup().visible().get();
        for (int i = 0; i < 500 && activity.fragments.size() < 2 && !activity.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    private static BaseGuideFragment page(PhotoJourneyActivity activity, int position) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.vertical_view_pager);
        while (pager.getCurrentItem() < position) {
            BaseGuideFragment current = (BaseGuideFragment) activity.fragments.get(pager.getCurrentItem());
            current.baseLayout.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        }
        return (BaseGuideFragment) activity.fragments.get(position);
    }

    private static String text(BaseGuideFragment page, int id) {
        return ((TextView) page.getView().findViewById(id)).getText().toString();
    }

    @Test
    public void buildsThePagesFromTheSamplePhotosAndPagesOnByTap() throws Exception {
        PhotoJourneyActivity activity = startJourney();
        List<Class<?>> types = new ArrayList<>();
        for (Object fragment : activity.fragments) {
            types.add(fragment.getClass());
        }
        assertEquals(Arrays.asList(WelcomeFragment.class, TotalPhotoFragment.class, TotalStorageFragment.class,
                PhotoTakenDateAnalysisFragment.class, FirstPhotoFragment.class, PhotoContrastFragment.class,
                PhotoContrastFragment.class, PhotoContrastFragment.class, AnalysisEndFragment.class), types);

        BaseGuideFragment total = page(activity, 1);
        assertEquals(1, ((ViewPager) activity.findViewById(R.id.vertical_view_pager)).getCurrentItem());
        assertEquals("12", text(total, R.id.photo_variable_tv));
        // The thumbnails are the 4:3 sample photos, not the square fail image.
        for (int id : new int[]{R.id.img0, R.id.img1, R.id.img2, R.id.img3}) {
            ImageView thumb = (ImageView) total.getView().findViewById(id);
            Bitmap bitmap = ((BitmapDrawable) thumb.getDrawable()).getBitmap();
            assertEquals(4 * bitmap.getHeight(), 3 * bitmap.getWidth(), 4);
        }

        BaseGuideFragment first = page(activity, 4);
        assertTrue(text(first, R.id.photo_tip_tv), text(first, R.id.photo_tip_tv).contains("2023.05.20"));
        Bitmap photo = ((BitmapDrawable) ((ImageView) first.getView().findViewById(R.id.photo_one))
                .getDrawable()).getBitmap();
        assertEquals(4 * photo.getHeight(), 3 * photo.getWidth(), 4);

        first.getView().findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storagePageShowsTheUsedShareAsTwoSlices() throws Exception {
        // 14 blocks of 4096 bytes in all, so the samples take a good part of it.
        ShadowStatFs.registerStats(storage, 14, 0, 0);
        ShadowStatFs.registerStats(Environment.getRootDirectory(), 0, 0, 0);
        long used = 0;
        Cursor rows = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"_size"}, null, null, null);
        while (rows.moveToNext()) {
            used += rows.getLong(0);
        }
        rows.close();
        int percent = Math.round(used * 100f / (14 * 4096));

        PhotoJourneyActivity activity = startJourney();
        BaseGuideFragment storagePage = page(activity, 2);
        assertEquals(percent + "%", text(storagePage, R.id.photo_variable_tv));

        View chart = storagePage.getView().findViewById(R.id.chart);
        Bitmap drawn = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
        chart.draw(new Canvas(drawn));
        int usedColor = app.getResources().getColor(R.color.pie_data_nor);
        int freeColor = app.getResources().getColor(R.color.pie_data_sel);
        int usedPixels = 0;
        int freePixels = 0;
        for (int x = 0; x < drawn.getWidth(); x++) {
            for (int y = 0; y < drawn.getHeight(); y++) {
                int pixel = drawn.getPixel(x, y);
                usedPixels += pixel == usedColor ? 1 : 0;
                freePixels += pixel == freeColor ? 1 : 0;
            }
        }
        assertEquals(percent / 100f, usedPixels / (float) (usedPixels + freePixels), 0.02f);
    }

    /** The first-photo page, given its date once attached but before its view exists, shows it when the view is made. */
    @Test
    public void firstPhotoDateGivenBeforeTheViewShowsOnStart() throws Exception {
        ActivityController<PhotoJourneyActivity> controller = Robolectric.buildActivity(PhotoJourneyActivity.class,
                new Intent(app, PhotoJourneyActivity.class)).create();
        FirstPhotoFragment first = FirstPhotoFragment.newInstance();
        controller.get().getSupportFragmentManager().beginTransaction().add(first, "first").commitNow();
        first.setPhotoData(new Date(Date_2024_08_10), new ArrayList<MediaItem>());
        controller.start();
        assertTrue(text(first, R.id.photo_tip_tv).contains("2024.08.10"));
    }

    @Test
    public void seasonPageNamesTheSeasonWithTheMostPhotos() throws Exception {
        // The samples without an EXIF date are dated by their files: put them all in August.
        for (String name : new String[]{"Download/sand.jpg", "Download/sea.jpg",
                "Pictures/Screenshots/Screenshot_20240301.jpg", "Pictures/Screenshots/Screenshot_20240915.jpg"}) {
            File file = new File(storage, name);
            assertTrue(file.setLastModified(Date_2024_08_10));
            app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        shadowOf(Looper.getMainLooper()).idle();

        PhotoJourneyActivity activity = startJourney();
        // January to March 1, April to June 3, July to September 2 + 4, October to December 2.
        assertEquals("Summer", text(page(activity, 3), R.id.photo_variable_tv));
    }

    private static final long Date_2024_08_10 = 1723291200000L;

    @Test
    public void shareSavesTheWatermarkedPageAsAJpegAndOffersIt() throws Exception {
        PhotoJourneyActivity activity = startJourney();
        BaseGuideFragment welcome = page(activity, 0);
        welcome.getView().findViewById(R.id.share_tv).performClick();
        Intent chooser = null;
        for (int i = 0; i < 500 && chooser == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        File saved = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "toolwizphoto"),
                saved.getParentFile());
        assertTrue(saved.getName().endsWith(".jpg"));

        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(saved.getPath(), bounds);
        assertEquals("image/jpeg", bounds.outMimeType);
        assertNotNull(new ExifInterface(saved.getPath()).getAttribute(ExifInterface.TAG_DATETIME));
        Cursor row = app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{"mime_type"}, "_data=?", new String[]{saved.getPath()}, null);
        assertTrue(row.moveToFirst());
        assertEquals("image/jpeg", row.getString(0));
        row.close();
    }

    @Test
    public void savingNoBitmapReportsOnlyTheFailure() throws Exception {
        List<String> calls = new CopyOnWriteArrayList<>();
        PhotoUtils.saveBitmap(app, null, new File(storage, "DCIM/none.jpg").getPath(), new PhotoUtils.SaveCallback() {
            @Override
            public void onError(PhotoUtils.ErrorCode errorCode) {
                calls.add("error");
            }

            @Override
            public void onSuccess(String path) {
                calls.add("success");
            }
        });
        Thread.sleep(300);
        assertEquals(Arrays.asList("error"), calls);
    }

    @Test
    public void fewerThanTenPhotosToastAndFinish() throws Exception {
        // Nine photos are left once the three downloads are gone.
        app.getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_data LIKE ?",
                new String[]{"%/Download/%"});
        PhotoJourneyActivity activity = startJourney();
        assertTrue(activity.isFinishing());
        assertEquals(app.getString(R.string.pic_library_no_image_text), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.fragments.size() > 1);
    }
}
