/*
 * Each click starts a market: search intent from the MainActivity passed in at construction.
 */
package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the store's search for the maker's other apps.
 */
final class MoreAppsClickListener implements View.OnClickListener {
	final MainActivity activity;

	MoreAppsClickListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		// The action string is the value of Intent.ACTION_VIEW, and the query limits the store
		// search to one publisher.
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse("market://search?q=pub:Midevex"));
		this.activity.startActivity(intent);
	}
}
