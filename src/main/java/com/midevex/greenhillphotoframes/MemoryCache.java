/*
 * Holds bitmaps by key and keeps a running byte total of them, evicting the least recently used
 * entries whenever a put takes the total over the limit. The constructor sets the limit to a
 * quarter of the JVM's maximum heap, replacing the initial field value.
 */
package com.midevex.greenhillphotoframes;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MemoryCache {
	/**
	 * Access order (third argument true) makes get() move an entry to the end, so iteration starts
	 * at the least recently used entry.
	 */
	private Map cache = Collections.synchronizedMap(new LinkedHashMap(10,
			1.5F, true));
	private long currentSize = 0L;
	private long maxSize = 1000000L;

	public MemoryCache() {
		setLimit(Runtime.getRuntime().maxMemory() / 4L);
	}

	private static long getBitmapSize(Bitmap bitmap) {
		if (bitmap == null)
			return 0L;
		// Bytes per row times rows: a 100x50 ARGB_8888 bitmap has 400-byte rows, giving 20000.
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

	public final synchronized void clear() {
		try {
			this.cache.clear();
			this.currentSize = 0L;
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	public final synchronized Bitmap get(String key) {
		try {
			if (!this.cache.containsKey(key))
				return null;
			return (Bitmap) this.cache.get(key);
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return null;
	}

	public final synchronized void put(String key, Bitmap bitmap) {
		try {
			// When a key is replaced, the old bitmap's size is subtracted first so it is not
			// counted twice.
			if (this.cache.containsKey(key))
				this.currentSize -= getBitmapSize((Bitmap) this.cache
						.get(key));
			this.cache.put(key, bitmap);
			this.currentSize += getBitmapSize(bitmap);
			Log.i("MemoryCache", "cache size=" + this.currentSize
					+ " length=" + this.cache.size());
			// Eviction starts from the oldest entry. If removing every other entry is not enough,
			// the bitmap just added is removed too.
			if (this.currentSize > this.maxSize) {
				// evict least recently used entries until the cache fits its limit
				Iterator iterator = this.cache.entrySet().iterator();
				while (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					this.currentSize -= getBitmapSize((Bitmap) entry
							.getValue());
					iterator.remove();
					if (this.currentSize <= this.maxSize)
						break;
				}
				Log.i("MemoryCache", "Clean cache. New size "
						+ this.cache.size());
			}
		} catch (Throwable e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes a limit in bytes and evicts nothing now; the new limit first applies on the next put.
	 */
	public final void setLimit(long limit) {
		this.maxSize = limit;
		Log.i("MemoryCache", "MemoryCache will use up to " + this.maxSize
				/ 1024.0D / 1024.0D + "MB");
	}
}
