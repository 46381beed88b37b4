/*
 * Opens the caption edit dialog. It builds an untitled dialog from custom_edit_text, sizes its
 * root layout from screenHeight and prefills textInput with captionText. It then wires OK to
 * EditTextOkListener and cancel to EditTextCancelListener, both closing this dialog. The views are
 * stored in SecondActivity fields, so the OK listener reads the typed text through
 * activity.textInput; each click replaces those fields.
 */
package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

final class OpenEditTextListener implements View.OnClickListener {
    final OpenTextDialogListener owner;

    OpenEditTextListener(OpenTextDialogListener anOwner) {
        super();
        owner = anOwner;
    }

	/**
	 * Opens a dialog to edit the caption, prefilled with the current captionText.
	 */
	public final void onClick(View view) {

        Dialog dialog = new Dialog(owner.owner.activity);
        // The no-title feature has to be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custom_edit_text);
        owner.owner.activity.dialogLayout = (RelativeLayout) dialog
                .findViewById(R.id.sublin);
        android.view.ViewGroup.LayoutParams layoutparams = owner.owner.activity.dialogLayout
                .getLayoutParams();
        // Integer halves: with screenHeight 800, width is 400+400 = 800 and height 400+80 = 480.
        // An odd 801 gives width 800.
        layoutparams.width = SecondActivity.screenHeight / 2 + SecondActivity.screenHeight / 2;
        layoutparams.height = SecondActivity.screenHeight / 2 + SecondActivity.screenHeight / 10;
        owner.owner.activity.textInput = (EditText) dialog
                .findViewById(R.id.nameedittext);
        // Prefills the field with the current caption so OK with no edits keeps it.
        owner.owner.activity.textInput.setText(owner.owner.activity.captionText);
        owner.owner.activity.okButton = (Button) dialog
                .findViewById(R.id.edittextokbtn);
        owner.owner.activity.cancelButton = (Button) dialog
                .findViewById(R.id.edittextcancelbtn);
        // Both listeners get this object and reach the activity as owner.owner.owner.
        owner.owner.activity.okButton.setOnClickListener(new EditTextOkListener(this, dialog));

        owner.owner.activity.cancelButton.setOnClickListener(new EditTextCancelListener(this, dialog));

        dialog.show();
	}
}
