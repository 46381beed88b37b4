package com.midevex.greenhillphotoframes;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * One image per frame of FrameGallery.frameIds, sized from the screen.
 */
public final class FrameAdapter extends BaseAdapter {

	final Context context;
	final FrameGallery activity;

	FrameAdapter(Context aContext, FrameGallery frameGallery) {
		super();
		context = aContext;
		activity = frameGallery;
	}

	public final int getCount() {
		return activity.frameIds.length;
	}

	public final Object getItem(int i) {
		return Integer.valueOf(i);
	}

	public final long getItemId(int i) {
		return i;
	}

	/**
	 * Each frame is half the screen high and as wide again by a third. Example: 1280x720 gives
	 * 480x360.
	 */
	public final View getView(int i, View view, ViewGroup viewgroup) {
		ImageView imageView = new ImageView(context);
		imageView.setImageResource(activity.frameIds[i]);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		int height = activity.screenHeight / 2;
		imageView.setLayoutParams(new Gallery.LayoutParams(height * 4 / 3, height));
		return imageView;
	}
}
