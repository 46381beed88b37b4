/*
 * Drives CropImageActivity under Robolectric on a 1200x800 JPEG handed over through
 * PhotoHolder.uri. The first highlight of its crop view is dragged with synthetic touches.
 * Pressing crop must then start FrameGallery with a bitmap of the box's size, and afterwards the
 * view must refuse touches. Shrinking the box must zoom the view in and keep the box on screen,
 * and an unreadable file must finish the screen at once.
 */
package com.midevex.greenhillphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropImageActivityTest {

    /** Opens the crop screen on a 1200x800 JPEG file, as the camera path gives it. */
    private static CropImageActivity open() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.jpg");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(1200, 800, Bitmap.Config.ARGB_8888)
                .compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        // This is set before the activity is built, since the screen takes its picture from this
        // static during start-up.
        PhotoHolder.uri = Uri.fromFile(file);
        CropImageActivity a = Robolectric.buildActivity(CropImageActivity.class)
                .setup().visible().get();
        // Runs the main-looper work posted during start-up, such as layout, before the test reads
        // the highlight.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    /** Drags from (x, y) by (dx, dy) on the crop view; returns whether the view took it. */
    private static boolean drag(CropImageView v, float x, float y, float dx, float dy) {
        // Action codes 0, 2 and 1 are MotionEvent's ACTION_DOWN, ACTION_MOVE and ACTION_UP. Only
        // the down event's answer is returned, as it decides whether the view takes the gesture.
        boolean took = v.dispatchTouchEvent(MotionEvent.obtain(0, 0, 0, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, 2, x + dx, y + dy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, 1, x + dx, y + dy, 0));
        return took;
    }

    @Test
    public void resizedBoxIsCroppedIntoFrameGallery() throws Exception {
        CropImageActivity a = open();
        CropHighlight h = (CropHighlight) a.cropImageView.highlights.get(0);
        Rect b = new Rect(h.bounds);
        assertTrue(b.width() > 100);
        // Grabs the left edge at its vertical middle and pulls it 30 px right, which narrows the
        // box.
        drag(a.cropImageView, b.left, b.centerY(), 30, 0);
        // cropRect is in bitmap pixels, so its rounded width must equal the cropped bitmap's width
        // below.
        int width = Math.round(h.cropRect.width());
        assertTrue(width < 240);

        a.findViewById(R.id.crop).performClick();
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(FrameGallery.class.getName(), intent.getComponent().getClassName());
        Bitmap cropped = intent.getParcelableExtra("bitmapImage");
        assertEquals(width, cropped.getWidth());
        // The drag was horizontal, so the height is still the 160 bitmap px the box had at
        // start-up.
        assertEquals(160, cropped.getHeight());
        assertTrue(a.isFinishing());
        // Touches are refused while saving.
        assertFalse(drag(a.cropImageView, b.centerX(), b.centerY(), 5, 5));
    }

    @Test
    public void shrunkBoxIsZoomedAndKeptOnScreen() throws Exception {
        CropImageActivity a = open();
        CropHighlight h = (CropHighlight) a.cropImageView.highlights.get(0);
        Rect b = h.bounds;
        // Drags the bottom-right corner onto the top-left; the highlight's minimum size leaves a
        // small box.
        drag(a.cropImageView, b.right, b.bottom, -b.width(), -b.height());
        // Moves the main-looper clock on by a second, so that delayed work for the zoom can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.cropImageView.getScale() > 2);
        // Unlike in the first test, b is h.bounds itself and not a copy, so this reads the box as
        // the zoom left it.
        assertTrue(new Rect(0, 0, a.cropImageView.getWidth(), a.cropImageView.getHeight())
                .contains(b));
    }

    @Test
    public void unreadablePictureFinishes() {
        PhotoHolder.uri = Uri.fromFile(new File("/nonexistent/photo.jpg"));
        // A missing path gives no picture, and setup() alone shows that the screen finishes itself
        // at once.
        assertTrue(Robolectric.buildActivity(CropImageActivity.class).setup().get().isFinishing());
    }
}
