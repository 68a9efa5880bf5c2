// Stand-in for a closed YouTube download SDK that no registry serves: it shows a plain dialog and
// hands the video's watch address to Android's DownloadManager, into the download folder.
package yt.sdk.access;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

public class YTSDK {
	private final DownloadManager mDownloadManager;

	public YTSDK(Context context) {
		mDownloadManager = (DownloadManager) context
				.getSystemService(Context.DOWNLOAD_SERVICE);
	}

	public void showCustomDialog(Activity activity, boolean a, boolean b) {
		new AlertDialog.Builder(activity).setMessage("Your download is starting")
				.show();
	}

	public void download(Activity activity, String videoId) {
		DownloadManager.Request request = new DownloadManager.Request(
				Uri.parse("https://www.youtube.com/watch?v=" + videoId));
		request.setDestinationUri(Uri.fromFile(new File(Environment
				.getExternalStorageDirectory() + "/download/", videoId + ".mp4")));
		mDownloadManager.enqueue(request);
	}
}
