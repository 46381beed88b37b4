/*
 * Shows the photo area with the effect list in place of the frame list, and gives it a new
 * StickerAdapter over activity.bitmaps and a StickerItemClickListener for taps.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;

final class StickerGridClickListener implements View.OnClickListener {
	final SecondActivity activity;

	StickerGridClickListener(SecondActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		activity.photoContainer.setVisibility(View.VISIBLE);
		activity.frameList.setVisibility(View.INVISIBLE);
		activity.effectList.setVisibility(View.VISIBLE);

		activity.effectList.setAdapter(new StickerAdapter(
				this.activity, activity.bitmaps));
		activity.effectList.setOnItemClickListener(new StickerItemClickListener(
				this));
	}

}
