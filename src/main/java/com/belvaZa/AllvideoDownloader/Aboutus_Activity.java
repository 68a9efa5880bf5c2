/*
 * Shows the about screen and opens the privacy policy screen from it.
 */
package com.belvaZa.AllvideoDownloader;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class Aboutus_Activity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_aboutus);
		TextView tvPrivacyPolicies = (TextView) findViewById(R.id.tvPrivacyPolicies);
		// Tapping the privacy text starts PrivacyPolicies_Activity on top of this screen, so
		// pressing back returns here.
		tvPrivacyPolicies.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent PrivacyPolicies_intent = new Intent(Aboutus_Activity.this,
						PrivacyPolicies_Activity.class);
				startActivity(PrivacyPolicies_intent);
			}
		});
	}
}
