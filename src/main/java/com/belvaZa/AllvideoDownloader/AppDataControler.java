/*
 * Makes the Application instance reachable statically and builds, on first use, one Volley request
 * queue and one image loader on top of it. mInstance is set in onCreate, so getInstance returns
 * null until Android has created the application. The queue and the loader are created on their
 * first request and reused after that, and the loader shares the same queue.
 */
package com.belvaZa.AllvideoDownloader;

import android.app.Application;
import android.graphics.Bitmap;
import android.util.LruCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

/**
 * The app's Application: one Volley request queue and one image loader, with an in-memory bitmap
 * cache, for the whole app.
 */
public class AppDataControler extends Application {
	private static AppDataControler mInstance;
	private RequestQueue mRequestQueue;
	private ImageLoader mImageLoader;

	@Override
	public void onCreate() {
		super.onCreate();
		mInstance = this;
	}

	public static synchronized AppDataControler getInstance() {
		return mInstance;
	}

	public RequestQueue getRequestQueue() {
		if (mRequestQueue == null) {
			mRequestQueue = Volley.newRequestQueue(getApplicationContext());
		}
		return mRequestQueue;
	}

	public ImageLoader getImageLoader() {
		if (mImageLoader == null) {
			mImageLoader = new ImageLoader(getRequestQueue(),
					new ImageLoader.ImageCache() {
						// sizeOf is not overridden, so this LruCache counts entries, not bytes: at
						// most 50 bitmaps are kept, and the 51st put drops the least recently used
						// one.
						private final LruCache<String, Bitmap> mCache = new LruCache<String, Bitmap>(50);

						@Override
						public Bitmap getBitmap(String url) {
							return mCache.get(url);
						}

						@Override
						public void putBitmap(String url, Bitmap bitmap) {
							mCache.put(url, bitmap);
						}
					});
		}
		return mImageLoader;
	}
}
