/*
 * Builds an ACTION_VIEW intent from the app URL of a fixed moreAppsList entry and starts it from
 * the stored MainActivity; Android then picks the app that handles that URL.
 */
package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.midevex.moreapps.AppInfo;

/**
 * Opens entry 2 of MainActivity.moreAppsList from the exit dialog.
 */
final class AppThreeClickListener implements View.OnClickListener {
	final MainActivity activity;

	AppThreeClickListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		// The index is fixed at 2, so moreAppsList must hold at least three entries when this is
		// clicked.
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse(((AppInfo) MainActivity.moreAppsList.get(2))
						.getAppUrl()));
		this.activity.startActivity(intent);
	}
}
