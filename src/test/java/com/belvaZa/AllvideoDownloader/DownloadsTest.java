/*
 * Robolectric tests of the downloaded-file side of the app: the link download screen, the grid of
 * files in the download folder, and the player the grid opens. Each test runs with external
 * storage pointed at target/sdcard, so the app's external-storage-plus-/download/ paths land in
 * the folder field. The @Before step empties and removes that folder before every test.
 */
package com.belvaZa.AllvideoDownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class DownloadsTest {
	// VideoGriedActivity keeps its folder in a static field, so every test here uses one storage.
	private final File folder = new File("target/sdcard/download").getAbsoluteFile();

	@Before
	public void emptyStorage() {
		ShadowEnvironment.setExternalStorageDirectory(folder.getParentFile().toPath());
		if (folder.exists()) {
			for (File file : folder.listFiles()) {
				file.delete();
			}
			// The folder itself is removed, not just its files, so a test can see the case where
			// no download folder exists at all.
			folder.delete();
		}
	}

	@Test
	public void facebookLinkIsDownloadedIntoTheFolderAndAnEmptyOneRefused() {
		FBVideoDownloader_Activity activity = Robolectric.buildActivity(FBVideoDownloader_Activity.class).setup().get();
		EditText link = activity.findViewById(R.id.edt_link);
		// The download button is found as the second child of the link field's parent, so this
		// test depends on the layout keeping that order.
		View download = ((ViewGroup) link.getParent()).getChildAt(1);
		download.performClick();
		assertEquals("Required", link.getError().toString());

		link.setText("https://video.example.com/v/t42/clip123.mp4?dl=1");
		download.performClick();
		ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
		assertEquals(1, downloads.getRequestCount());
		DownloadManager.Request request = downloads.getRequest(0);
		assertEquals("https://video.example.com/v/t42/clip123.mp4?dl=1", shadowOf(request).getUri().toString());
		// The query of the link is not part of the saved name: the file is clip123.mp4, not
		// clip123.mp4?dl=1.
		assertEquals(new File(folder, "clip123.mp4").getPath(), shadowOf(request).getDestination().getPath());
	}

	@Test
	public void gridShowsTheDownloadedFilesAndPlaysTheTappedOne() throws Exception {
		folder.mkdirs();
		new File(folder, "first.mp4").createNewFile();
		new File(folder, "second.mp4").createNewFile();
		String first = new File(folder, "first.mp4").getAbsolutePath();
		// Only first.mp4 gets metadata and a frame at 1 s (1000000 µs). second.mp4 has none, and
		// the recycled-cell check below expects that cell to show the play icon.
		ShadowMediaMetadataRetriever.addMetadata(first, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "64");
		ShadowMediaMetadataRetriever.addMetadata(first, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "48");
		ShadowMediaMetadataRetriever.addMetadata(first, MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
		ShadowMediaMetadataRetriever.addFrame(first, 1000000, Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
		VideoGriedActivity activity = Robolectric.buildActivity(VideoGriedActivity.class).setup().get();
		GridView grid = activity.findViewById(R.id.list);
		// Runs the work posted to the main looper before the grid's children are read.
		shadowOf(Looper.getMainLooper()).idle();
		String[] names = new String[grid.getChildCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((TextView) grid.getChildAt(i).findViewById(R.id.grid_item_label)).getText().toString();
		}
		// The names are compared as sets because File.listFiles gives no fixed order.
		assertEquals(new HashSet<>(Arrays.asList("first.mp4", "second.mp4")), new HashSet<>(Arrays.asList(names)));
		int shown = Arrays.asList(names).indexOf("first.mp4");
		// Hands the cell of first.mp4 to getView as the view to reuse for the other position; for
		// example, if first is at 0, this calls getView(1, child 0). The label must then be
		// rewritten, and the image must not keep first's frame.
		View recycled = grid.getAdapter().getView(1 - shown, grid.getChildAt(shown), grid);
		assertEquals(names[1 - shown], ((TextView) recycled.findViewById(R.id.grid_item_label)).getText().toString());
		assertEquals(android.R.drawable.ic_media_play,
				shadowOf(((ImageView) recycled.findViewById(R.id.grid_item_image)).getDrawable()).getCreatedFromResId());

		// Tapping position 1 must open the player with that cell's file as the path extra.
		grid.performItemClick(grid.getChildAt(1), 1, 0);
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(VideoPlayerActivity.class.getName(), started.getComponent().getClassName());
		assertEquals(new File(folder, names[1]).getPath(), started.getStringExtra("path"));
	}

	@Test
	public void gridWithoutTheFolderSaysThereIsNoFile() {
		// No folder exists here, because the @Before step removed it.
		Robolectric.buildActivity(VideoGriedActivity.class).setup();
		assertEquals("There is no file", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void playerPlaysTheFileItIsHanded() {
		// The file does not have to exist. The test checks only that the path reaches the
		// VideoView as a file URI and that playback was started.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayerActivity.class)
				.putExtra("path", new File(folder, "clip.mp4").getPath());
		VideoPlayerActivity player = Robolectric.buildActivity(VideoPlayerActivity.class, intent).setup().get();
		assertTrue(player.findViewById(R.id.adView) instanceof AdView);
		ShadowVideoView video = shadowOf((VideoView) player.findViewById(R.id.video_player_view));
		assertEquals("file://" + new File(folder, "clip.mp4").getPath(), video.getVideoURIString());
		assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
	}
}
