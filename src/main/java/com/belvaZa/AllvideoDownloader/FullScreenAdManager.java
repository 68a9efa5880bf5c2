/*
 * Builds an AdMob interstitial for a context, starts loading it, and shows it as soon as it has
 * loaded.
 */
package com.belvaZa.AllvideoDownloader;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class FullScreenAdManager {
	public static InterstitialAd loadAdMobInterstitial(Context context) {
		final InterstitialAd iAd = new InterstitialAd(context);
		iAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		iAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
					// The ad is shown from the load callback, so callers only need to call this
					// method and can ignore the returned object.
					if (iAd.isLoaded()) {
						iAd.show();
					}
			}
		});
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		iAd.loadAd(adRequest);
		return iAd;

	}
}
