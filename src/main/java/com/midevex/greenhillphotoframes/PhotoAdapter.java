package com.midevex.greenhillphotoframes;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * A thumbnail for each of GalleryActivity.photoFiles; none while photoFiles is unset (no folder).
 */
public final class PhotoAdapter extends BaseAdapter {

	final Context context;
	final GalleryActivity activity;

	PhotoAdapter(Context aContext, GalleryActivity galleryActivity) {
		super();
		context = aContext;
		activity = galleryActivity;
	}

	public final int getCount() {
		return activity.photoFiles == null ? 0 : activity.photoFiles.length;
	}

	public final Object getItem(int i) {
		return activity.photoFiles[i];
	}

	public final long getItemId(int i) {
		return i;
	}

	/**
	 * Decodes the picture at an eighth of its size, shown a quarter of the screen wide and a
	 * fifth high. Example: 720x1280 gives 180x256.
	 */
	public final View getView(int i, View view, ViewGroup viewgroup) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 8;
		ImageView imageView = new ImageView(context);
		imageView.setImageBitmap(BitmapFactory.decodeFile(
				activity.photoFiles[i].getAbsolutePath(), options));
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setLayoutParams(new Gallery.LayoutParams(activity.screenWidth / 4,
				activity.screenHeight / 5));
		return imageView;
	}
}
