/*
 * Runs on the UI thread for each timer tick while MainActivity waits for an interstitial ad. As
 * soon as the ad has loaded it shows it, and stops the timer and loading dialog if a timer is set.
 * Once adWaitTicks passes 14 it stops the timer, dismisses the dialog and rebuilds the main layout
 * through initViews().
 */
package com.midevex.greenhillphotoframes;

final class FrameTickRunnable implements Runnable {
	final FrameTickTask task;

	FrameTickRunnable(FrameTickTask aTask) {
		this.task = aTask;
	}

	public final void run() {
		this.task.activity.adWaitTicks++;

		if (this.task.activity.interstitialAd.isLoaded()) {
			task.activity.interstitialAd.show();
			if (this.task.activity.adTimer != null) {
				this.task.activity.adTimer.cancel();
				task.activity.adTimer = null;
				this.task.activity.loadingDialog.dismiss();
			}
		}

		if (this.task.activity.adWaitTicks > 14) {
			if (this.task.activity.adTimer != null)
				this.task.activity.adTimer.cancel();
			this.task.activity.adTimer = null;
			this.task.activity.loadingDialog.dismiss();
			task.activity.setContentView(R.layout.activity_main);
			task.activity.initViews();
		}
	}
}
