/*
 * Clicks on the preview send the file at lastIndex, which PhotoClickListener sets on each gallery
 * tap, as a JPEG stream to the app picked in a chooser.
 */
package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class PreviewClickListener implements View.OnClickListener {
	final GalleryActivity activity;

	PreviewClickListener(GalleryActivity anActivity) {
		this.activity = anActivity;
	}

	/**
	 * Shares the previewed picture through a chooser; does nothing when there is no picture.
	 */
	public final void onClick(View view) {
		// This guard keeps photoFiles[lastIndex] from being read when there is no folder or it
		// holds no pictures.
		if (activity.photoFiles == null || activity.photoFiles.length == 0) {
			return;
		}
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("image/jpeg");
		intent.putExtra(Intent.EXTRA_STREAM,
				Uri.fromFile(activity.photoFiles[activity.lastIndex]));
		activity.startActivity(Intent.createChooser(intent, "Share image"));
	}
}
