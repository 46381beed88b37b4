/*
 * Dismisses the exit dialog before finishing MainActivity, because a dialog still showing when its
 * activity is destroyed leaks its window.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;

/**
 * Closes the exit dialog and finishes MainActivity.
 */
final class ExitClickListener implements View.OnClickListener {
	final MainActivity activity;

	ExitClickListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		this.activity.exitDialog.dismiss();
		this.activity.finish();
	}
}
