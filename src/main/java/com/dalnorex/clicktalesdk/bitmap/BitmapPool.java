package com.dalnorex.clicktalesdk.bitmap;

import android.graphics.Bitmap;

import java.util.Iterator;
import java.util.LinkedList;

/**
 * Reuses capture bitmaps. Recycled bitmaps are kept while their total size fits the capacity
 * given to init; a request takes a kept bitmap of the same size and config, or makes a new one.
 */
public class BitmapPool {
	private static final LinkedList<Bitmap> free = new LinkedList<>();
	private static int capacity;
	private static int pooledBytes;

	public static synchronized boolean isInitialized() {
		return capacity > 0;
	}

	public static synchronized void init(int bytes) {
		capacity = bytes;
	}

	public static synchronized Bitmap obtain(int width, int height, Bitmap.Config config) {
		Iterator<Bitmap> iterator = free.iterator();
		while (iterator.hasNext()) {
			Bitmap bitmap = iterator.next();
			if (bitmap.getWidth() == width && bitmap.getHeight() == height && bitmap.getConfig() == config) {
				iterator.remove();
				pooledBytes -= bitmap.getAllocationByteCount();
				bitmap.eraseColor(0);
				return bitmap;
			}
		}
		return Bitmap.createBitmap(width, height, config);
	}

	public static Bitmap get(int width, int height, Bitmap.Config config) {
		return obtain(width, height, config);
	}

	public static synchronized void recycle(Bitmap bitmap) {
		if (bitmap == null || bitmap.isRecycled() || free.contains(bitmap)) {
			return;
		}
		int size = bitmap.getAllocationByteCount();
		if (bitmap.isMutable() && pooledBytes + size <= capacity) {
			free.add(bitmap);
			pooledBytes += size;
		} else {
			bitmap.recycle();
		}
	}
}
