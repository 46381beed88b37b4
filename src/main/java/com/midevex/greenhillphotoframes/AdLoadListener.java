package com.midevex.greenhillphotoframes;

import com.google.android.gms.ads.AdListener;

/**
 * Puts up the main screen once the interstitial ad shown at start is closed.
 */
final class AdLoadListener extends AdListener {
	final MainActivity activity;

	AdLoadListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	@Override
	public final void onAdClosed() {
		this.activity.setContentView(R.layout.activity_main);
		this.activity.initViews();
	}
}
