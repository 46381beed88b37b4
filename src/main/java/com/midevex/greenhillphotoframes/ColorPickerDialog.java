/*
 * Keeps color in step with three seek bars. Any bar change recomputes an opaque RGB value and
 * repaints the swatch, and the button and cancel callbacks pass that last value to the
 * ColorPickerCallback. Nothing appears until show() is called.
 */
package com.midevex.greenhillphotoframes;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.SeekBar;

/**
 * A colour picker: red, green and blue bars over a swatch of the colour they make. OK hands the
 * colour to the callback's onOk, Cancel (or Back) calls onCancel.
 */
final class ColorPickerDialog implements SeekBar.OnSeekBarChangeListener,
		DialogInterface.OnClickListener, DialogInterface.OnCancelListener {

	final ColorPickerCallback callback;
	final AlertDialog dialog;
	final View swatch;
	final SeekBar redBar, greenBar, blueBar;
	int color;

	ColorPickerDialog(Context context, int initialColor, ColorPickerCallback aCallback) {
		callback = aCallback;
		View view = LayoutInflater.from(context).inflate(R.layout.color_picker, null);
		swatch = view.findViewById(R.id.colorswatch);
		redBar = (SeekBar) view.findViewById(R.id.redbar);
		greenBar = (SeekBar) view.findViewById(R.id.greenbar);
		blueBar = (SeekBar) view.findViewById(R.id.bluebar);
		// The listeners are attached only after these calls, so setting the bars notifies nothing.
		// Any alpha in initialColor is dropped: 0x80FF0000 starts the bars at 255, 0, 0.
		redBar.setProgress(Color.red(initialColor));
		greenBar.setProgress(Color.green(initialColor));
		blueBar.setProgress(Color.blue(initialColor));
		// The bar and progress arguments are unused, so this direct call with null sets color and
		// the swatch once before the dialog shows.
		onProgressChanged(null, 0, false);
		redBar.setOnSeekBarChangeListener(this);
		greenBar.setOnSeekBarChangeListener(this);
		blueBar.setOnSeekBarChangeListener(this);
		dialog = new AlertDialog.Builder(context).setTitle("Text Colour").setView(view)
				.setPositiveButton("OK", this).setNegativeButton("Cancel", this)
				.setOnCancelListener(this).create();
	}

	void show() {
		dialog.show();
	}

	public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
		// Reads all three bars rather than the changed one's progress, so it does not matter which
		// bar moved. Color.rgb always sets alpha to 0xFF.
		color = Color.rgb(redBar.getProgress(), greenBar.getProgress(), blueBar.getProgress());
		swatch.setBackgroundColor(color);
	}

	public void onStartTrackingTouch(SeekBar bar) {
	}

	public void onStopTrackingTouch(SeekBar bar) {
	}

	/** OK or Cancel; the AlertDialog dismisses itself after either. */
	public void onClick(DialogInterface d, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE)
			callback.onOk(this, color);
		else
			callback.onCancel(this);
	}

	public void onCancel(DialogInterface d) {
		callback.onCancel(this);
	}
}
