/*
 * The view is touched directly on a cache hit, so DisplayImage belongs on the UI thread. A miss
 * queues one task on a five-thread pool. That task downloads and decodes the bitmap, stores it
 * under its URL, and posts the setImageBitmap back through a Handler on the main looper. Views may
 * only be changed on that thread.
 */
package com.midevex.greenhillphotoframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shows the promo icons: a bitmap already in the MemoryCache at once, otherwise downloaded and
 * decoded on a pool thread, cached, and set on the ImageView on the UI thread.
 */
public final class ImageLoader {
	final MemoryCache memoryCache = new MemoryCache();
	final ExecutorService executorService = Executors.newFixedThreadPool(5);
	final Handler uiHandler;

	public ImageLoader(Context context) {
		this.uiHandler = new Handler(context.getMainLooper());
	}

	public final void DisplayImage(final String url, final ImageView imageView) {
		Bitmap cached = this.memoryCache.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		// Nothing marks a URL as in flight, so two calls before the first download finishes fetch
		// the same URL twice.
		this.executorService.submit(new Runnable() {
			public void run() {
				final Bitmap bitmap;
				try {
					HttpURLConnection connection = (HttpURLConnection) new URL(
							url).openConnection();
					try {
						InputStream in = connection.getInputStream();
						bitmap = BitmapFactory.decodeStream(in);
					} finally {
						connection.disconnect();
					}
				} catch (Exception e) {
					// On a connection or decode exception, or when BitmapFactory returns null
					// below, nothing is cached and the view keeps its current image.
					e.printStackTrace();
					return;
				}
				if (bitmap == null)
					return;
				memoryCache.put(url, bitmap);
				uiHandler.post(new Runnable() {
					public void run() {
						imageView.setImageBitmap(bitmap);
					}
				});
			}
		});
	}
}
