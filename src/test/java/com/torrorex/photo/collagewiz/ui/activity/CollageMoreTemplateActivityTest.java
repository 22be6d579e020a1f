package com.torrorex.photo.collagewiz.ui.activity;

import static com.torrorex.photo.collagewiz.ui.activity.CollageActivityTest.open;
import static com.torrorex.photo.collagewiz.ui.activity.CollageActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.collagewiz.R2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** More templates: the list from the server, a download, and the collage screen listing it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CollageMoreTemplateActivityTest {

    @Test
    public void aDownloadedTemplateJoinsTheCollageStrip() throws Exception {
        Host.start();
        CollageActivity collage = open(2);
        RecyclerView strip = (RecyclerView) collage.findViewById(R2.Id.recyclerView);
        int before = strip.getAdapter().getItemCount();
        strip.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult more = shadowOf(collage).getNextStartedActivityForResult();
        assertEquals(CollageMoreTemplateActivity.class.getName(), more.intent.getComponent().getClassName());
        assertEquals(2, more.intent.getIntExtra("downloaded_template_grid_count", 0));
        assertEquals(1, more.intent.getIntExtra("downloaded_template_cid", 0));

        CollageMoreTemplateActivity activity = Robolectric.buildActivity(CollageMoreTemplateActivity.class, more.intent)
                .setup().visible().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R2.Id.recyclerView);
        waitUntil(() -> list.getAdapter() != null && list.findViewHolderForAdapterPosition(0) != null);
        assertEquals(2, list.getAdapter().getItemCount());
        TextView download = (TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R2.Id.collage_download_frame_tv);
        assertEquals("Download", download.getText().toString());
        download.performClick();
        File descriptor = new File(activity.getFilesDir(), "collage_templates/template_1/template.json");
        waitUntil(() -> "Downloaded".equals(((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R2.Id.collage_download_frame_tv)).getText().toString()));
        assertTrue(descriptor.isFile());
        assertTrue(!new File(activity.getFilesDir(), "collage_templates/1.zip").exists());

        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertTrue(result.getBooleanExtra("has_download_template", false));
        shadowOf(collage).receiveResult(more.intent, Activity.RESULT_OK, result);
        waitUntil(() -> strip.getAdapter().getItemCount() == before + 1);
    }
}
