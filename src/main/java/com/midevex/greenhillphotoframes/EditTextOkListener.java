package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.view.View;

final class EditTextOkListener implements View.OnClickListener {

    private final Dialog dialog;
    final OpenEditTextListener owner;


    EditTextOkListener(OpenEditTextListener anOwner, Dialog aDialog) {
        owner = anOwner;
        dialog = aDialog;
    }

	/**
	 * Stores the typed text as captionText, even when it is empty, and mirrors it into infoText
	 * before closing.
	 */
	public final void onClick(View view) {
        owner.owner.owner.activity.captionText = owner.owner.owner.activity.textInput.getEditableText().toString();
        owner.owner.owner.activity.infoText.setText(owner.owner.owner.activity.captionText);
        dialog.dismiss();
	}
}
