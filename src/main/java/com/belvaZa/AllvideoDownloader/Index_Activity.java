/*
 * Home screen that loads a banner ad, initialises the Facebook SDK and logs one app event when it
 * is created. onButtonClick then chooses an action by the id of the clicked view: it opens the
 * Facebook or YouTube downloader, the downloaded-videos grid, the about or privacy screen, a share
 * chooser with a store link, or a browser on the developer page.
 */
package com.belvaZa.AllvideoDownloader;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class Index_Activity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.index_activity);
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);
		FacebookSdk.sdkInitialize(getApplicationContext());
		AppEventsLogger.newLogger(this).logEvent("youtube Video Downloader");
		
		
	}

	/**
	 * Ids that match no case fall through to default and do nothing.
	 */
	public void onButtonClick(View view) {
		switch (view.getId()) {
		case R.id.btn_downloaderforfb:

			Intent fb_intent = new Intent(this, FBVideoDownloader_Activity.class);
			startActivity(fb_intent);

			break;

		case R.id.btn_downloaderfortub:
			Intent tube_intent = new Intent(this, Video_ListActivity.class);
			startActivity(tube_intent);

			break;

		case R.id.btn_downloadedvideos:
			Intent downloadedvideo = new Intent(this,
					VideoGriedActivity.class);
			startActivity(downloadedvideo);

			break;

		case R.id.btn_aboutus:
			Intent aboutintent = new Intent(this, Aboutus_Activity.class);
			startActivity(aboutintent);

			break;
		case R.id.btn_share:

			// The store link is built from this app's package name, so it points at whichever
			// package runs the code.
			String shareText = "I just found this beautiful  App  \"All Video Downloader \" on Play Store- Download Free Now"
					+ "\n https://play.google.com/store/apps/details?id="
					+ this.getPackageName();
			Intent shareIntent = new Intent(Intent.ACTION_SEND);
			shareIntent.setType("text/plain");
			shareIntent.putExtra(Intent.EXTRA_SUBJECT, "All Video Downloader");
			shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
			// The chooser lets the user pick the sharing app on every share instead of falling
			// back to a saved default.
			startActivity(Intent.createChooser(shareIntent, "Share via"));
			break;
		case R.id.btn_moreapps:
			// Developer page on the Play Store
			String link = "https://play.google.com/store/apps/developer?id=Example+Developer";
			Intent browserIntent = new Intent(Intent.ACTION_VIEW,
					Uri.parse(link));
			startActivity(browserIntent);
			break;

		case R.id.btn_privacy:
			Intent PrivacyPolicies_intent = new Intent(this,
					PrivacyPolicies_Activity.class);
			startActivity(PrivacyPolicies_intent);
			break;

		default:
			break;
		}

	}

	

}
