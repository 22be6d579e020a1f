package com.torrorex.photo.collagewiz.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.collagewiz.R2;
import com.torrorex.photo.collagewiz.util.ImageSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The share screen of a saved collage: its thumbnail, and the apps that take the picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareCollageActivityTest {

    @Test
    public void theSavedCollageGoesToThePickedApp() throws Exception {
        Host.start();
        File saved = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/collage.jpg");
        final String[] path = new String[1];
        ImageSaver.save(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888),
                saved.getAbsolutePath(), new ImageSaver.SaveListener() {
                    @Override
                    public void showSaveMessage(String savedPath) {
                        path[0] = savedPath;
                    }

                    @Override
                    public void onSaveResult(ImageSaver.SaveResult result) {
                    }
                });
        CollageActivityTest.waitUntil(() -> path[0] != null);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareCollageActivity.class)
                .putExtra("thumbnail_width", 200).putExtra("thumbnail_height", 100)
                .putExtra("collage_pic_saved_path", path[0]);
        ShareCollageActivity activity = Robolectric.buildActivity(ShareCollageActivity.class, intent).setup().get();
        assertNotNull(((ImageView) activity.findViewById(R2.Id.thumb_collage_iv)).getDrawable());

        activity.findViewById(R2.Id.share_collage_pic_btn).performClick();
        assertEquals("No app can share pictures", ShadowToast.getTextOfLatestToast());

        ResolveInfo app = new ResolveInfo();
        app.activityInfo = new ActivityInfo();
        app.activityInfo.packageName = "org.example.mail";
        app.activityInfo.name = "org.example.mail.Compose";
        app.nonLocalizedLabel = "Mail";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_SEND).setType("image/*"), app);
        activity.findViewById(R2.Id.share_collage_pic_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView targets = (ListView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, targets.getAdapter().getCount());
        targets.performItemClick(null, 0, 0);

        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("org.example.mail.Compose", sent.getComponent().getClassName());
        Uri stream = sent.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString(), stream.toString().substring(0, stream.toString().lastIndexOf('/')));
    }
}
