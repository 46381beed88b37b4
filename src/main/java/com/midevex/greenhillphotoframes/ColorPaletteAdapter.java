/*
 * Feeds a gallery strip from SecondActivity.frameResIds. The count is the array length, the item
 * id is the position, and each view is a square thumbnail of that drawable.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * The editor's frames list: one thumbnail per frame of SecondActivity.frameResIds.
 */
public final class ColorPaletteAdapter extends BaseAdapter {

	final SecondActivity activity;

	public ColorPaletteAdapter(SecondActivity secondActivity) {
		super();
		activity = secondActivity;
	}

	public final int getCount() {
		return activity.frameResIds.length;
	}

	/** The item is the frame's drawable id. */
	public final Object getItem(int i) {
		return Integer.valueOf(activity.frameResIds[i]);
	}

	public final long getItemId(int i) {
		return i;
	}

	public final View getView(int i, View view, ViewGroup viewgroup) {
		// A new ImageView is built on every call and the recycled view is ignored. Each side is a
		// fifth of SecondActivity.screenWidth, so a width of 1080 gives 216x216, stretched by
		// FIT_XY.
		ImageView imageview = new ImageView(activity);
		imageview.setImageResource(activity.frameResIds[i]);
		imageview.setScaleType(ImageView.ScaleType.FIT_XY);
		imageview.setLayoutParams(new Gallery.LayoutParams(SecondActivity.screenWidth / 5,
				SecondActivity.screenWidth / 5));
		return imageview;
	}
}
