/*
 * Handles the colour picker's result. OK sets the caption text colour, stores it in textColor and
 * then calls defaultzoomvalues(); cancel does nothing.
 */
package com.midevex.greenhillphotoframes;

final class ColorPickerListener implements ColorPickerCallback {
	final SecondActivity activity;

	ColorPickerListener(SecondActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onCancel(ColorPickerDialog dialog) {
	}

	public final void onOk(ColorPickerDialog dialog, int color) {
		this.activity.infoText.setTextColor(color);
		this.activity.textColor = color;
		this.activity.defaultzoomvalues();
	}
}
