/*
 * Copies each selected gallery position into FrameGallery.frameIndex. When nothing is selected,
 * the previous index stays as it was.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;
import android.widget.AdapterView;

final class FrameSelectListener implements AdapterView.OnItemSelectedListener {
	final FrameGallery activity;

	FrameSelectListener(FrameGallery anActivity) {
		this.activity = anActivity;
	}

	public final void onItemSelected(AdapterView adapterView, View view, int position,
			long id) {
		activity.frameIndex = position;
	}

	public final void onNothingSelected(AdapterView adapterView) {
	}
}
