/*
 * Starts an ACTION_VIEW intent for the app URL of the first entry in MainActivity.itemList,
 * launched from the MainActivity held at construction.
 */
package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.midevex.moreapps.AppInfo;

final class App1ClickListener implements View.OnClickListener {
	final MainActivity activity;

	App1ClickListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		// While the list is null or empty a click does nothing, so no intent is built from a
		// missing entry.
		if ((MainActivity.itemList != null) && (MainActivity.itemList.size() >= 1)) {
			Intent intent = new Intent("android.intent.action.VIEW",
					Uri.parse(((AppInfo) MainActivity.itemList.get(0))
							.getAppUrl()));
			this.activity.startActivity(intent);
		}
	}
}
