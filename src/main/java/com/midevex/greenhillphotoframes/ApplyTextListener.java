/*
 * Applies the caption for the view-dialog flow, reaching SecondActivity directly as
 * owner.activity. On API levels above GINGERBREAD_MR1 it replaces the clip art on mainLayout with
 * a bitmap of captionText. Otherwise it styles lowDeviceText. It closes the dialog with dismiss
 * only.
 */
package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.os.Build;
import android.view.View;

final class ApplyTextListener
        implements View.OnClickListener {

    final private Dialog dialog;

    final OpenTextViewDialogClickListener owner;

    ApplyTextListener(OpenTextViewDialogClickListener anOwner, Dialog aDialog) {
        super();
        owner = anOwner;
        dialog = aDialog;
    }

    public final void onClick(View view) {

        // True from API level 11 on; GINGERBREAD_MR1 is level 10.
        if (owner.activity.sdkVersion > Build.VERSION_CODES.GINGERBREAD_MR1) {

            owner.activity.captionText = owner.activity.infoText.getText().toString();
            // An empty field falls back to the app_name string before drawing.
            if (owner.activity.captionText.equals("")) {
                owner.activity.captionText = owner.activity.getResources().getString(R.string.app_name);
            }
            // Failures while removing the old clip art are swallowed so the new one is still
            // added.
            try {
                SecondActivity.mainLayout.removeViewInLayout(owner.activity.clipArt);
            } catch (Exception e) {
            }
            owner.activity.textButton.setImageResource(R.drawable.text);

            owner.activity.clipArt = new ClipArt1(owner.activity, owner.activity.textAsBitmap(owner.activity.captionText, owner.activity.textSize, owner.activity.textColor, owner.activity.defaultFont));

            SecondActivity.mainLayout.addView(owner.activity.clipArt);
            // Arms ClipArtTouchDisableListener so later touches deselect clip art.
            SecondActivity.enabled = true;
            dialog.dismiss();
        } else {
            // Older devices get no clip art; captionText, even if empty, goes to lowDeviceText.
            SecondActivity.enabled = false;
            owner.activity.lowDeviceText.setText(owner.activity.captionText);

            owner.activity.lowDeviceText.setTextColor(owner.activity.textColor);
            owner.activity.lowDeviceText.setTypeface(owner.activity.defaultFont);

            dialog.dismiss();
        }
    }
}
