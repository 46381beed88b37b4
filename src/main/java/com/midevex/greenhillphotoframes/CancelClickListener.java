package com.midevex.greenhillphotoframes;

import android.view.View;

/**
 * Closes the exit dialog and stays in the app.
 */
final class CancelClickListener implements View.OnClickListener {
	final MainActivity activity;

	CancelClickListener(MainActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		this.activity.exitDialog.dismiss();
	}
}
