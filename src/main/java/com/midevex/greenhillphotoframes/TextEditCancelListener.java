package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the edit-text dialog and leaves fileName and infoText as they were.
 */
final class TextEditCancelListener implements View.OnClickListener {

    private final Dialog dialog;

    final OpenEditTextDialogClickListener owner;

    TextEditCancelListener(OpenEditTextDialogClickListener this$1, Dialog dialog1) {
        super();
        owner = this$1;
        dialog = dialog1;
    }

	public final void onClick(View view) {
        dialog.dismiss();
	}
}
