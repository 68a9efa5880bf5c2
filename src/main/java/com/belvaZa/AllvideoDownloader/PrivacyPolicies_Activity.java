/*
 * Shows the privacy policy in a single text view, taking the text from the privacy string
 * resource.
 */
package com.belvaZa.AllvideoDownloader;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class PrivacyPolicies_Activity extends Activity {

	String str_filedata;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pp);

		TextView tv_privacy = (TextView) findViewById(R.id.tv_privacy);

		// Because the text comes from resources, it can be localised per language.
		tv_privacy.setText(getResources().getString(R.string.privacy));

		

	}

	

}
