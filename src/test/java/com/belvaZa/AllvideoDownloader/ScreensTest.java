/*
 * Robolectric checks of the navigation screens: the launcher entry, the home screen's buttons, and
 * the about screen's link to the privacy text. Each click is read back with
 * getNextStartedActivity, which hands back the started intents one at a time in order. That way
 * every click is checked against the intent it produced.
 */
package com.belvaZa.AllvideoDownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void launcherOpensHomeWhoseButtonsGoWhereTheySay() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.belvaZa.AllvideoDownloader");
		// The package's launcher intent must resolve to Index_Activity.
		assertEquals(Index_Activity.class.getName(), launch.getComponent().getClassName());
		Index_Activity home = Robolectric.buildActivity(Index_Activity.class, launch).setup().get();
		assertTrue(home.findViewById(R.id.adView) instanceof AdView);
		// The first line logged under the AppEventsLogger tag must be the home screen's event
		// name.
		assertEquals("youtube Video Downloader", ShadowLog.getLogsForTag("AppEventsLogger").get(0).msg);

		ShadowActivity shadow = shadowOf(home);
		// buttons and screens are paired by index, so the i-th button must start the i-th class;
		// both arrays must stay the same length and in the same order.
		int[] buttons = { R.id.btn_downloaderforfb, R.id.btn_downloaderfortub, R.id.btn_downloadedvideos,
				R.id.btn_aboutus, R.id.btn_privacy };
		Class<?>[] screens = { FBVideoDownloader_Activity.class, Video_ListActivity.class, VideoGriedActivity.class,
				Aboutus_Activity.class, PrivacyPolicies_Activity.class };
		for (int i = 0; i < buttons.length; i++) {
			home.findViewById(buttons[i]).performClick();
			Intent started = shadow.getNextStartedActivity();
			assertEquals(screens[i].getName(), started.getComponent().getClassName());
			// A non-null resolveActivity means the target is declared in the manifest, not merely
			// named in the intent.
			assertNotNull(home.getPackageManager().resolveActivity(started, 0));
		}

		home.findViewById(R.id.btn_share).performClick();
		Intent chooser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		// The shared text must end with the store page address of this package.
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
				.endsWith("https://play.google.com/store/apps/details?id=com.belvaZa.AllvideoDownloader"));

		home.findViewById(R.id.btn_moreapps).performClick();
		Intent browser = shadow.getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("play.google.com", browser.getData().getHost());
	}

	@Test
	public void aboutOpensThePrivacyPolicyWithItsText() {
		Aboutus_Activity about = Robolectric.buildActivity(Aboutus_Activity.class).setup().get();
		about.findViewById(R.id.tvPrivacyPolicies).performClick();
		Intent next = shadowOf(about).getNextStartedActivity();
		// The privacy screen is built from the exact intent the about screen started, so whatever
		// that intent carries is what the screen receives.
		PrivacyPolicies_Activity privacy = Robolectric.buildActivity(PrivacyPolicies_Activity.class, next).setup()
				.get();
		assertEquals(privacy.getString(R.string.privacy),
				((TextView) privacy.findViewById(R.id.tv_privacy)).getText().toString());
	}
}
