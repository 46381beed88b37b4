/*
 * Handles the save button. With no caption yet, it hides photoContainer and shows a Save Image/Add
 * Text dialog: SaveImageListener saves, and OpenTextDialogListener opens the caption dialog. With
 * a caption, it deselects clip art, shows a toast and saves previewBitmap under filterName.
 */
package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

final class SaveDialogListener
        implements View.OnClickListener {
    final SecondActivity activity;

    SaveDialogListener(SecondActivity secondActivity) {

        super();

        activity = secondActivity;
    }

    public final void onClick(View view) {

         {

            // With no text entered yet, the user chooses between saving and adding text. Once
            // captionText is set, the image is saved straight away.
            if (activity.captionText.equalsIgnoreCase("")) {

                // Hides photoContainer but keeps its space in the layout.
                activity.photoContainer.setVisibility(View.INVISIBLE);
                // final because both button listeners capture this dialog and close it.
                final Dialog dialog = new Dialog(activity);

                dialog.setContentView(R.layout.save_add_text);

                android.view.WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

                layoutParams.width = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.height = android.view.WindowManager.LayoutParams.WRAP_CONTENT;
                layoutParams.gravity = Gravity.CENTER;

                dialog.setTitle("Save Image/Add Text");

                // The buttons are stored in activity fields before their listeners are attached.
                activity.saveImageButton = (Button) dialog.findViewById(R.id.saveImage);
                activity.addTextButton = (Button) dialog.findViewById(R.id.addtext);
                activity.saveImageButton.setOnClickListener(new SaveImageListener(this, dialog));

                // Gets the dialog so the caption dialog can cancel it when it opens.
                activity.addTextButton.setOnClickListener(new OpenTextDialogListener(this, dialog));

                dialog.show();
            } else {

                // Deselects clip art before saving, as SaveImageListener does; the toast appears
                // before saveImage runs.
                ClipArt1.disableAll();
                Toast.makeText(activity.getApplicationContext(),
                        "Image saved successfully", Toast.LENGTH_LONG).show();

                activity.saveImage(SecondActivity.previewBitmap, activity.filterName);
                return;
            }
        }
    }
}
