/*
 * A broadcast receiver that reads the current Wi-Fi and mobile states from ConnectivityManager and
 * starts NetworkSyncHelper.sync only when Wi-Fi is connected.
 */
package com.ralralia.photo.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;

import com.ralralia.photo.media.NetworkSyncHelper;

public class NetWorkReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Either state stays null when the device reports no network of that type.
		State wifiState = null;
		State mobileState = null;
		NetworkInfo wifiInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		if (wifiInfo != null) {
			wifiState = wifiInfo.getState();
		}
		NetworkInfo mobileInfo = connectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		if (mobileInfo != null) {
			mobileState = mobileInfo.getState();
		}

		// The first two branches match only when both states are known and Wi-Fi is down. They do
		// nothing, so a device that is mobile-only or fully offline never syncs.
		if (wifiState != null && mobileState != null
				&& State.CONNECTED != wifiState
				&& State.CONNECTED == mobileState) {
			// only the mobile network is connected: nothing to do
		} else if (wifiState != null && mobileState != null
				&& State.CONNECTED != wifiState
				&& State.CONNECTED != mobileState) {
			// no network is connected: nothing to do
		} else if (wifiState != null && State.CONNECTED == wifiState) {
			// Reached whenever Wi-Fi is connected, whatever the mobile state is and whether or not
			// mobile info exists.
			NetworkSyncHelper.sync(context);
		}
	}

}
