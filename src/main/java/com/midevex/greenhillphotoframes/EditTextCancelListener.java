package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.view.View;

final class EditTextCancelListener implements View.OnClickListener {

    private final Dialog dialog;
    final OpenEditTextListener owner;

    EditTextCancelListener(OpenEditTextListener this$2, Dialog dialog1) {
        owner = this$2;
        dialog = dialog1;
    }

	/**
	 * Closes the edit dialog; fileName keeps its previous value.
	 */
	public final void onClick(View view) {
        dialog.dismiss();
	}
}
