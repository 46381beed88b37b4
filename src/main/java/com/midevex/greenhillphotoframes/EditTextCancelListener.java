/*
 * Cancel button of the caption edit dialog that OpenEditTextListener builds. It only closes that
 * dialog.
 */
package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.view.View;

final class EditTextCancelListener implements View.OnClickListener {

    /**
     * The edit dialog created by OpenEditTextListener.
     */
    private final Dialog dialog;
    final OpenEditTextListener owner;

    EditTextCancelListener(OpenEditTextListener anOwner, Dialog aDialog) {
        owner = anOwner;
        dialog = aDialog;
    }

	/**
	 * Closes the edit dialog; captionText keeps its previous value.
	 */
	public final void onClick(View view) {
        dialog.dismiss();
	}
}
