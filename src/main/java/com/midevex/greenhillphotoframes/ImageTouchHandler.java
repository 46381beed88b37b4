/*
 * Pans, pinch-zooms and rotates an ImageView by editing a Matrix, applied with setImageMatrix
 * after each event. One finger starts DRAG. A second finger records spacing, midpoint and angle,
 * and switches to ZOOM if the fingers are more than 10 pixels apart. Each MOVE rebuilds matrix
 * from savedMatrix, so a gesture's transform is measured from its start. The matrices and gesture
 * points are static and shared by all instances; only mode belongs to one instance.
 */
package com.midevex.greenhillphotoframes;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ImageTouchHandler
        implements android.view.View.OnTouchListener {

    /**
     * Static, so the transform carries over between gestures and is shared by every handler
     * instance.
     */
    public static Matrix matrix = new Matrix();
    public static Matrix savedMatrix = new Matrix();
    static int NONE = 0;
    static int DRAG = 1;
    static int ZOOM = 2;
    static PointF startPoint = new PointF();
    static PointF midPoint = new PointF();
    static float oldDist = 1.0F;
    static float savedCoords[] = null;
    static float startAngle = 0.0f;
    static float currentAngle = 0.0F;
    /**
     * One of NONE, DRAG or ZOOM; MOVE events act only in DRAG or ZOOM.
     */
    int mode;

    public ImageTouchHandler() {
        mode = NONE;
    }

    /**
     * Angle in degrees of the line from pointer 1 to pointer 0. For example, pointer 0 at (100,0)
     * and pointer 1 at (0,0) give atan2(0,100) = 0. The event needs two pointers.
     */
    private static float getAngle(MotionEvent motionevent) {
        return (float) Math.toDegrees(Math.atan2(motionevent.getY(0) - motionevent.getY(1), motionevent.getX(0) - motionevent.getX(1)));
    }

    /**
     * Distance between the first two pointers; dx 30 and dy 40 give 50.
     */
    private static float getSpacing(MotionEvent motionevent) {

        float x = motionevent.getX(0) - motionevent.getX(1);

        float y = motionevent.getY(0) - motionevent.getY(1);

        return (float) Math.sqrt(x * x + y * y);

    }

    public final boolean onTouch(View view, MotionEvent motionevent) {
        ImageView imageview = (ImageView) view;
        // Labels for action codes 0 to 9; codes 7 to 9 have placeholders.
        String as[] = new String[10];
        as[0] = "DOWN";
        as[1] = "UP";
        as[2] = "MOVE";
        as[3] = "CANCEL";
        as[4] = "OUTSIDE";
        as[5] = "POINTER_DOWN";
        as[6] = "POINTER_UP";
        as[7] = "7?";
        as[8] = "8?";
        as[9] = "9?";
        StringBuilder stringbuilder = new StringBuilder();
        int i = motionevent.getAction();
        int j = i & 255;
        stringbuilder.append("event ACTION_").append(as[j]);

        if (j == 5 || j == 6) {
            // For pointer down and up events, the bits above the low byte hold the pointer index.
            stringbuilder.append("(pid ").append(i >> 8);
            stringbuilder.append(")");
        }
        stringbuilder.append("[");

        // The loop reuses i, overwriting the action value; the switch below reads getAction again.
        for (i = 0; i < motionevent.getPointerCount(); i++) {

            stringbuilder.append("#").append(i);

            stringbuilder.append("(pid ").append(motionevent.getPointerId(i));

            stringbuilder.append(")=").append((int) motionevent.getX(i));

            stringbuilder.append(",").append((int) motionevent.getY(i));

            if (i + 1 < motionevent.getPointerCount())

                stringbuilder.append(";");

        }

        stringbuilder.append("]");

        switch (motionevent.getAction() & MotionEvent.ACTION_MASK) {
            default:
                break;

            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                startPoint.set(motionevent.getX(), motionevent.getY());
                mode = DRAG;
                break;

            // Any finger lifting ends the gesture. After a second finger lifts, the remaining
            // finger does not drag again until a new DOWN.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                savedCoords = null;
                mode = NONE;
                break;

            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // Translation is measured from the start point. For example, a start at
                    // (100,100) and a finger at (130,90) shift savedMatrix by (30,-10).
                    matrix.set(savedMatrix);
                    matrix.postTranslate(motionevent.getX() - startPoint.x, motionevent.getY() - startPoint.y);
                } else if (mode == ZOOM) {
                    float f5 = getSpacing(motionevent);
                    matrix.set(savedMatrix);
                    // Scale is current spacing divided by oldDist, about the midpoint; 50 growing
                    // to 100 doubles the size. Spacing of 10 or less skips scaling for that event.
                    if (f5 > 10.0F) {
                        float f6 = f5 / oldDist;
                        matrix.postScale(f6, f6, midPoint.x, midPoint.y);
                    }
                    // Rotates by the angle change since the second finger landed, around the view
                    // centre (integer halves of its measured size). Only whether savedCoords is
                    // null is checked here.
                    if (savedCoords != null) {
                        currentAngle = getAngle(motionevent);
                        float f7 = currentAngle - startAngle;
                        matrix.postRotate(f7, imageview.getMeasuredWidth() / 2, imageview.getMeasuredHeight() / 2);
                    }
                }
                break;

            // If the fingers are 10 pixels apart or less, mode stays unchanged, but savedCoords
            // and startAngle are still set.
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = getSpacing(motionevent);
                if (oldDist > 10F) {
                    savedMatrix.set(matrix);
                    midPoint.set((motionevent.getX(0) + motionevent.getX(1)) / 2.0F, (motionevent.getY(0) + motionevent.getY(1)) / 2.0F);
                    mode = ZOOM;
                }
                savedCoords = new float[4];
                savedCoords[0] = motionevent.getX(0);
                savedCoords[1] = motionevent.getX(1);
                savedCoords[2] = motionevent.getY(0);
                savedCoords[3] = motionevent.getY(1);
                startAngle = getAngle(motionevent);
                break;
        }
        // The matrix is reapplied after every event, even when unchanged.
        imageview.setImageMatrix(matrix);
        // true keeps the rest of the gesture coming to this handler.
        return true;
    }
}
