/*
 * Applies the tapped entry as the frame. Its resource id from frameResIds, so position must index
 * that array, is stored in ImageStore.selectedResId and set as the frame image background, and
 * then the list is hidden.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;
import android.widget.AdapterView;

final class ColorItemClickListener implements AdapterView.OnItemClickListener {
	final ColorPaletteClickListener parent;

	ColorItemClickListener(ColorPaletteClickListener aParent) {
		this.parent = aParent;
	}

	public final void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		ImageStore.selectedResId = parent.activity.frameResIds[position];
		parent.activity.frameImage
				.setBackgroundResource(ImageStore.selectedResId);
		parent.activity.frameList.setVisibility(View.INVISIBLE);
	}

}
