/*
 * Base dialog that, from its constructor, removes the title and makes its window full screen,
 * drawable behind the system bars and, on KitKat or later, translucent under the navigation bar.
 * onCreate then applies sticky immersive flags to the decor view. An attached flag tracks window
 * attachment, so dismissIfAttached only dismisses a dialog that is both attached and showing.
 */
package com.torrorex.photo.albumjourney.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BaseDialog extends Dialog {
  protected Context context;
  protected boolean attached = false;

  public BaseDialog(Context context, int themeResId) {
    super(context, themeResId);
    this.context = context;
    // requestWindowFeature must come before any content is set, so it runs in the constructor,
    // ahead of setContentView in subclasses.
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setupWindow();
  }



  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    applyImmersiveMode(getWindow());
  }


  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
  }

  @Override
  public void onDetachedFromWindow() {
    attached = false;
    super.onDetachedFromWindow();
  }

  /**
   * Dismissing only while attached keeps dismiss from being called on a dialog whose window has
   * been detached.
   */
  protected void dismissIfAttached() {
    if (attached) {
      if (isShowing())
        dismiss();
    }
  }
    public void setupWindow() {
        {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            // FLAG_FULLSCREEN is OR-ed into the existing flags so other window flags stay set.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(params);
        }
        {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        {
            if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            }
        }

    }

    // Hides the status and navigation bars in sticky immersive mode.
    public static void applyImmersiveMode(Window target) {
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
            View decorView = target.getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    |View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    |View.SYSTEM_UI_FLAG_FULLSCREEN
                    |View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            // When the decor view already has exactly these flags, nothing is reset, which avoids
            // a redundant system UI update.
            if(uiOptions == decorView.getSystemUiVisibility()){
                return;
            }
            decorView.setSystemUiVisibility(uiOptions);
        }
    }

  public interface DismissCallback {
    void onDismiss();
  }
}
