/*
 * Opens the add-text dialog from the Save Image/Add Text dialog. It cancels that dialog, shows
 * textButton and builds an untitled custom_text_view dialog. It sizes the dialog and its four
 * image buttons from the screen size, fills infoText with captionText and attaches edit, color,
 * style and apply listeners. Views go into SecondActivity fields, and the listeners get this
 * object to reach them through owner.activity.
 */
package com.midevex.greenhillphotoframes;

import android.app.Dialog;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class OpenTextDialogListener implements View.OnClickListener {
    final SaveDialogListener owner;
    /**
     * The Save Image/Add Text dialog from SaveDialogListener; cancelled once the text dialog is
     * built.
     */
    private final Dialog saveDialog;

    OpenTextDialogListener(SaveDialogListener anOwner, Dialog dialog) {
        super();
        owner = anOwner;
        saveDialog = dialog;
    }

	public final void onClick(View view) {

        owner.activity.textButton.setVisibility(View.VISIBLE);

        Dialog textDialog = new Dialog(owner.activity);
        // Window features must be requested before setContentView.
        textDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        textDialog.setContentView(R.layout.custom_text_view);
        owner.activity.textDialogLayout = (RelativeLayout) textDialog
                .findViewById(R.id.customtextviewdialog);
        android.view.ViewGroup.LayoutParams layoutparams = owner.activity.textDialogLayout
                .getLayoutParams();
        // Width is about screenHeight and height half plus a sixth; screenHeight 1200 gives 1200
        // by 800.
        layoutparams.width = SecondActivity.screenHeight / 2 + SecondActivity.screenHeight / 2;
        layoutparams.height = SecondActivity.screenHeight / 2 + SecondActivity.screenHeight / 6;

        owner.activity.infoText = (TextView) textDialog.findViewById(R.id.textView1);

        // The save/add-text dialog closes before the text dialog is shown.
        saveDialog.cancel();

        // This placeholder is replaced below by captionText.
        owner.activity.infoText.setText("GreenHill Photo Frames");
        owner.activity.infoText.setTextColor(Color.BLACK);

        owner.activity.editTextButton = (ImageView) textDialog
                .findViewById(R.id.edittextbtn);
        android.view.ViewGroup.LayoutParams layoutparams1 = owner.activity.editTextButton
                .getLayoutParams();
        // Each button is a fifth of the screen width and height; 720 by 1280 gives 144 by 256. The
        // apply button below is a quarter high, 320.
        layoutparams1.width = SecondActivity.screenWidth/5;
        layoutparams1.height = SecondActivity.screenHeight/5;

        owner.activity.textColorButton = (ImageView) textDialog
                .findViewById(R.id.textcolorbtn);
        android.view.ViewGroup.LayoutParams layoutparams2 = owner.activity.textColorButton
                .getLayoutParams();
        layoutparams2.height = SecondActivity.screenHeight/5;
        layoutparams2.width = SecondActivity.screenWidth/5;

        owner.activity.textStyleButton = (ImageView) textDialog
                .findViewById(R.id.textstylebtn);
        android.view.ViewGroup.LayoutParams layoutparams3 = owner.activity.textStyleButton
                .getLayoutParams();
        layoutparams3.height = SecondActivity.screenHeight/5;
        layoutparams3.width = SecondActivity.screenWidth/5;

        owner.activity.applyButton = (ImageView) textDialog
                .findViewById(R.id.applybtn);
        android.view.ViewGroup.LayoutParams layoutparams4 = owner.activity.applyButton
                .getLayoutParams();
        layoutparams4.width = SecondActivity.screenWidth/5;
        layoutparams4.height = SecondActivity.screenHeight/4;

        // Setting captionText here makes it non-empty, so SaveDialogListener's next click saves
        // straight away instead of showing this choice again.
        if (owner.activity.captionText.equalsIgnoreCase(""))
            owner.activity.captionText = "GreenHill Photo Frames";

        owner.activity.infoText.setText(owner.activity.captionText);

        // Each listener takes this object and reaches SecondActivity as owner.owner.activity.
        owner.activity.editTextButton.setOnClickListener(new OpenEditTextListener(this));

        owner.activity.textColorButton.setOnClickListener(new TextColorListener(this));

        owner.activity.textStyleButton.setOnClickListener(new TextStyleListener(this));

        // The apply listener gets textDialog so it can close this dialog when done.
        owner.activity.applyButton.setOnClickListener(new ApplyTextDialogListener(this, textDialog));

        // The view fields and listeners are all set before the dialog appears.
        textDialog.show();
    }
}
