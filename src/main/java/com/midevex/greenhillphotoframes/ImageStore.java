package com.midevex.greenhillphotoframes;

import android.graphics.Bitmap;

/**
 * Pictures handed from one screen to the next.
 */
final class ImageStore {
	/** The cropped picture that the editor shows and FilterTask filters. */
	static Bitmap image;
	/** The frame drawable the editor shows. */
	static int selectedResId;
	/** The editor's last result, shown by GalleryActivity when no saved picture exists. */
	static Bitmap resultBitmap;

	private ImageStore() {
	}
}
