/*
 * Shows the activity's fontDialog, reaching SecondActivity through its
 * OpenTextViewDialogClickListener owner.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;

final class MenuShowListener implements View.OnClickListener {
    final OpenTextViewDialogClickListener owner;

    MenuShowListener(OpenTextViewDialogClickListener anOwner) {
        super();
        owner = anOwner;
    }

	public final void onClick(View view) {

        owner.activity.fontDialog.show();
	}
}
