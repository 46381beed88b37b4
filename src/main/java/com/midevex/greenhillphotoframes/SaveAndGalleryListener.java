package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

final class SaveAndGalleryListener
		implements android.view.View.OnClickListener {

	final SecondActivity activity;

	SaveAndGalleryListener(SecondActivity secondActivity) {
		super();
		activity = secondActivity;
	}

	/**
	 * Snapshots the rendered mainLayout into ImageStore.resultBitmap for GalleryActivity. The drawing
	 * cache is on only during the capture.
	 */
	public final void onClick(View view) {

		SecondActivity.mainLayout.setDrawingCacheEnabled(true);
		ImageStore.resultBitmap = Bitmap.createBitmap(SecondActivity.mainLayout
				.getDrawingCache());
		SecondActivity.mainLayout.setDrawingCacheEnabled(false);

		Intent intent = new Intent(activity,
				GalleryActivity.class);
		activity.startActivity(intent);
	}
}
