package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the edit-text dialog and leaves captionText and infoText as they were.
 */
final class TextEditCancelListener implements View.OnClickListener {

    private final Dialog dialog;

    final OpenEditTextDialogClickListener owner;

    TextEditCancelListener(OpenEditTextDialogClickListener anOwner, Dialog aDialog) {
        super();
        owner = anOwner;
        dialog = aDialog;
    }

	public final void onClick(View view) {
        dialog.dismiss();
	}
}
