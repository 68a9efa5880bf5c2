/*
 * Plays one local video whose path arrives in the "path" intent extra, with standard media
 * controls, a banner ad and an interstitial.
 */
package com.belvaZa.AllvideoDownloader;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.SurfaceView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class VideoPlayerActivity extends Activity {
	Uri vidFile;
	String videopath;
	VideoView video_player_view;
	DisplayMetrics dm;
	MediaController media_Controller;
	SurfaceView sur_View;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FullScreenAdManager.loadAdMobInterstitial(this);
		setContentView(R.layout.video_playing);
		
		videopath = getIntent().getStringExtra("path");
		vidFile = Uri.parse("file://" + videopath);
		
		// getInit reads vidFile, so it has to run after the URI is built.
		getInit();

	}

	public void getInit() {
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);
		
		video_player_view = (VideoView) findViewById(R.id.video_player_view);
		video_player_view.setVideoURI(vidFile);
		video_player_view.setMediaController(new MediaController(this));
		video_player_view.setVisibility(VideoView.VISIBLE);
		video_player_view.bringToFront();
		video_player_view.requestFocus();
		// Playback starts at once, and the attached MediaController lets the user pause or seek.
		video_player_view.start();
	}

}
