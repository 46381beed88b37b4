/*
 * Color button of the caption dialog: passes the SecondActivity reached as owner.owner.activity to
 * SecondActivity.openDialog.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;

final class TextColorListener
        implements View.OnClickListener {
    final OpenTextDialogListener owner;

    TextColorListener(OpenTextDialogListener anOwner) {
        super();
        owner = anOwner;
    }

    public final void onClick(View view) {
        SecondActivity.openDialog(owner.owner.activity);
    }
}
