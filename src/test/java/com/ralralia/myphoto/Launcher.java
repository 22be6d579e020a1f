package com.ralralia.myphoto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program under Robolectric: the manifest's launcher activity, or -Dactivity=&lt;class&gt;
 * with the string extras of -Dextras=key=value[,key=value...] (e.g. a content uri of a sample photo;
 * {external} in a value stands for the external storage folder that holds the sample photos;
 * int:N gives an int extra).
 * It runs each screen's messages and delayed posts, follows the activities that the screen starts,
 * saves a PNG of each screen in target/screens/ and prints the activity with its visible texts.
 * The device and the web around it are the stand-ins of {@link Host}.
 * Run with {@code mvn -q test -Dtest=Launcher}; surefire's default includes leave it out of
 * {@code mvn test}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    private static final int MAX_SCREENS = 8;
    private static final Duration SETTLE = Duration.ofSeconds(3);

    @Test
    public void start() throws Exception {
        String qualifiers = System.getProperty("qualifiers");
        if (qualifiers != null && !qualifiers.isEmpty()) {
            RuntimeEnvironment.setQualifiers(qualifiers);
        }
        Host.start();
        Context app = RuntimeEnvironment.getApplication();
        String name = System.getProperty("activity");
        Intent intent = name != null && !name.isEmpty()
                ? new Intent().setClassName(app, name)
                : firstLauncher(app);
        String extras = System.getProperty("extras");
        if (intent != null && extras != null && !extras.isEmpty()) {
            for (String pair : extras.split(",")) {
                int eq = pair.indexOf('=');
                String value = pair.substring(eq + 1).replace("{external}",
                        android.os.Environment.getExternalStorageDirectory().getAbsolutePath());
                if (value.startsWith("int:")) {
                    intent.putExtra(pair.substring(0, eq), Integer.parseInt(value.substring(4)));
                } else {
                    intent.putExtra(pair.substring(0, eq), value);
                }
            }
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int n = 1; intent != null && n <= MAX_SCREENS; n++) {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().visible().get();
            shadowOf(Looper.getMainLooper()).idle();
            File png = new File(dir, String.format("%02d-%s.png", n, type.getSimpleName()));
            save(activity, png);
            // Delayed posts (a splash's timer) and background loaders run now; a screen that stays
            // is shown again.
            for (int i = 0; i < 30; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(SETTLE.dividedBy(30));
                Thread.sleep(20);
            }
            if (!activity.isFinishing()) {
                save(activity, png);
            }
            System.out.println("screen " + n + ": " + type.getName() + " -> " + png.getAbsolutePath()
                    + "\n  texts: " + visibleTexts(activity.getWindow().getDecorView()));
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** The manifest's first launcher entry (the app's own start; a later one is a second entry). */
    private static Intent firstLauncher(Context app) {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> entries = app.getPackageManager().queryIntentActivities(main, 0);
        return new Intent(main).setClassName(app, entries.get(0).activityInfo.name);
    }

    private static void save(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()),
                Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
