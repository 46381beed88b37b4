/*
 * Clears SecondActivity.appContext and opens GalleryActivity; if starting it throws, a long toast
 * saying there are no images is shown instead.
 */
package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class OpenGalleryClickListener implements View.OnClickListener {
	final MainActivity activity;

	OpenGalleryClickListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		try {
			// Cleared before the launch, so it stays null even when the launch fails.
			SecondActivity.appContext = null;
			Intent intent = new Intent(this.activity,
					GalleryActivity.class);
			this.activity.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(
					this.activity.getApplicationContext(),
					"There are no images",
					Toast.LENGTH_LONG).show();
		}
	}
}
