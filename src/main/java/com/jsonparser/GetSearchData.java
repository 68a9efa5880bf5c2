/*
 * Queues a search request as soon as it is constructed, then turns the JSON answer into
 * Video_DataModel rows and passes them, with the raw text, to the listener's place_list. Volley
 * calls onResponse or onErrorResponse on the main thread, which is why the toasts can be shown
 * directly. set_interface has to be called before the answer arrives, since onResponse uses the
 * listener without checking it.
 */
package com.jsonparser;

import android.content.Context;
import android.widget.Toast;

import com.DataModelPack.Video_DataModel;
import com.ZenvoTro.Video_list_interface;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.belvaZa.AllvideoDownloader.AppDataControler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Sends one YouTube Data API search request through the app's Volley queue and hands the parsed
 * page to the interface set with set_interface, on the main thread.
 */
public class GetSearchData implements Response.Listener<String>,
		Response.ErrorListener {
	private Context mContext;
	private Video_list_interface mInterface;

	public GetSearchData(Context context, String url) {
		mContext = context;
		AppDataControler.getInstance().getRequestQueue()
				.add(new StringRequest(url, this, this));
	}

	public void set_interface(Video_list_interface video_list_interface) {
		mInterface = video_list_interface;
	}

	@Override
	public void onResponse(String response) {
		ArrayList<Video_DataModel> list = new ArrayList<Video_DataModel>();
		try {
			JSONObject json = new JSONObject(response);
			JSONArray items = json.getJSONArray("items");
			for (int i = 0; i < items.length(); i++) {
				JSONObject item = items.getJSONObject(i);
				JSONObject snippet = item.getJSONObject("snippet");
				// Every row of a page gets the same two page tokens. optString gives an empty
				// string when the answer has no nextPageToken or prevPageToken, as on a first or
				// last page.
				list.add(new Video_DataModel(item.getJSONObject("id")
						.getString("videoId"), snippet.getString("title"),
						snippet.getJSONObject("thumbnails")
								.getJSONObject("default").getString("url"),
						json.optString("nextPageToken"), json
								.optString("prevPageToken")));
			}
		} catch (JSONException e) {
			// A missing key in any item throws, and then the whole page is dropped, even the rows
			// already parsed, and the listener is not called.
			Toast.makeText(mContext, "bad answer", Toast.LENGTH_SHORT).show();
			return;
		}
		mInterface.place_list(list, response);
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		Toast.makeText(mContext, "search failed", Toast.LENGTH_SHORT).show();
	}
}
