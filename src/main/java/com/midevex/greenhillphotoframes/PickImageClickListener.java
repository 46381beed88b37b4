/*
 * Clears the camera flag and asks the system to pick an image from external media storage; the
 * result returns to MainActivity under request code 0.
 */
package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

final class PickImageClickListener implements View.OnClickListener {
	final MainActivity activity;

	PickImageClickListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		MainActivity.fromCamera = false;
		Intent intent = new Intent("android.intent.action.PICK",
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		this.activity.startActivityForResult(intent, 0);
	}
}
