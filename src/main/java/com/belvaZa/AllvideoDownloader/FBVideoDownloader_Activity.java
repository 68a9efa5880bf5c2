/*
 * Takes a link typed by the user and queues it with the system DownloadManager. The file is saved
 * in the download folder of external storage, named after the link's last path segment.
 */
package com.belvaZa.AllvideoDownloader;

import android.app.Activity;
import android.app.DownloadManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

/**
 * Downloads a Facebook video from its link into the download folder that VideoGriedActivity lists.
 */
public class FBVideoDownloader_Activity extends Activity {
	EditText edt_link;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fbdownloader);
		edt_link = (EditText) findViewById(R.id.edt_link);
	}

	public void onDownloadClick(View v) {
		String link = edt_link.getText().toString().trim();
		// The text is trimmed first, so a whitespace-only entry counts as empty and only marks the
		// field with an error; nothing is queued.
		if (link.isEmpty()) {
			edt_link.setError("Required");
		} else {
			Uri uri = Uri.parse(link);
			DownloadManager.Request request = new DownloadManager.Request(uri);
			// getLastPathSegment leaves out the query, so a link ending in /v/t42/clip123.mp4?dl=1
			// is saved as download/clip123.mp4.
			request.setDestinationUri(Uri.fromFile(new File(Environment
					.getExternalStorageDirectory() + "/download/", uri
					.getLastPathSegment())));
			((DownloadManager) getSystemService(DOWNLOAD_SERVICE))
					.enqueue(request);
			Toast.makeText(this, "Download started", Toast.LENGTH_SHORT).show();
		}
	}
}
