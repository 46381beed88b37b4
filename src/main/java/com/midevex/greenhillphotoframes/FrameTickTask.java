/*
 * Timer callback that runs on the timer's own thread and passes each tick to the UI thread by
 * posting a FrameTickRunnable through uiHandler.
 */
package com.midevex.greenhillphotoframes;

import java.util.TimerTask;

final class FrameTickTask extends TimerTask {
	final MainActivity activity;

	FrameTickTask(MainActivity anActivity) {
		this.activity = anActivity;
	}

	@Override
	public final void run() {
		this.activity.uiHandler.post(new FrameTickRunnable(this));
	}
}
