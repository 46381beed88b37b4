/*
 * Handles the apply button of the caption dialog. On API levels above GINGERBREAD_MR1 it renders
 * captionText into a bitmap, wraps it in a ClipArt1 and puts it on SecondActivity.mainLayout in
 * place of any earlier clipArt. On older levels it styles lowDeviceText instead. All state is
 * reached through owner.owner.activity, which is the SecondActivity held by the SaveDialogListener
 * that owns the OpenTextDialogListener.
 */
package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

final class ApplyTextDialogListener implements View.OnClickListener {

    /**
     * The caption dialog this listener closes once the text is applied.
     */
    private final Dialog dialog;


    ApplyTextDialogListener(OpenTextDialogListener anOwner, Dialog aDialog) {
        super();
        owner = anOwner;
        dialog = aDialog;
    }

	public final void onClick(View view) {


        // GINGERBREAD_MR1 is API level 10, so this branch runs on level 11 and above.
        if (owner.owner.activity.sdkVersion > Build.VERSION_CODES.GINGERBREAD_MR1) {

            owner.owner.activity.captionText = owner.owner.activity.infoText
                    .getText().toString();
            // An empty infoText falls back to the app_name string, so this branch never renders an
            // empty caption.
            if (owner.owner.activity.captionText.equals("")) {
                owner.owner.activity.captionText = owner.owner.activity.getResources().getString(
                        R.string.app_name);
            }
            // Any exception from removing the previous clipArt is ignored, so the new clip art is
            // still added.
            try {
                SecondActivity.mainLayout
                        .removeViewInLayout(owner.owner.activity.clipArt);
            } catch (Exception e) {

            }
            owner.owner.activity.textButton
                    .setImageResource(R.drawable.text);

            // The caption is drawn once, with the current textSize, textColor and defaultFont;
            // later style changes need another apply.
            owner.owner.activity.clipArt = new ClipArt1(
                    owner.owner.activity, owner.owner.activity.textAsBitmap(
                            owner.owner.activity.captionText, owner.owner.activity.textSize,
                            owner.owner.activity.textColor, owner.owner.activity.defaultFont));

            SecondActivity.mainLayout
                    .addView(owner.owner.activity.clipArt);
            // Once enabled is true, ClipArtTouchDisableListener calls ClipArt1.disableAll on later
            // touches.
            SecondActivity.enabled = true;
            dialog.dismiss();
        } else {
            // This branch does not read infoText; lowDeviceText shows captionText as it is, even
            // when empty.
            SecondActivity.enabled = false;
            owner.owner.activity.lowDeviceText
                    .setText(owner.owner.activity.captionText);

            owner.owner.activity.lowDeviceText
                    .setTextColor(owner.owner.activity.textColor);
            owner.owner.activity.lowDeviceText
                    .setTypeface(owner.owner.activity.defaultFont);

            dialog.dismiss();
        }
        // Both branches reach this cancel after their dismiss.
        dialog.cancel();

	}
    final OpenTextDialogListener owner;
}
