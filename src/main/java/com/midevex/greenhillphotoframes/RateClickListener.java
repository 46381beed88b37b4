/*
 * A click sends a VIEW intent with a market: details URI, started from the MainActivity held since
 * construction.
 */
package com.midevex.greenhillphotoframes;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens this app's store page.
 */
final class RateClickListener implements View.OnClickListener {
	final MainActivity activity;

	RateClickListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		// The id is this app's own package name.
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse("market://details?id="
						+ "com.midevex.greenhillphotoframes"));
		this.activity.startActivity(intent);
	}
}
