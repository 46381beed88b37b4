/*
 * Backs a Gallery with the bitmaps it is given, such as SecondActivity.bitmaps. The count is the
 * array length, the id is the position, and each view is a new square ImageView.
 */
package com.midevex.greenhillphotoframes;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The editor's effects list: one preview per filter, in FilterTask's order.
 */
public final class StickerAdapter extends BaseAdapter {

	final SecondActivity activity;

	Bitmap previews[];

	public StickerAdapter(SecondActivity secondActivity, Bitmap bitmaps[]) {
		super();
		activity = secondActivity;
		previews = bitmaps;
	}

	public final int getCount() {
		return previews.length;
	}

	/** The item is the preview bitmap. */
	public final Object getItem(int i) {
		return previews[i];
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		// convertView is ignored, so a new ImageView is made on every call.
		ImageView imageview = new ImageView(activity);
		imageview.setImageBitmap(previews[i]);
		imageview.setScaleType(ImageView.ScaleType.FIT_CENTER);
		// The cells are square and a fifth of the static screen width that SecondActivity's
		// onCreate sets; a 720-pixel screen gives 144x144.
		imageview.setLayoutParams(new Gallery.LayoutParams(SecondActivity.screenWidth / 5,
				SecondActivity.screenWidth / 5));
		return imageview;
	}
}
