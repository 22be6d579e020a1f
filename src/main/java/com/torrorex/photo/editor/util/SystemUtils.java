/*
 * Static helpers shared across the editor for memory sizing, locale checks, paced sleeps, click
 * throttling, window and system UI flags, alert dialogs, and CPU and native library handling. Each
 * method stands alone; the only state they share is the timestamp of the last accepted click,
 * guarded by the class lock in isRepeatClick.
 */
package com.torrorex.photo.editor.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.torrorex.photo.editor.ResourceIds;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.Locale;
import java.util.Random;

public final class SystemUtils {
    private final static String TAG = SystemUtils.class.getSimpleName();

    /**
     * 获取可用的最大内存
     */
    public static long getMaxMemory() {
        return Runtime.getRuntime().maxMemory();
    }

    public static final int MAX_CACHE_SIZE = (int)(100 * 1024 * 1024);

    /**
     * 计算进程内内存缓存
     */
    public static int getCacheSize() {
        // A third of the heap limit, capped at MAX_CACHE_SIZE (100 MiB): a 256 MiB heap gives
        // about 85 MiB, while a 512 MiB heap would give about 170 MiB and is cut to 104,857,600
        // bytes.
        int memoryClass = (int)(getMaxMemory() / 3);
        return memoryClass > MAX_CACHE_SIZE ? MAX_CACHE_SIZE : memoryClass;
    }

    /**
     * 是否为中文
     */
    public static boolean isChinese() {
        // Compares only the language code with that of Locale.SIMPLIFIED_CHINESE, so any Chinese
        // locale counts, whatever its region or script.
        String language = getLanguage2();
        return language.equalsIgnoreCase(java.util.Locale.SIMPLIFIED_CHINESE.getLanguage());
    }

    public static String getLanguage2() {
        return Locale.getDefault().getLanguage();
    }

    public static final long MIN_DELAY_MS = 6;
    /**
     * 线程等待
     * @param ms
     */
    public static void sleep(long ms) {
        // An interrupt ends the wait early and is only logged; the method then returns normally.
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    /**
     * 睡眠等待一定时间
     * @param index
     */
    public static void sleepByIndex(int index)
    {
        // Higher indices pause for less time: 50 sleeps 35 ms, 250 sleeps 30 ms, 1500 sleeps 10 ms
        // and anything above 2000 sleeps 5 ms; zero and negative indices fall in the first band.
        if (index <=100){
            SystemUtils.sleep(35);
        }
        else if (index <=300){
            SystemUtils.sleep(30);
        }
        else if (index <=500){
            SystemUtils.sleep(25);
        }
        else if (index <=800){
            SystemUtils.sleep(20);
        }
        else if (index <=1000){
            SystemUtils.sleep(15);
        }
        else if (index <=2000){
            SystemUtils.sleep(10);
        }
        else {
            SystemUtils.sleep(5);
        }
    }


    /**
     * With dif false the index is ignored and the pause is the 5 ms floor of sleepByIndex.
     */
    public static void sleepIf(int index, boolean dif){
        if(dif){
            sleepByIndex(index);
        } else {
            SystemUtils.sleep(5);
        }
    }


    /**
     * 判断包名的APK是否安装
     * @param context 上下文对象
     * @param packageName 应用程序包名
     * @return 安装返回true，否则false
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        // getPackageInfo throws NameNotFoundException for an unknown package; that case is logged
        // and leaves packageInfo null, so the result is false.
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * 判断是否快速点击,过滤重复点击
     * @return false 表示不是快速点击  true 表示快速点击
     */
    private static long lastClickTime;

    /**
     * Class-wide throttle shared by every caller: the stored time moves only on an accepted click,
     * so clicks at 0, 600 and 1100 ms give false, true, false, the last being 1100 ms after the
     * first accepted one. Math.abs also treats a clock set back by under a second as a repeat.
     */
    public synchronized static boolean isRepeatClick() {
        long time = System.currentTimeMillis();
        if (Math.abs(time - lastClickTime) < 1000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * 进入全屏模式
     */
    public static void enableFullScreen(Window window) {

        // The full-screen bit is set on the attributes and written back, then layout-no-limits
        // lets the window extend outside the screen; API 19 and up also get a translucent
        // navigation bar.
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        window.setAttributes(attrs);
        window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        }
    }

    /**
     * 进入非全屏模式
     */
    public static void disableFullScreen(Window window) {

        // Undoes enableFullScreen except for the translucent navigation flag, which stays set.
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        window.setAttributes(attrs);
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void hideSystemBars(Window window) {
        // The value is written only when it differs from the current one, so a repeated call
        // causes no system UI update.
        if (Build.VERSION.SDK_INT >= 19) {
            View vDecor = window.getDecorView();
            if (5894 != vDecor.getSystemUiVisibility())
                vDecor.setSystemUiVisibility(5894);
        }
    }

    public static void setLowProfile(View view) {
        try {
            // Only a view whose visibility flags are all clear gets the new value; any exception
            // is swallowed.
            if ((view != null) && (view.getSystemUiVisibility() == 0))
                view.setSystemUiVisibility(1);
        } catch (Exception localException) {
        }
    }

    @TargetApi(16)
    public static void setLayoutFullScreen(Window window) {
        // Lets content lay out behind the status and navigation bars without hiding them; below
        // API 16 nothing happens.
        if (Build.VERSION.SDK_INT >= 16) {
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            decorView.setSystemUiVisibility(option);
        }
    }

    /**
     * The OK button has no listener, so it only closes the dialog.
     */
    public static void showAlert(Context context) {
        new AlertDialog.Builder(context)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(context.getString(ResourceIds.String.edit_tip_noextsdw))
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    /**
     * OK hands the activity to ActivityExitListener; Cancel only closes the dialog.
     */
    public static void showExitDialog(Activity context) {
        new AlertDialog.Builder(context)
                .setTitle(android.R.string.dialog_alert_title)
                .setMessage(context.getString(ResourceIds.String.edit_tip_noextsdw_5))
                .setPositiveButton(android.R.string.ok,
                        new ActivityExitListener(context))
                .setNegativeButton(android.R.string.cancel, null).show();
    }

    public static boolean isNonV7Cpu() {
        String abi = Build.CPU_ABI;
        // armeabi-v7a (match at index 8) gives false, arm64-v8a (no match, -1) gives true, and an
        // empty ABI gives false.
        return !TextUtils.isEmpty(abi) && abi.indexOf("v7a") <= 0;
    }

    /**
     * A copy already in the files dir is reused and never refreshed; a missing asset or failed
     * copy throws inside the try, is logged, and System.load is then skipped.
     */
    public static void loadNativeLibrary(Context context, String name) {
        File file = new File(context.getFilesDir(), name);
        try {
            // The library ships as the app's asset of the same name and is copied out on first use.
            if (!file.exists()) {
                FileUtils.saveStream(context.getAssets().open(name), file);
            }
            System.load(file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a value from 200 to 399 inclusive.
     */
    public static int randomDelay() {
        return 200 + nextRandom(200);
    }

    /**
     * range must be positive, since Random.nextInt rejects zero or less; a fresh Random is built
     * on every call.
     */
    public static int nextRandom(int range) {
        Random random = new Random();
        return random.nextInt(range);
    }

    /**
     * 清理内存
     */
    public static void releaseMemory() {
        // Empties Universal Image Loader's in-memory cache first so those bitmaps can be
        // collected, then asks for a collection and finalization, which the VM may ignore.
        ImageLoader.getInstance().clearMemoryCache();
        System.gc();
        System.runFinalization();
    }

    /**
     * ActivityFullscreen
     * fullscreen为true时非全屏，false时为全屏
     */
    public static void setActivityFullScreen(Activity context, boolean fullscreen) {
        // The true branch matches disableFullScreen and the false branch matches enableFullScreen
        // without its translucent navigation flag.
        if (fullscreen) {
            WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            context.getWindow().setAttributes(attrs);
            context.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            WindowManager.LayoutParams attrs = context.getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            context.getWindow().setAttributes(attrs);
            context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
    }
}
