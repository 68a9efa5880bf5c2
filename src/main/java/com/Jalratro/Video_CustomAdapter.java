/*
 * Adapts a list of Video_DataModel items to list rows, each row showing a remote thumbnail and a
 * title. The constructor keeps the caller's list reference, so the count, the items and the rows
 * follow whatever that list holds when the list view asks for them. Each getView call inflates a
 * fresh row and fetches its thumbnail through the ImageLoader taken from AppDataControler.
 */
package com.Jalratro;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.DataModelPack.Video_DataModel;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.belvaZa.AllvideoDownloader.AppDataControler;
import com.belvaZa.AllvideoDownloader.R;

import java.util.ArrayList;

public class Video_CustomAdapter extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	Typeface typeface, typefacetext;
	/**
	 * The constructor replaces this empty list with the caller's list.
	 */
	private ArrayList<Video_DataModel> mVideo_DataModel = new ArrayList<Video_DataModel>();

	public Video_CustomAdapter(Context mContext,
			ArrayList<Video_DataModel> mDatamodel) {

		this.context = mContext;
		mVideo_DataModel = mDatamodel;

	}

	@Override
	public int getCount() {
		return mVideo_DataModel.size();
	}

	@Override
	public Object getItem(int position) {
		return mVideo_DataModel.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The inflater is looked up on the first row and reused for every later row.
		if (inflater == null)
			inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on each call and convertView is not used, so the holder below
		// lives only for this call.
		View rowView = inflater.inflate(R.layout.single_item, null);
		final ViewHolder holder = new ViewHolder();
		holder.thumbNail = (NetworkImageView) rowView
				.findViewById(R.id.img_previimg);
		holder.title = (TextView) rowView.findViewById(R.id.tv_name);

		ImageLoader imageLoader = AppDataControler.getInstance()
				.getImageLoader();

		// The listener shows the loading drawable while the request runs and the system alert icon
		// if the request fails. setImageUrl below then binds the same URL to the view.
		imageLoader.get(
				mVideo_DataModel.get(position).getThumnail(),
				ImageLoader.getImageListener(holder.thumbNail, R.drawable.loading,
						android.R.drawable.ic_dialog_alert));

		holder.thumbNail.setImageUrl(mVideo_DataModel.get(position).getThumnail(), imageLoader);

		holder.title.setText(mVideo_DataModel.get(position).getTitle());
		return rowView;
	}

	private class ViewHolder {

		NetworkImageView thumbNail;
		TextView title;
		TextView tv_duration;

	}
}
