/*
 * Opens a dialog without a title for editing the caption, filled in with
 * SecondActivity.captionText. The dialog's status text, input field and buttons are stored on the
 * activity. OK and Cancel get TextEditOkListener and TextEditCancelListener, each given this
 * listener and the dialog.
 */
package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

final class OpenEditTextDialogClickListener implements View.OnClickListener {
	final OpenTextViewDialogClickListener parent;

	OpenEditTextDialogClickListener(OpenTextViewDialogClickListener aParent) {
		this.parent = aParent;
	}

	public final void onClick(View view) {
		Dialog dialog = new Dialog(parent.activity);
		// requestFeature has to come before setContentView, because the platform throws if content
		// has already been added.
		dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.custom_edit_text);

		// These activity fields are replaced each time the dialog opens, so they point at the
		// views of the latest dialog.
		parent.activity.statusText = ((TextView) dialog
				.findViewById(R.id.textView1));
		parent.activity.textInput = ((EditText) dialog
				.findViewById(R.id.nameedittext));
		parent.activity.textInput.setText(parent.activity.captionText);

		parent.activity.okButton = ((Button) dialog
				.findViewById(R.id.edittextokbtn));
		parent.activity.cancelButton = ((Button) dialog
				.findViewById(R.id.edittextcancelbtn));
		parent.activity.okButton
				.setOnClickListener(new TextEditOkListener(this, dialog));
		parent.activity.cancelButton
				.setOnClickListener(new TextEditCancelListener(this, dialog));
		dialog.show();
	}
}
