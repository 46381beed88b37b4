/*
 * Save Image button of the dialog SaveDialogListener shows. It deselects clip art, closes that
 * dialog, shows a toast and saves previewBitmap under filterName.
 */
package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

final class SaveImageListener implements View.OnClickListener {

    private final Dialog dialog;


    final SaveDialogListener owner;

    SaveImageListener(SaveDialogListener anOwner, Dialog aDialog) {
        super();
        owner = anOwner;
        dialog = aDialog;
    }

    public final void onClick(View view) {

        // Clip art is deselected before the save.
        ClipArt1.disableAll();
        dialog.dismiss();
        Toast.makeText(owner.activity.getApplicationContext(),
                "Image saved successfully", Toast.LENGTH_LONG).show();

        owner.activity.saveImage(SecondActivity.previewBitmap, owner.activity.filterName);
    }
}
