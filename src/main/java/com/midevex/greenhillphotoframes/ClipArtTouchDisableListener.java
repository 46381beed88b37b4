/*
 * On each touch, calls ClipArt1.disableAll when SecondActivity.enabled is set. It returns false,
 * so the view still handles the event itself.
 */
package com.midevex.greenhillphotoframes;

import android.view.MotionEvent;
import android.view.View;

final class ClipArtTouchDisableListener implements View.OnTouchListener {

    final SecondActivity activity;

    ClipArtTouchDisableListener(SecondActivity secondActivity) {
        super();
        activity = secondActivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {

        if (SecondActivity.enabled)
            ClipArt1.disableAll();

        // false leaves the touch unconsumed.
        return false;
    }
}
