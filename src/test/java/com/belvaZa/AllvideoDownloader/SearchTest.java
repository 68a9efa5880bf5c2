/*
 * Robolectric tests of the search screen against a local HTTP server, which is started with a
 * catalog file for each search. JUnit makes a new instance for every test method, and the fields
 * are set at construction, so each test gets a fresh Video_ListActivity. Answers come back through
 * Volley from other threads, so search and waitUntil poll and idle the main looper until the
 * adapter or a toast shows the result.
 */
package com.belvaZa.AllvideoDownloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
	private Video_ListActivity activity = Robolectric.buildActivity(Video_ListActivity.class).setup().get();
	private EditText box = activity.findViewById(R.id.edt_search);
	private ListView list = activity.findViewById(R.id.listView);

	private void search(String catalog, String query) throws Exception {
		YouTubeSearchServer.start(catalog);
		box.setText(query);
		((ViewGroup) box.getParent()).getChildAt(1).performClick();
		// The adapter stays null until the first answer has been placed, so its appearance marks
		// the end of the search.
		waitUntil(() -> list.getAdapter() != null);
	}

	/**
	 * Polls at most 400 times, 25 ms apart (about 10 s), and idles the main looper each round so
	 * delivered responses get handled. The final assertion fails the test on timeout.
	 */
	private void waitUntil(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	private List<String> titles() {
		List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			titles.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
		}
		return titles;
	}

	/**
	 * setSelection only moves the list, so the scroll listener is called by hand with
	 * SCROLL_STATE_IDLE to make the end-of-list handling run.
	 */
	private void scrollToEnd() {
		list.setSelection(list.getAdapter().getCount() - 1);
		shadowOf(Looper.getMainLooper()).idle();
		shadowOf(list).getOnScrollListener().onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
	}

	@Test
	public void typedQueryShowsOneRowPerMatchingVideo() throws Exception {
		// Upper-case CAT still matches, because the server compares words in lower case; rows come
		// back in catalog order.
		search("stubs/api/catalog.txt", "CAT");
		assertEquals(List.of("Cat plays the piano", "Funny cat compilation"), titles());
	}

	@Test
	public void emptyBoxAndNoNetworkAreToldAndSendNothing() {
		((ViewGroup) box.getParent()).getChildAt(1).performClick();
		assertEquals("you didn't Type any thing", ShadowToast.getTextOfLatestToast());
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network the search must stop before sending anything, show a toast, and
		// leave the list hidden.
		shadowOf(cm).setActiveNetworkInfo(null);
		box.setText("cat");
		((ViewGroup) box.getParent()).getChildAt(1).performClick();
		assertEquals("no internet", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, list.getVisibility());
	}

	@Test
	public void endOfListPagesForwardAndBack() throws Exception {
		Path catalog = Files.createTempFile("catalog", ".txt");
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < 60; i++) {
			// Ids are vid plus eight digits, for example vid00000007 for row 7. Every title holds
			// both words of the query, so all 60 rows match.
			rows.add(String.format("vid%08d Paging video %d", i, i));
		}
		Files.write(catalog, rows);
		search(catalog.toString(), "paging video");
		View more = activity.findViewById(R.id.btn_morevideo), previous = activity.findViewById(R.id.btn_pervious);
		// With 60 matches the first page holds 50. The server therefore sends nextPageToken 50 and
		// no prevPageToken, so only the more button may appear.
		assertEquals(50, list.getAdapter().getCount());
		scrollToEnd();
		assertEquals(View.VISIBLE, more.getVisibility());
		assertEquals(View.GONE, previous.getVisibility());

		more.performClick();
		// The second page covers matches 50 to 59, which is 10 rows. It has no next token, and its
		// previous token is max(0, 50 - 50) = 0.
		waitUntil(() -> list.getAdapter().getCount() == 10);
		assertEquals("Paging video 50", titles().get(0));
		scrollToEnd();
		assertEquals(View.GONE, more.getVisibility());
		assertEquals(View.VISIBLE, previous.getVisibility());

		previous.performClick();
		waitUntil(() -> list.getAdapter().getCount() == 50);
		assertEquals("Paging video 0", titles().get(0));

		// A blank box must block paging with a field error, even though a next token is held.
		box.setText(" ");
		more.performClick();
		assertEquals("Required", box.getError().toString());

		// A token that is not a number makes the server's parseInt throw and answer 500. That must
		// end in the search failed toast.
		activity.str_next = "not-a-token";
		box.setText("paging video");
		more.performClick();
		waitUntil(() -> "search failed".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void tappedRowDownloadsItsOwnVideo() throws Exception {
		search("stubs/api/catalog.txt", "piano");
		// Row 1 is tapped. The single queued download must use that row's video id, both in the
		// watch address and in the .mp4 name under download.
		list.performItemClick(list.getChildAt(1), 1, 1);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
		ShadowDownloadManager downloads = shadowOf(manager);
		assertEquals(1, downloads.getRequestCount());
		DownloadManager.Request request = downloads.getRequest(0);
		assertEquals("https://www.youtube.com/watch?v=Qp1sV5nXa2R", shadowOf(request).getUri().toString());
		assertTrue(shadowOf(request).getDestination().getPath().endsWith("/download/Qp1sV5nXa2R.mp4"));
	}
}
