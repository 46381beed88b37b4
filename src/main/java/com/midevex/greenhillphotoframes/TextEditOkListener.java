package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.view.View;

/**
 * Confirms the edit-text dialog by copying the typed text into captionText, showing it in infoText
 * and closing the dialog.
 */
final class TextEditOkListener implements View.OnClickListener {

    private final Dialog dialog;
    final OpenEditTextDialogClickListener owner;

    TextEditOkListener(OpenEditTextDialogClickListener anOwner, Dialog aDialog) {
        super();
        owner = anOwner;
        dialog = aDialog;
    }

	public final void onClick(View view) {

        owner.parent.activity.captionText = owner.parent.activity.textInput.getEditableText().toString();
        if (owner.parent.activity.captionText.equals(""))
            owner.parent.activity.captionText = "GreenHill Photo Frames";

        owner.parent.activity.infoText.setText(owner.parent.activity.captionText);

        dialog.dismiss();
	}
}
