/*
 * Hides the effect list on a tap and creates and runs a new FilterTask for the activity, set to
 * the tapped position.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;
import android.widget.AdapterView;

final class StickerItemClickListener implements AdapterView.OnItemClickListener {
	final StickerGridClickListener parent;

	StickerItemClickListener(StickerGridClickListener aParent) {
		this.parent = aParent;
	}

	public final void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		parent.activity.effectList.setVisibility(View.INVISIBLE);

		FilterTask task = new FilterTask(this.parent.activity);
		task.setposition(position);
		task.execute();
	}

}
