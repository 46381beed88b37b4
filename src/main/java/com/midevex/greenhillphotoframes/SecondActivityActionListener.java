/*
 * Passes the SecondActivity reached through the OpenTextViewDialogClickListener owner to the
 * static SecondActivity.openDialog.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;

final class SecondActivityActionListener implements View.OnClickListener {

    final OpenTextViewDialogClickListener owner;

    SecondActivityActionListener(OpenTextViewDialogClickListener anOwner) {
        super();
        owner = anOwner;
    }

    public final void onClick(View view) {
        SecondActivity.openDialog(owner.activity);
    }
}
