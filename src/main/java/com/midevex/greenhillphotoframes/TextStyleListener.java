/*
 * Style button of the caption dialog: shows the activity's fontDialog, reached as
 * owner.owner.activity, the same dialog MenuShowListener shows.
 */
package com.midevex.greenhillphotoframes;

import android.view.View;

final class TextStyleListener
        implements View.OnClickListener {
    final OpenTextDialogListener owner;

    TextStyleListener(OpenTextDialogListener anOwner) {
        super();
        owner = anOwner;
    }

	public final void onClick(View view) {

        owner.owner.activity.fontDialog.show();
	}
}
