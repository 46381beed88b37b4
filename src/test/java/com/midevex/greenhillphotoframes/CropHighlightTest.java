/*
 * Checks CropHighlight's touch codes and drags on the box 20..80 of a 100x100 bitmap scaled 2x. On
 * screen the box spans 40..160, and screen deltas are halved into bitmap pixels.
 */
package com.midevex.greenhillphotoframes;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CropHighlightTest {
    private CropHighlight h;

    /** A 100x100 bitmap shown at 2x; box 20..80, on screen 40..160. */
    @Before
    public void setUp() {
        h = new CropHighlight(new View(RuntimeEnvironment.getApplication()));
        Matrix m = new Matrix();
        m.setScale(2, 2);
        h.setup(m, new Rect(0, 0, 100, 100), new RectF(20, 20, 80, 80));
    }

    @Test
    public void hitCodes() {
        // Against the box at 40..160 on screen: (10, 10) is outside and (100, 100) is inside. (45,
        // 100) lies by the left edge at 40. (158, 162) lies by both the right and bottom edges, so
        // two codes are or-ed.
        assertEquals(1, h.getHit(10, 10));
        assertEquals(32, h.getHit(100, 100));
        assertEquals(2, h.getHit(45, 100));
        assertEquals(4 | 16, h.getHit(158, 162));
    }

    @Test
    public void moveIsScaledAndStaysInsideBitmap() {
        // A move of +10 screen px is 5 bitmap px, which gives 25..85. The -100 px upward move is
        // stopped at 0, and the box keeps its 60 px height.
        h.adjust(32, 10, -200);
        assertEquals(new RectF(25, 0, 85, 60), h.cropRect);
        assertEquals(new Rect(50, 0, 170, 120), h.bounds);
    }

    @Test
    public void growMovesTouchedEdgesInsideBitmapAndKeepsMinimum() {
        // The left edge goes to 20 - 10 = 10. The top would reach 20 - 100 = -80, so it is held at
        // 0.
        h.adjust(2 | 8, -20, -200);
        assertEquals(new RectF(10, 0, 80, 80), h.cropRect);
        // The right edge stops 25 bitmap px past the left edge: 10 + 25 = 35.
        h.adjust(4, -1000, 0);
        assertEquals(new RectF(10, 0, 35, 80), h.cropRect);
    }
}
