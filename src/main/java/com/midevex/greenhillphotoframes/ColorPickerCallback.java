package com.midevex.greenhillphotoframes;

/**
 * Receives the result of a {@link ColorPickerDialog}.
 */
interface ColorPickerCallback {

	/** The user pressed OK; color is the chosen opaque ARGB colour. */
	void onOk(ColorPickerDialog dialog, int color);

	/** The user pressed Cancel or dismissed the dialog. */
	void onCancel(ColorPickerDialog dialog);
}
