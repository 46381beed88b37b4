/*
 * Opens the link of the second promoted app with a VIEW intent built from the URL of itemList
 * entry 1. A null list or one with fewer than two entries makes the click do nothing.
 */
package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.midevex.moreapps.AppInfo;

final class OpenSecondAppClickListener implements View.OnClickListener {
	final MainActivity activity;

	OpenSecondAppClickListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		if ((MainActivity.itemList != null) && (MainActivity.itemList.size() >= 2)) {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(((AppInfo) MainActivity.itemList.get(1))
							.getAppUrl()));
			this.activity.startActivity(intent);
		}
	}
}
