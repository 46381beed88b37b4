package com.midevex.greenhillphotoframes;

import android.content.DialogInterface;

final class FinishActivityListener
        implements DialogInterface.OnClickListener {
    final SecondActivity activity;

    FinishActivityListener(SecondActivity secondActivity) {


        super();

        activity = secondActivity;
    }

    /**
     * Closes SecondActivity from a dialog button, whichever button it is.
     */
    public final void onClick(DialogInterface dialoginterface, int which) {
        activity.finish();
    }
}
