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

		activity.overlayLayout = (RelativeLayout) dialog
				.findViewById(R.id.customtextviewdialog);
		ViewGroup.LayoutParams layoutParams = activity.overlayLayout
				.getLayoutParams();

		layoutParams.width = SecondActivity.screenWidth / 2;
		layoutParams.height = (int) (SecondActivity.screenHeight / 1.5f);

		activity.infoText = (TextView) dialog
				.findViewById(R.id.textView1);
		activity.infoText.setText(activity.fileName);
		activity.infoText.setTextColor(Color.BLACK);

		activity.overlayImage = (ImageView) dialog
				.findViewById(R.id.edittextbtn);
		ViewGroup.LayoutParams layoutParamsEdit = activity.overlayImage
				.getLayoutParams();
		layoutParamsEdit.width = SecondActivity.screenWidth / 5;
		layoutParamsEdit.height = SecondActivity.screenHeight / 5;

		activity.stickerImage = (ImageView) dialog
				.findViewById(R.id.textcolorbtn);
		ViewGroup.LayoutParams layoutParamsStickers = activity.stickerImage
				.getLayoutParams();
		layoutParamsStickers.height = SecondActivity.screenHeight / 5;
		layoutParamsStickers.width = SecondActivity.screenWidth / 5;

		activity.borderImage = (ImageView) dialog.findViewById(R.id.textstylebtn);
		ViewGroup.LayoutParams layoutParamsBorder = activity.borderImage
				.getLayoutParams();
		layoutParamsBorder.height = SecondActivity.screenHeight / 5;
		layoutParamsBorder.width = SecondActivity.screenWidth / 5;

		activity.clipArtImage = (ImageView) dialog.findViewById(R.id.applybtn);
		ViewGroup.LayoutParams layoutParamsClipArt = activity.clipArtImage
				.getLayoutParams();
		layoutParamsClipArt.width = SecondActivity.screenWidth / 5;
		layoutParamsClipArt.height = SecondActivity.screenHeight / 5;

		activity.overlayImage
				.setOnClickListener(new OpenEditTextDialogClickListener(this));
		activity.stickerImage.setOnClickListener(new SecondActivityActionListener(
				this));
		activity.borderImage.setOnClickListener(new MenuShowListener(this));
		activity.clipArtImage.setOnClickListener(new ApplyTextListener(this,
				dialog));
		dialog.show();

	}

}
