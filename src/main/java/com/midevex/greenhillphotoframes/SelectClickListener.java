package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.view.View;

final class SelectClickListener implements View.OnClickListener {
	final FrameGallery activity;

	SelectClickListener(FrameGallery anActivity) {
		this.activity = anActivity;
	}

	/**
	 * Hands the cropped picture and the selected frame to the editor through ImageStore.
	 */
	public final void onClick(View view) {
		ImageStore.image = activity.selectedBitmap;
		ImageStore.selectedResId = activity.frameIds[activity.frameIndex];
		Intent intent = new Intent(activity, SecondActivity.class);
		activity.startActivity(intent);
	}
}
