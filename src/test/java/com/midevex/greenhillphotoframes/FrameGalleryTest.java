/*
 * Starts FrameGallery with a bitmap in its "bitmapImage" extra, the way the crop screen sends it.
 * Choosing a frame in the gallery and pressing select must start SecondActivity. The picture and
 * the chosen frame's drawable must be passed on through ImageStore's static fields.
 */
package com.midevex.greenhillphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.Gallery;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrameGalleryTest {

	@Test
	public void selectHandsPictureAndChosenFrameToEditor() {
		Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		FrameGallery activity = Robolectric.buildActivity(FrameGallery.class,
				new Intent().putExtra("bitmapImage", picture)).setup().pause().resume().get();
		assertEquals(1, ((FrameLayout) activity.findViewById(R.id.banner)).getChildCount());
		Gallery gallery = activity.findViewById(R.id.frameGallery);
		assertEquals(25, gallery.getAdapter().getCount());
		// Position 6 is the seventh of the 25 frames, so the expected resource is hill7. The
		// looper is idled so that any posted selection callback runs before the button is pressed.
		gallery.setSelection(6);
		shadowOf(Looper.getMainLooper()).idle();
		activity.findViewById(R.id.selectbtn).performClick();
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(SecondActivity.class.getName(), started.getComponent().getClassName());
		assertSame(picture, ImageStore.image);
		assertEquals(R.drawable.hill7, ImageStore.selectedResId);
	}
}
