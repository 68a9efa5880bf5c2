/*
 * Lists the files in the download folder on external storage as a grid and plays a tapped file in
 * VideoPlayerActivity. onCreate starts an interstitial, reads the file names once into fileList,
 * and attaches the adapter only when that read gave an array. Both the adapter and the click
 * listener index the activity's fileList. A click joins FILE_PATH with the tapped name and passes
 * the result as the "path" extra.
 */
package com.belvaZa.AllvideoDownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

public class VideoGriedActivity extends Activity {

	GridView gridView;
	String[] fileList = null;
	/**
	 * FILE_PATH and MEDIA_PATH name the same folder. MEDIA_PATH is used to list the files, and
	 * FILE_PATH to build the paths for thumbnails and playback.
	 */
	String FILE_PATH = Environment.getExternalStorageDirectory() + "/download/";
	String MiME_TYPE = "video/mp4";
	private static final String MEDIA_PATH = Environment.getExternalStorageDirectory() + "/download/";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FullScreenAdManager.loadAdMobInterstitial(this);
		setContentView(R.layout.layout_downloaded_video);

		// This must run before the adapter is set, because it fills fileList.
		updateFileList();
		gridView = (GridView) findViewById(R.id.list);
		if (fileList != null) {
			gridView.setAdapter(new ImageAdapter(this, fileList));
		}

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position,
					long id) {

				
				String videoFilePath = FILE_PATH + fileList[position];
				Intent playingintent = new Intent(VideoGriedActivity.this,
						VideoPlayerActivity.class);
				playingintent.putExtra("path", videoFilePath);
				startActivity(playingintent);
				
				
			}

		});
	}

	public void updateFileList() {
		java.io.File videoFiles = new java.io.File(MEDIA_PATH);
		// getting the video files list from the folder

		if (videoFiles.isDirectory()) {
			// list returns the bare names of every entry in the folder, with no folder prefix, and
			// returns null if the folder cannot be read.
			fileList = videoFiles.list();
		}

		// fileList stays null when the folder is missing or cannot be read. An empty folder gives
		// an empty array, which shows no toast and an empty grid.
		if (fileList == null) {
			Toast.makeText(this, "There is no file", Toast.LENGTH_SHORT).show();
		}
	}

	public class ImageAdapter extends BaseAdapter {
		private Context context;
		private final String[] VideoValues;

		public ImageAdapter(Context context, String[] VideoValues) {
			this.context = context;
			this.VideoValues = VideoValues;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			
			View gridView;

			// A recycled cell is reused when the grid offers one, so only new cells are inflated.
			if (convertView == null) {
				// get layout from singlegrid.xml
				gridView = inflater.inflate(R.layout.singlegrid, null);
			} else {
				gridView = convertView;
			}
			// set value into textview
			TextView textView = (TextView) gridView
					.findViewById(R.id.grid_item_label);
			// The label reads the outer fileList, which is the same array that onCreate passed in
			// as VideoValues.
			textView.setText(fileList[position]);
			// set the video thumbnail
			ImageView imageThumbnail = (ImageView) gridView
					.findViewById(R.id.grid_item_image);

			// Thumbnails are decoded on the UI thread. If a file cannot be decoded, null comes
			// back and the cell shows the placeholder.
			Bitmap bmThumbnail = ThumbnailUtils.createVideoThumbnail(
					FILE_PATH + fileList[position],
					MediaStore.Video.Thumbnails.MINI_KIND);

			if (bmThumbnail != null)
			{
				imageThumbnail.setImageBitmap(bmThumbnail);
			}
			else
			{
				imageThumbnail.setImageResource(android.R.drawable.ic_media_play);
			}

			return gridView;
		}

		@Override
		public int getCount() {
			// The grid size comes from the array passed to the constructor.
			return VideoValues.length;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
	}

}
