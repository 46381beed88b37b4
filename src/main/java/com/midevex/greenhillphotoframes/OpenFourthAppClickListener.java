/*
 * Opens the link of the fourth promoted app with a VIEW intent built from the URL of itemList
 * entry 3. A null list or one with fewer than four entries makes the click do nothing.
 */
package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.midevex.moreapps.AppInfo;

final class OpenFourthAppClickListener implements View.OnClickListener {
	final MainActivity activity;

	OpenFourthAppClickListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		if ((MainActivity.itemList != null) &&
				(MainActivity.itemList.size() >= 4)) {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(((AppInfo) MainActivity.itemList.get(3))
							.getAppUrl()));
			this.activity.startActivity(intent);
		}
	}
}
