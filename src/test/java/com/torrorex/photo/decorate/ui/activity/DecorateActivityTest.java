package com.torrorex.photo.decorate.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.ralralia.myphoto.R;
import com.torrorex.photo.decorate.util.FrameUtils;
import com.torrorex.photo.httplibrary.analytics.SafeLogManager;
import com.torrorex.photo.sticker.ui.MoreStickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Frames and stickers: the decorate screen as the photo page's frame and sticker tools start it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DecorateActivityTest {

    private Context context;
    private String photo;

    @Before
    public void setUp() throws Exception {
        Host.start();
        context = RuntimeEnvironment.getApplication();
        SafeLogManager.instance = null;
        photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/IMG_20240105_091500.jpg").getPath();
    }

    private DecorateActivity start(int type) {
        Intent intent = new Intent(context, DecorateActivity.class)
                .putExtra("decorate_type", type).putExtra("user_pic_path", photo);
        return Robolectric.buildActivity(DecorateActivity.class, intent).setup().visible().get();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        boolean reached = false;
        for (int i = 0; i < 500 && !(reached = done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            Thread.sleep(10);
        }
        assertTrue(reached);
    }

    private static Intent awaitStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void framedPhotoIsSavedAtTheFramesShapeReportedAndShared() throws Exception {
        DecorateActivity decorate = start(2);
        RecyclerView strip = decorate.findViewById(R.id.recyclerView);
        idleUntil(() -> count(strip) == 3);
        idleUntil(() -> strip.getChildCount() == 3);
        strip.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        decorate.findViewById(R.id.save_button).performClick();

        Intent share = awaitStarted(decorate);
        assertEquals(ShareDecorateActivity.class.getName(), share.getComponent().getClassName());
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra(ShareDecorateActivity.EXTRA_COLLAGE_PATH));
        assertEquals(share.getIntExtra(ShareDecorateActivity.EXTRA_THUMBNAIL_WIDTH, 0), saved.getWidth());
        assertEquals(400f / 300, (float) saved.getWidth() / saved.getHeight(), 0.02f);
        assertEquals(Color.rgb(0x28, 0x35, 0x93), saved.getPixel(2, 2) | 0xff000000);
        assertTrue(decorate.isFinishing());
        String events = context.getSharedPreferences("httplibrary", 0).getString("safe_log_single", "");
        assertTrue(events, events.contains("\"aw\":\"Navy\""));

        ShareDecorateActivity shareScreen = Robolectric.buildActivity(ShareDecorateActivity.class, share).setup().get();
        shareScreen.findViewById(R.id.share_collage_pic_btn).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(shareScreen).getNextStartedActivity().getAction());
    }

    @Test
    public void moreFramesDownloadsAFrameThatThenAppearsInTheTabAndShowsAsDownloaded() throws Exception {
        DecorateActivity decorate = start(2);
        RecyclerView strip = decorate.findViewById(R.id.recyclerView);
        idleUntil(() -> strip.getChildCount() == 3);
        strip.getChildAt(0).performClick();
        Intent more = shadowOf(decorate).getNextStartedActivity();

        MoreFrameActivity moreFrames = Robolectric.buildActivity(MoreFrameActivity.class, more).setup().visible().get();
        RecyclerView grid = moreFrames.findViewById(R.id.recyclerView);
        idleUntil(() -> grid.getChildCount() == 2);
        TextView download = ((ViewGroup) grid.getChildAt(0)).findViewById(R.id.download_frame_tv);
        download.performClick();
        idleUntil(() -> context.getString(R.string.decorate_downloaded).equals(download.getText().toString()));
        assertTrue(new File(FrameUtils.getFrameDir(context), "frame_1/frame.png").isFile());
        moreFrames.onBackPressed();
        Intent result = shadowOf(moreFrames).getResultIntent();
        assertTrue(result.getBooleanExtra("has_download_frame", false));

        shadowOf(decorate).receiveResult(more, Activity.RESULT_OK, result);
        idleUntil(() -> count(strip) == 4);

        strip.getChildAt(0).performClick();
        MoreFrameActivity again = Robolectric.buildActivity(MoreFrameActivity.class,
                shadowOf(decorate).getNextStartedActivity()).setup().visible().get();
        RecyclerView grid2 = again.findViewById(R.id.recyclerView);
        idleUntil(() -> grid2.getChildCount() == 2);
        assertEquals(context.getString(R.string.decorate_downloaded),
                ((TextView) grid2.getChildAt(0).findViewById(R.id.download_frame_tv)).getText().toString());
        assertEquals(context.getString(R.string.decorate_download),
                ((TextView) grid2.getChildAt(1).findViewById(R.id.download_frame_tv)).getText().toString());
    }

    @Test
    public void withoutNetworkMoreFramesShowsTheHint() {
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (int type : new int[]{ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE}) {
            shadowOf(network).setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                    type, 0, false, NetworkInfo.State.DISCONNECTED));
        }
        MoreFrameActivity moreFrames = Robolectric.buildActivity(MoreFrameActivity.class).setup().get();
        TextView hint = moreFrames.findViewById(R.id.empty_hint_tv);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(context.getString(R.string.decorate_network_error), hint.getText().toString());
    }

    @Test
    public void aDownloadedStickerPlacedOnThePhotoIsSavedOverIt() throws Exception {
        DecorateActivity decorate = start(1);
        RecyclerView strip = decorate.findViewById(R.id.rv_res);
        // The "more" item and the two built-in stickers.
        idleUntil(() -> count(strip) == 3 && strip.getChildCount() == 3);
        strip.getChildAt(0).findViewById(R.id.iv_thumb).performClick();
        Intent more = shadowOf(decorate).getNextStartedActivity();
        assertEquals(MoreStickerActivity.class.getName(), more.getComponent().getClassName());

        MoreStickerActivity store = Robolectric.buildActivity(MoreStickerActivity.class, more).setup().visible().get();
        RecyclerView grid = store.findViewById(R.id.rv_res);
        idleUntil(() -> grid.getChildCount() == 2);
        TextView download = grid.getChildAt(1).findViewById(R.id.download_frame_tv);
        download.performClick();
        idleUntil(() -> context.getString(R.string.decorate_downloaded).equals(download.getText().toString()));
        store.onBackPressed();
        shadowOf(decorate).receiveResult(more, Activity.RESULT_OK, shadowOf(store).getResultIntent());
        idleUntil(() -> count(strip) == 4 && strip.getChildCount() == 4);

        strip.getChildAt(1).findViewById(R.id.iv_thumb).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        decorate.findViewById(R.id.save_button).performClick();
        Intent share = awaitStarted(decorate);
        Bitmap saved = BitmapFactory.decodeFile(share.getStringExtra(ShareDecorateActivity.EXTRA_COLLAGE_PATH));
        // The photo is white in the middle; the red sticker lies there now.
        int red = 0;
        for (int x = saved.getWidth() / 2 - 30; x < saved.getWidth() / 2 + 30; x++) {
            for (int y = saved.getHeight() / 2 - 30; y < saved.getHeight() / 2 + 30; y++) {
                int c = saved.getPixel(x, y);
                if (Color.red(c) > 180 && Color.green(c) < 90) {
                    red++;
                }
            }
        }
        assertTrue("red pixels " + red, red > 300);
    }

    @Test
    public void aTabAddedForTheFirstTimeHidesTheOtherTabsFragment() {
        DecorateActivity decorate = start(0);
        decorate.findViewById(R.id.fragment_decals).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(decorate.photoFrameFragment.isHidden());

        decorate = start(1);
        decorate.findViewById(R.id.fragment_photo_frame).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(decorate.stickerFragment.isHidden());
    }

    @Test
    public void aFrameCanBeUnpackedAgainOverItsOldFiles() throws Exception {
        File zip = new File(context.getCacheDir(), "frame.zip");
        for (int i = 0; i < 2; i++) {
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
                out.putNextEntry(new ZipEntry("frame.png"));
                out.write(new byte[]{(byte) i});
                out.closeEntry();
            }
            assertTrue(FrameUtils.unzip(zip.getPath(), FrameUtils.getFrameDir(context), 7, true));
        }
        assertEquals(1, new File(FrameUtils.getFrameDir(context), "frame_7/frame.png").length());
        assertTrue(!zip.exists());
    }

    @Test
    public void closeLeavesTheScreen() {
        DecorateActivity decorate = start(2);
        decorate.findViewById(R.id.close_button).performClick();
        assertTrue(decorate.isFinishing());
    }
}
