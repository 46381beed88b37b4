/*
 * Launches the camera app to save a photo into MainActivity.photoFile, keeping that file's Uri in
 * pickedUri; the result comes back under request code 1888.
 */
package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class CaptureImageClickListener implements View.OnClickListener {
	final MainActivity activity;

	CaptureImageClickListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		// Records the camera as the image source; choosing from the gallery sets this flag back to
		// false.
		MainActivity.fromCamera = true;
		this.activity.pickedUri = Uri.fromFile(MainActivity.photoFile);
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra("output", this.activity.pickedUri);
		this.activity.startActivityForResult(intent,1888);
	}
}
