/*
 * Shows an image that can be panned and zoomed, draws crop highlights over it, and sends touches
 * to them. Each highlight's matrix follows the image transform. It is reset from the unrotated
 * matrix on layout and zoom, and shifted by the same delta on each pan. A touch down picks a
 * highlight and a hit code, and moves adjust that highlight by the finger delta. Lifting the
 * finger zooms so the box fills about 60% of the view, then recentres the image.
 */
package com.midevex.greenhillphotoframes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Iterator;

public class CropImageView extends ImageViewTouchBase {
    /**
     * Raw list of CropHighlight objects, drawn and hit-tested in insertion order, so the first one
     * hit on a touch down wins.
     */
    ArrayList highlights = new ArrayList();
    CropHighlight selectedHighlight;
    Context context;
    private float lastX;
    private float lastY;
    /**
     * Hit code stored on touch down and passed back to adjust on every move of the same gesture.
     */
    private int hitType;

    public CropImageView(Context context) {
        super(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Pans the image so the highlight bounds sit inside the view edges. Example on X: getLeft() 0
     * and bounds.left -20 give 20, so the image pans 20 right. When both edges are out, the left
     * or top correction wins.
     */
    private void keepInBounds(CropHighlight hv) {
        Rect r = hv.bounds;
        int panDeltaX1 = Math.max(0, getLeft() - r.left);
        int panDeltaX2 = Math.min(0, getRight() - r.right);

        int panDeltaY1 = Math.max(0, getTop() - r.top);
        int panDeltaY2 = Math.min(0, getBottom() - r.bottom);

        int panDeltaX = panDeltaX1 != 0 ? panDeltaX1 : panDeltaX2;
        int panDeltaY = panDeltaY1 != 0 ? panDeltaY1 : panDeltaY2;
        if (panDeltaX != 0 || panDeltaY != 0) {
            panBy(panDeltaX, panDeltaY);
        }
    }

    private void zoomToFit(CropHighlight hv) {
        Rect r = hv.bounds;
        float boxWidth = r.width();
        float boxHeight = r.height();
        float fillX = 0.6F;
        float fillY = 0.6F;
        // Scale at which the box fills 60% of the tighter view dimension, relative to the current
        // scale. Example: view 1000x800, box 250x200 and scale 1 give min(2.4, 2.4) = 2.4.
        float targetScale = Math.min(getWidth() / boxWidth * fillX,
                getHeight() / boxHeight * fillY) * getScale();
        targetScale = Math.max(1.0F, targetScale);
        // Zooms only when the change exceeds 10% of the target, so a box already near fit is left
        // alone. In the example, |2.4-1|/2.4 ≈ 0.58 passes.
        if (Math.abs(targetScale - getScale()) / targetScale > .1) {
            float[] coordinates = new float[] {hv.cropRect.centerX(),
                    hv.cropRect.centerY()};
            // Maps the crop centre from image to view coordinates so the zoom pivots on the box.
            getUnrotatedMatrix().mapPoints(coordinates);
            zoomTo(targetScale, coordinates[0], coordinates[1], 300F);
        }

        keepInBounds(hv);
    }

    public void add(CropHighlight hv) {
        highlights.add(hv);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Iterator iterator = highlights.iterator();
        // The loop body is empty; the update clause draws each highlight over the image.
        for (; iterator.hasNext(); ((CropHighlight) iterator.next()).draw(canvas))
            ;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (displayedBitmap.getBitmap() == null)
            return;
        CropHighlight hv;
        for (Iterator iterator = highlights.iterator(); iterator.hasNext();) {
            hv = (CropHighlight) iterator.next();
            // Each highlight copies the image transform after layout, and only the focused one is
            // then zoomed to fit.
            hv.matrix.set(getUnrotatedMatrix());
            hv.invalidate();
            if (hv.hasFocus())
                zoomToFit(hv);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the activity held in context reports saving, every touch is declined by returning
        // false.
        if (((CropImageActivity) context).isSaving())
            return false;
        switch (event.getAction()) {
        // ACTION_DOWN selects the first highlight whose hit code is not GROW_NONE. MOVE starts a
        // move; any other code starts a resize.
        case MotionEvent.ACTION_DOWN:
            Iterator iterator = highlights.iterator();
            do {
                if (!iterator.hasNext())
                    break;
                CropHighlight cur = (CropHighlight) iterator.next();
                int hit = cur.getHit(event.getX(), event.getY());
                if (hit != CropHighlight.GROW_NONE) {
                    hitType = hit;
                    selectedHighlight = cur;
                    lastX = event.getX();
                    lastY = event.getY();
                    selectedHighlight
                            .setMode(hit == CropHighlight.MOVE ? CropMode.Move
                                    : CropMode.Grow);
                    break;
                }
            } while (true);
            break;

        case MotionEvent.ACTION_UP:
            if (selectedHighlight != null) {
                // Release zooms the selected box to fit and returns it to no mode. Clearing the
                // selection makes later moves do nothing until the next down.
                zoomToFit(selectedHighlight);
                selectedHighlight.setMode(CropMode.None);
            }
            selectedHighlight = null;
            break;

        case MotionEvent.ACTION_MOVE:
            if (selectedHighlight != null) {
                // Deltas are measured from the previous event, not the gesture start, which is why
                // lastX and lastY are updated after each adjust.
                selectedHighlight.adjust(hitType, event.getX() - lastX,
                        event.getY() - lastY);
                lastX = event.getX();
                lastY = event.getY();
                keepInBounds(selectedHighlight);
            }
            break;
        }
        // Recentres the image: always on release, and during moves only at scale 1.
        switch (event.getAction()) {
        case MotionEvent.ACTION_UP:
            center(true, true);
            break;

        case MotionEvent.ACTION_MOVE:
            if (getScale() == 1.0F)
                center(true, true);
            break;
        }
        return true;
    }

    @Override
    protected void postTranslate(float deltaX, float deltaY) {
        super.postTranslate(deltaX, deltaY);
        CropHighlight hv;
        for (Iterator iterator = highlights.iterator(); iterator.hasNext();) {
            hv = (CropHighlight) iterator.next();
            // Applies the same pan to each highlight so the boxes stay fixed over the image.
            hv.matrix.postTranslate(deltaX, deltaY);
            hv.invalidate();
        }

    }

    @Override
    protected void zoomTo(float scale, float centerX, float centerY) {
        super.zoomTo(scale, centerX, centerY);

        CropHighlight hv;
        for (Iterator iterator = highlights.iterator(); iterator.hasNext();) {
            hv = (CropHighlight) iterator.next();
            // A zoom rebuilds the transform, so each highlight copies the new unrotated matrix
            // instead of applying a delta.
            hv.matrix.set(getUnrotatedMatrix());
            hv.invalidate();
        }
    }
}
