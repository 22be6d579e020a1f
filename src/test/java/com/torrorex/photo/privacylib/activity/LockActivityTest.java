package com.torrorex.photo.privacylib.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.ralralia.myphoto.Host;
import com.torrorex.photo.privacylib.AppFlags;
import com.torrorex.photo.privacylib.ResourceIds;
import com.torrorex.photo.privacylib.model.PathInfo;
import com.torrorex.photo.privacylib.util.LockTimePrefs;
import com.torrorex.photo.privacylib.util.PasswordPrefs;
import com.torrorex.photo.privacylib.util.PrivateDirs;
import com.torrorex.photo.privacylib.view.CameraPreview;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.time.Duration;

/** The vault's PIN screen: first PIN, real and fake PIN, lockout with intruder photo, forgotten PIN. */
@RunWith(RobolectricTestRunner.class)
public class LockActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.start();
        AppFlags.resetPasswordPending = false;
        AppFlags.lockPending = false;
    }

    private static ActivityController<LockActivity> lock(int type) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LockActivity.class);
        if (type >= 0) {
            intent.putExtra("start_lock_type", type);
        }
        return Robolectric.buildActivity(LockActivity.class, intent).setup();
    }

    private static void type(Activity activity, String pin) {
        int[] keys = {ResourceIds.Id.btn_num0, ResourceIds.Id.btn_num1, ResourceIds.Id.btn_num2, ResourceIds.Id.btn_num3,
                ResourceIds.Id.btn_num4, ResourceIds.Id.btn_num5, ResourceIds.Id.btn_num6, ResourceIds.Id.btn_num7,
                ResourceIds.Id.btn_num8, ResourceIds.Id.btn_num9};
        for (char c : pin.toCharArray()) {
            activity.findViewById(keys[c - '0']).performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(ResourceIds.Id.tv_num_title)).getText().toString();
    }

    private static void savePins(String pin, String fake) {
        PasswordPrefs.savePassword(RuntimeEnvironment.getApplication(), pin);
        if (fake != null) {
            PasswordPrefs.saveFakePassword(RuntimeEnvironment.getApplication(), fake);
        }
        PasswordPrefs.saveQuestion(RuntimeEnvironment.getApplication(), "In which city were you born?");
        PasswordPrefs.saveAnswer(RuntimeEnvironment.getApplication(), "Lyon");
    }

    @Test
    public void firstUseSetsThePinTwiceThenAsksForTheQuestion() {
        LockActivity activity = lock(-1).get();
        assertEquals("Set a 4-digit PIN", title(activity));
        type(activity, "2580");
        assertEquals("Confirm the new PIN", title(activity));
        type(activity, "2580");

        assertEquals("2580", PasswordPrefs.load(activity).name);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetQuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("open_question_type", -1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void realPinOpensTheVaultAndFakePinTheDecoy() {
        savePins("1234", "5678");
        LockActivity real = lock(-1).get();
        type(real, "1234");
        Intent vault = shadowOf(real).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), vault.getComponent().getClassName());
        assertEquals(0, vault.getIntExtra("privacy_type", -1));

        LockActivity fake = lock(-1).get();
        type(fake, "5678");
        Intent decoy = shadowOf(fake).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), decoy.getComponent().getClassName());
        assertEquals(1, decoy.getIntExtra("privacy_type", -1));
    }

    @Test
    public void threeWrongPinsLockFor30SecondsAndSaveAnIntruderPhoto() {
        savePins("1234", null);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        LockActivity activity = lock(-1).get();
        type(activity, "1111");
        type(activity, "2222");
        activity.findViewById(ResourceIds.Id.btn_num3).performClick();
        activity.findViewById(ResourceIds.Id.btn_num3).performClick();
        activity.findViewById(ResourceIds.Id.btn_num3).performClick();
        activity.findViewById(ResourceIds.Id.btn_num3).performClick();
        assertNotNull(LockTimePrefs.getLockTime(activity));

        // The front camera's preview gets its surface, and a second later it takes the picture.
        CameraPreview preview = (CameraPreview) ((LinearLayout) activity.findViewById(ResourceIds.Id.camera_view)).getChildAt(0);
        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertFalse(activity.findViewById(ResourceIds.Id.btn_num1).isEnabled());
        assertTrue(title(activity), title(activity).endsWith("s until you can try again"));
        File[] photos = new File(PrivateDirs.getInvadePhotoDir(activity)).listFiles();
        assertEquals(1, photos.length);

        // The intruder photos screen lists it.
        InvadeActivity invade = Robolectric.buildActivity(InvadeActivity.class).setup().visible().get();
        GridView grid = (GridView) invade.findViewById(ResourceIds.Id.invade_gridview);
        assertEquals(1, ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter().getCount());

        // Reopened during the lockout, the screen stays locked; after 30 s the keys work again.
        LockActivity again = lock(-1).get();
        assertFalse(again.findViewById(ResourceIds.Id.btn_num1).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        assertTrue(again.findViewById(ResourceIds.Id.btn_num1).isEnabled());
        assertEquals("Enter your PIN", title(again));
    }

    @Test
    public void forgottenPinIsResetAfterTheRightAnswer() {
        savePins("1234", null);
        ActivityController<LockActivity> controller = lock(-1);
        LockActivity activity = controller.get();
        activity.findViewById(ResourceIds.Id.btn_num_forget).performClick();
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(1, ask.getIntExtra("open_question_type", -1));

        SetQuestionActivity question = Robolectric.buildActivity(SetQuestionActivity.class, ask).setup().get();
        EditText answer = (EditText) question.findViewById(ResourceIds.Id.activity_set_question_answer_edittext);
        answer.setText("Paris");
        question.findViewById(ResourceIds.Id.activity_set_question_submit_button).performClick();
        assertFalse(question.isFinishing());
        answer.setText("Lyon");
        question.findViewById(ResourceIds.Id.activity_set_question_submit_button).performClick();
        assertTrue(question.isFinishing());

        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals("Set a 4-digit PIN", title(activity));
        type(activity, "9999");
        type(activity, "9999");
        assertEquals("9999", PasswordPrefs.load(activity).name);
        assertEquals(PrivacyActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theGallerySettingsAskForThePinThenOpenTheVaultSettings() {
        savePins("1234", null);
        LockActivity activity = lock(4).get();
        type(activity, "1234");
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), settings.getComponent().getClassName());

        SetPwdActivity rows = Robolectric.buildActivity(SetPwdActivity.class, settings).setup().get();
        rows.findViewById(ResourceIds.Id.change_pwd_relativelayout).performClick();
        assertEquals(2, shadowOf(rows).getNextStartedActivity().getIntExtra("start_lock_type", -1));
        rows.findViewById(ResourceIds.Id.fake_pwd_relativelayout).performClick();
        assertEquals(1, shadowOf(rows).getNextStartedActivity().getIntExtra("start_lock_type", -1));
        rows.findViewById(ResourceIds.Id.pwd_question_relativelayout).performClick();
        assertEquals(0, shadowOf(rows).getNextStartedActivity().getIntExtra("open_question_type", -1));
        rows.findViewById(ResourceIds.Id.invade_relativelayout).performClick();
        assertEquals(InvadeActivity.class.getName(), shadowOf(rows).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void screenOffLocksTheVaultAndBackOnTheLockLeavesIt() {
        savePins("1234", null);
        ActivityController<PrivacyActivity> vault = Robolectric.buildActivity(PrivacyActivity.class).setup();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        vault.pause().resume();
        Intent relock = shadowOf(vault.get()).getNextStartedActivity();
        assertEquals(LockActivity.class.getName(), relock.getComponent().getClassName());
        assertEquals(3, relock.getIntExtra("start_lock_type", -1));

        LockActivity activity = Robolectric.buildActivity(LockActivity.class, relock).setup().get();
        assertEquals("Enter your PIN", title(activity));
        activity.onBackPressed();
        assertTrue(vault.get().isFinishing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void fakePinEqualToThePinIsRefusedAndTheOtherWayRound() {
        savePins("1234", null);
        LockActivity fake = lock(1).get();
        type(fake, "1234");
        type(fake, "1234");
        assertEquals("The fake PIN must differ from the PIN", title(fake));
        assertNull(PasswordPrefs.load(fake).path);

        type(fake, "4321");
        type(fake, "4321");
        assertEquals("4321", PasswordPrefs.load(fake).path);

        LockActivity change = lock(2).get();
        type(change, "4321");
        type(change, "4321");
        assertEquals("The PIN must differ from the fake PIN", title(change));
        PathInfo pins = PasswordPrefs.load(change);
        assertEquals("1234", pins.name);
    }
}
