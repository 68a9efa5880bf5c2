/*
 * Keeps one app-wide YTSDK, built from the application context on the first initilizeYTSDK call;
 * getYTSDK returns null before that call.
 */
package com.Utils;

import android.content.Context;

import yt.sdk.access.YTSDK;

/**
 * Holds the app's one YTSDK.
 */
public class YTSDKUtils {
	private static YTSDK ytsdk;

	public static void initilizeYTSDK(Context context) {
		if (ytsdk == null) {
			ytsdk = new YTSDK(context.getApplicationContext());
		}
	}

	public static YTSDK getYTSDK() {
		return ytsdk;
	}
}
