/*
 * Gallery taps show the tapped file in the GalleryActivity's preview and store its position for
 * PreviewClickListener.
 */
package com.midevex.greenhillphotoframes;

import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

final class PhotoClickListener implements AdapterView.OnItemClickListener {
	final GalleryActivity activity;

	PhotoClickListener(GalleryActivity anActivity) {
		this.activity = anActivity;
	}

	/**
	 * Previews the tapped picture and remembers it for sharing.
	 */
	public final void onItemClick(AdapterView adapterView, View view, int position,
			long id) {
		// position indexes photoFiles, the array PhotoAdapter lists, so the tapped thumbnail and
		// the previewed file match.
		activity.previewImage.setImageURI(Uri.fromFile(activity.photoFiles[position]));
		activity.lastIndex = position;
	}
}
