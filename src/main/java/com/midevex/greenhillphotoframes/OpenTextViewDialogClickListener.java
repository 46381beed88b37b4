/*
 * Opens the caption tools dialog for SecondActivity. The dialog is sized to half the screen width
 * and two thirds of its height and shows the current caption in black. Its four buttons are each
 * sized to a fifth of the screen in both directions. Every button listener is built with this
 * object so it can reach the activity: edit opens OpenEditTextDialogClickListener's editor, and
 * the other three use SecondActivityActionListener, MenuShowListener and ApplyTextListener, with
 * the last also given the dialog.
 */
package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class OpenTextViewDialogClickListener implements View.OnClickListener {
	final SecondActivity activity;

	OpenTextViewDialogClickListener(SecondActivity anActivity) {
		this.activity = anActivity;
	}

	public final void onClick(View view) {
		Dialog dialog = new Dialog(activity);
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_text_view);

		activity.dialogLayout = (RelativeLayout) dialog
				.findViewById(R.id.customtextviewdialog);
		ViewGroup.LayoutParams layoutParams = activity.dialogLayout
				.getLayoutParams();

		// Sizes are written into the existing LayoutParams before show(), so they take effect at
		// the first layout. Example: a 1080x1920 screen gives a 540x1280 dialog and 216x384
		// buttons.
		layoutParams.width = SecondActivity.screenWidth / 2;
		layoutParams.height = (int) (SecondActivity.screenHeight / 1.5f);

		// infoText now points at this dialog's view, which ColorPickerListener and
		// FontItemClickListener style later.
		activity.infoText = (TextView) dialog
				.findViewById(R.id.textView1);
		activity.infoText.setText(activity.captionText);
		// The colour is set to black on every opening, whatever value textColor holds.
		activity.infoText.setTextColor(Color.BLACK);

		activity.editTextButton = (ImageView) dialog
				.findViewById(R.id.edittextbtn);
		ViewGroup.LayoutParams layoutParamsEdit = activity.editTextButton
				.getLayoutParams();
		layoutParamsEdit.width = SecondActivity.screenWidth / 5;
		layoutParamsEdit.height = SecondActivity.screenHeight / 5;

		activity.textColorButton = (ImageView) dialog
				.findViewById(R.id.textcolorbtn);
		ViewGroup.LayoutParams layoutParamsColor = activity.textColorButton
				.getLayoutParams();
		layoutParamsColor.height = SecondActivity.screenHeight / 5;
		layoutParamsColor.width = SecondActivity.screenWidth / 5;

		activity.textStyleButton = (ImageView) dialog.findViewById(R.id.textstylebtn);
		ViewGroup.LayoutParams layoutParamsStyle = activity.textStyleButton
				.getLayoutParams();
		layoutParamsStyle.height = SecondActivity.screenHeight / 5;
		layoutParamsStyle.width = SecondActivity.screenWidth / 5;

		activity.applyButton = (ImageView) dialog.findViewById(R.id.applybtn);
		ViewGroup.LayoutParams layoutParamsApply = activity.applyButton
				.getLayoutParams();
		layoutParamsApply.width = SecondActivity.screenWidth / 5;
		layoutParamsApply.height = SecondActivity.screenHeight / 5;

		activity.editTextButton
				.setOnClickListener(new OpenEditTextDialogClickListener(this));
		activity.textColorButton.setOnClickListener(new SecondActivityActionListener(
				this));
		activity.textStyleButton.setOnClickListener(new MenuShowListener(this));
		activity.applyButton.setOnClickListener(new ApplyTextListener(this,
				dialog));
		dialog.show();

	}

}
