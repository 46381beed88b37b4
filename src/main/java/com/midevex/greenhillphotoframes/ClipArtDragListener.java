/*
 * Drags a view by rewriting its RelativeLayout margins from raw screen coordinates. The finger's
 * offset inside the view is kept in the activity's dragOffsetX and dragOffsetY between events. The
 * view's layout params must be RelativeLayout.LayoutParams, or the cast throws.
 */
package com.midevex.greenhillphotoframes;

import android.view.MotionEvent;
import android.view.View;

final class ClipArtDragListener implements View.OnTouchListener {

    final SecondActivity activity;

    ClipArtDragListener(SecondActivity secondActivity) {
        super();
        activity = secondActivity;
    }

    public final boolean onTouch(View view, MotionEvent motionevent) {

        int x, y;

        // Raw screen coordinates are used because the view moves under the finger, so
        // view-relative ones would shift during the drag.
        x = (int) motionevent.getRawX();
        y = (int) motionevent.getRawY();

        final android.widget.RelativeLayout.LayoutParams layoutParams = (android.widget.RelativeLayout.LayoutParams) view.getLayoutParams();

        switch (motionevent.getAction() & MotionEvent.ACTION_MASK) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                // On DOWN, stores the finger's offset from the view's top-left corner. Example:
                // raw x 300 with leftMargin 100 gives dragOffsetX 200.
                activity.dragOffsetX = x - layoutParams.leftMargin;
                activity.dragOffsetY = y - layoutParams.topMargin;
                break;

            // On MOVE the margin is the raw position minus the stored offset. Continuing the DOWN
            // example, raw x 350 minus offset 200 gives leftMargin 150.
            case MotionEvent.ACTION_MOVE:
                layoutParams.leftMargin = x - activity.dragOffsetX;
                layoutParams.topMargin = y - activity.dragOffsetY;
                layoutParams.rightMargin = -250;
                layoutParams.bottomMargin = -250;

                view.setLayoutParams(layoutParams);
                break;

            // UP recomputes the offsets the same way DOWN does; the next DOWN overwrites them
            // anyway.
            case MotionEvent.ACTION_UP:
                activity.dragOffsetX = x - layoutParams.leftMargin;
                activity.dragOffsetY = y - layoutParams.topMargin;
                break;

            // Lifting a second finger clears the activity's matrixValues.
            case MotionEvent.ACTION_POINTER_UP:
                activity.matrixValues = null;
                break;
        }

        // mainLayout is redrawn after every event, including ignored actions.
        SecondActivity.mainLayout.invalidate();

        // Returning true consumes DOWN, so the MOVE and UP events of the gesture keep arriving
        // here.
        return true;
    }
}
