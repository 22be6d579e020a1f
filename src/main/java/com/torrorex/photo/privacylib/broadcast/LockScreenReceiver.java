package com.torrorex.photo.privacylib.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.torrorex.photo.privacylib.AppFlags;

/**
 * Marks the vault as locked when the screen turns off, so the next vault screen that resumes
 * asks for the PIN again.
 */
public class LockScreenReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            AppFlags.lockPending = true;
        }
    }

    public void register(Context context) {
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }
}
