/*
 * Reports through ConnectivityManager whether a Wi-Fi or mobile data connection is up, and which
 * one; no other network types are queried.
 */
package com.ralralia.photo.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
	/**
	 * Return codes of getNetworkType, one for each case it distinguishes.
	 */
	public static int TYPE_WIFI=1;
	public static int TYPE_MOBILE=0;
	public static int TYPE_NONE=-1;

	/**
	 * True when Wi-Fi is connected; mobile data is queried only when Wi-Fi is not connected.
	 */
	public static boolean isNetworkAvailable(Context context){
	    ConnectivityManager manager = (ConnectivityManager)
	    context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo wifiNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    boolean isAvailable = (wifiNetwork != null && wifiNetwork.isConnected());
	    if(!isAvailable){
	    	NetworkInfo mobileNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
		    isAvailable = (mobileNetwork != null && mobileNetwork.isConnected());
	    }
	    
	    return isAvailable;
	}
	
	/**
	 * Wi-Fi is checked first, so with both connected the result is TYPE_WIFI; TYPE_NONE when
	 * neither is connected.
	 */
	public static int getNetworkType(Context context){
	    ConnectivityManager manager = (ConnectivityManager)
	    context.getSystemService(Context.CONNECTIVITY_SERVICE);
	    
	    NetworkInfo wifiNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
	    if((wifiNetwork != null && wifiNetwork.isConnected())){
	    	return TYPE_WIFI;
	    }else{
	    	NetworkInfo mobileNetwork = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    	if(mobileNetwork != null && mobileNetwork.isConnected()){
	    		return TYPE_MOBILE;
	    	}
	    }
	    return TYPE_NONE;
	}
}
