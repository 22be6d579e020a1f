package com.torrorex.photo.privacylib.activity;

import static com.torrorex.photo.privacylib.activity.PrivacyActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.privacylib.AppFlags;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.data.PhotoRepository;
import com.torrorex.photo.privacylib.model.MediaRecord;
import com.torrorex.photo.privacylib.util.FileConstants;
import com.torrorex.photo.privacylib.util.PrefUtils;
import com.torrorex.photo.privacylib.util.StringUtils2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Retrieving hidden files that the vault has lost track of. */
@RunWith(RobolectricTestRunner.class)
public class RetrieveActivityTest {

    @Test
    public void aLostHiddenFileComesBackIntoTheVault() throws Exception {
        Host.start();
        Context context = RuntimeEnvironment.getApplication();
        AppFlags.needsReload = false;
        List<MediaRecord> photos = StringUtils2.loadMedia(context, null, false);
        // One photo hidden with its record, and one hidden file whose record is gone.
        MediaRecord known = photos.get(0);
        FileConstants.hide(context, known, PrefUtils.getPrivacyPhotoDir(context));
        PhotoRepository.addRecord(PhotoRepository.KIND_HIDDEN, known);
        File lost = new File(PrefUtils.getPrivacyPhotoDir(context), ".lost.jpg.btowspc");
        Files.copy(new File(photos.get(1).path).toPath(), lost.toPath());

        RetrieveActivity retrieve = Robolectric.buildActivity(RetrieveActivity.class).setup().visible().get();
        waitUntil(() -> retrieve.findViewById(ResourceIds.Id.layout_retrieve_finish).getVisibility() == View.VISIBLE);
        assertEquals("Retrieved 1 files", ((TextView) retrieve.findViewById(ResourceIds.Id.tv_finish)).getText().toString());
        assertEquals(2, FileConstants.getFileList().size());
        MediaRecord found = PhotoRepository.findRecord(context, retrieve.retrievedPhotos.get(0));
        assertEquals(lost.getAbsolutePath(), found.displayName);
        assertEquals("lost.jpg", found.folder);
        assertTrue(AppFlags.needsReload);

        retrieve.findViewById(ResourceIds.Id.btn_ok).performClick();
        assertEquals("1 files were added to your private photos", ShadowToast.getTextOfLatestToast());
        assertTrue(retrieve.isFinishing());
    }
}
