/*
 * Shows the photo area with the frame list in place of the effect list, and gives the list a new
 * ColorPaletteAdapter and a ColorItemClickListener that applies the chosen frame.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;

final class ColorPaletteClickListener implements View.OnClickListener {
	final SecondActivity activity;

	ColorPaletteClickListener(SecondActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {

		activity.photoContainer.setVisibility(View.VISIBLE);
		activity.frameList.setVisibility(View.VISIBLE);
		activity.effectList.setVisibility(View.INVISIBLE);

		activity.frameList.setAdapter(new ColorPaletteAdapter(
				this.activity));
		activity.frameList.setOnItemClickListener(new ColorItemClickListener(
				this));
	}
}
