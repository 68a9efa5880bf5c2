/*
 * Searches YouTube through the Data API search endpoint, shows the results in a list, and hands a
 * tapped row's video id to the YTSDK download dialog. onSearchClick builds a query URL from the
 * search box and creates GetSearchData with this activity set as its Video_list_interface.
 * place_list is where a result list is applied: it swaps in the new list and a new adapter. When
 * scrolling stops on the last row, the page tokens of the first result decide which paging buttons
 * appear, and onLoadClick repeats the query with the chosen token. Interstitials load on creation,
 * on each row tap and on each page request.
 */
package com.belvaZa.AllvideoDownloader;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.Jalratro.Video_CustomAdapter;
import com.DataModelPack.Video_DataModel;
import com.ZenvoTro.Video_list_interface;
import com.Utils.YTSDKUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jsonparser.GetSearchData;

import java.util.ArrayList;

import yt.sdk.access.YTSDK;

public class Video_ListActivity extends Activity implements
		Video_list_interface {
	/**
	 * The field is static, so it outlives this activity instance. The row click handler checks it
	 * before downloading.
	 */
	private static YTSDK ytsdk;
	private ArrayList<Video_DataModel> mVideo_DataModel = new ArrayList<Video_DataModel>();
	EditText edt_search;
	String str_usersearch, str_mainurl, str_next, str_previous;
	GetSearchData mGetSearchData;
	Video_CustomAdapter mVideoCustomAdapter;
	ListView mvideo_list;
	Button btn_morevideo, btn_pervious;
	LinearLayout ll_load;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.video_listactivity);
		YTSDKUtils.initilizeYTSDK(this);
		ytsdk = YTSDKUtils.getYTSDK();
		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder()
				.build();
		mAdView.loadAd(adRequest);
		FullScreenAdManager.loadAdMobInterstitial(this);
		mvideo_list = (ListView) findViewById(R.id.listView);
		// The list and all paging controls stay hidden until the first results reach place_list.
		mvideo_list.setVisibility(View.GONE);
		btn_morevideo = (Button) findViewById(R.id.btn_morevideo);
		btn_pervious = (Button) findViewById(R.id.btn_pervious);
		ll_load = (LinearLayout) findViewById(R.id.ll_load);
		btn_pervious.setVisibility(View.GONE);
		btn_morevideo.setVisibility(View.GONE);
		ll_load.setVisibility(View.GONE);
		edt_search = (EditText) findViewById(R.id.edt_search);
	}

	public void onSearchClick(View v) {
		// Text made only of whitespace counts as empty, so typing "   " shows the toast.
		if (edt_search.getText().toString().trim().isEmpty()) {
			Toast.makeText(getApplicationContext(),
					"you didn't Type any thing", Toast.LENGTH_SHORT).show();

		} else {
			InputMethodManager mImMan = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			mImMan.hideSoftInputFromWindow(edt_search.getWindowToken(), 0);
			str_usersearch = edt_search.getText().toString().trim();
			// The query is percent-encoded, so "cat videos" becomes cat%20videos. maxResults=50
			// asks for up to fifty results per page.
			str_mainurl = "https://www.googleapis.com/youtube/v3/search?part=snippet&q="
					+ Uri.encode(str_usersearch)
					+ "&type=video&maxResults=50&key=YOUR_API_KEY";

			String finalurl = str_mainurl.replaceAll(" ", "+");

			// Without a connection no request is made and the current list stays on screen.
			if (isNetworkConnected()) {

				mGetSearchData = new GetSearchData(this, finalurl);
				mGetSearchData.set_interface(this);
			} else {
				Toast.makeText(getApplicationContext(), "no internet",
						Toast.LENGTH_SHORT).show();

			}
		}

	}

	/**
	 * Returns true only when there is an active network that reports itself both connected and
	 * available. When there is no active network, getActiveNetworkInfo gives null and the method
	 * returns false.
	 */
	public boolean isNetworkConnected() {
		ConnectivityManager mgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = mgr.getActiveNetworkInfo();
		if (netInfo != null && netInfo.isConnected() && netInfo.isAvailable()) {
			return true;
		} else
			return false;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
	}

	@Override
	public void place_list(ArrayList<Video_DataModel> place_lists,
			String respone) {
		mvideo_list.setVisibility(View.VISIBLE);
		btn_pervious.setVisibility(View.GONE);
		ll_load.setVisibility(View.GONE);
		btn_morevideo.setVisibility(View.GONE);
		// Clearing empties the previous result list object, which the old adapter also referenced,
		// before the field is pointed at place_lists. place_lists is then used as it is.
		mVideo_DataModel.clear();
		mVideo_DataModel = place_lists;
		// A new adapter is built for each result set rather than refilling the old one.
		mVideoCustomAdapter = new Video_CustomAdapter(this, mVideo_DataModel);
		mvideo_list.setAdapter(mVideoCustomAdapter);
		mVideoCustomAdapter.notifyDataSetChanged();
		mvideo_list
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> arg0, View v,
							int position, long id) {
						// A tap does nothing if no SDK instance was obtained in onCreate.
						if (ytsdk != null) {
							FullScreenAdManager.loadAdMobInterstitial(Video_ListActivity.this);
							YTSDKUtils.getYTSDK().showCustomDialog(
									Video_ListActivity.this, true, false);
							// The position indexes mVideo_DataModel directly, which matches the
							// rows because the adapter shares the same list.
							YTSDKUtils.getYTSDK().download(
									Video_ListActivity.this,
									mVideo_DataModel.get(position).getVideoId());
						}
					}
				});
		mvideo_list.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// show the paging controls once scrolling stops at the end of the list
				if (scrollState == SCROLL_STATE_IDLE
						&& (mvideo_list.getLastVisiblePosition() - mvideo_list
								.getHeaderViewsCount())
								- (mvideo_list.getFooterViewsCount()) >= (mVideoCustomAdapter
								.getCount() - 1)) {
					ll_load.setVisibility(View.VISIBLE);
					// The paging tokens are read from the first item of the current page. A next
					// token that is empty or null shows the toast instead of the more button.
					if (isEmptyString(mVideo_DataModel.get(0)
							.getNextPageToken())) {
						Toast.makeText(Video_ListActivity.this,
								"Sorry no more result", Toast.LENGTH_SHORT)
								.show();
					} else {
						str_next = mVideo_DataModel.get(0)
								.getNextPageToken();
						btn_morevideo.setVisibility(View.VISIBLE);
					}
					if (!isEmptyString(mVideo_DataModel.get(0)
							.getPrevPageToken())) {
						str_previous = mVideo_DataModel.get(0)
								.getPrevPageToken();
						btn_pervious.setVisibility(View.VISIBLE);
					}
				} else {
					btn_pervious.setVisibility(View.GONE);
					ll_load.setVisibility(View.GONE);
					btn_morevideo.setVisibility(View.GONE);
				}
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {

			}
		});

	}

	/**
	 * Treats null, blank text and the literal text "null" as empty, so " null " counts as empty
	 * after trimming.
	 */
	public static boolean isEmptyString(String text) {
		return (text == null || text.trim().equals("null")
				|| text.trim().length() <= 0);
	}

	/**
	 * Both buttons repeat the search with the text that is in the box now, which may differ from
	 * the first search, and add the stored page token.
	 */
	public void onLoadClick(View v) {
		switch (v.getId()) {
		case R.id.btn_morevideo:
			if (edt_search.getText().toString().trim().isEmpty()) {
				// An empty box is marked with an error on the field instead of a toast.
				edt_search.setError("Required");

			} else {
				str_usersearch = edt_search.getText().toString().trim();
				if (isNetworkConnected()) {
					FullScreenAdManager.loadAdMobInterstitial(this);
					// str_next holds the token saved by the last scroll that reached the end of
					// the list.
					str_mainurl = "https://www.googleapis.com/youtube/v3/search?part=snippet&pageToken="
							+ str_next
							+ "&q="
							+ Uri.encode(str_usersearch)
							+ "&type=video&maxResults=50&key=YOUR_API_KEY";

					String finalurl = str_mainurl.replaceAll(" ", "+");
					mGetSearchData = new GetSearchData(this, finalurl);
					mGetSearchData.set_interface(this);
				} else {
					Toast.makeText(getApplicationContext(), "no internet",
							Toast.LENGTH_SHORT).show();

				}

			}
			break;
		case R.id.btn_pervious:

			if (edt_search.getText().toString().trim().isEmpty()) {
				edt_search.setError("Required");

			} else {
				str_usersearch = edt_search.getText().toString().trim();
				if (isNetworkConnected()) {
					FullScreenAdManager.loadAdMobInterstitial(this);
					// This is the same request as the next-page branch, but it uses the
					// previous-page token saved by the scroll listener.
					str_mainurl = "https://www.googleapis.com/youtube/v3/search?part=snippet&pageToken="
							+ str_previous
							+ "&q="
							+ Uri.encode(str_usersearch)
							+ "&type=video&maxResults=50&key=YOUR_API_KEY";

					String finalurl = str_mainurl.replaceAll(" ", "+");
					mGetSearchData = new GetSearchData(this, finalurl);
					mGetSearchData.set_interface(this);
				} else {
					Toast.makeText(getApplicationContext(), "no internet",
							Toast.LENGTH_SHORT).show();

				}

			}
			break;
		}

	}

}
