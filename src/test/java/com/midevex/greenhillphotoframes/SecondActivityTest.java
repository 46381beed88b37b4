/*
 * Checks SecondActivity, the editor that shows the photo from ImageStore.image behind the frame
 * from ImageStore.selectedResId. Single-finger drags and two-finger pinches move, scale and turn
 * the photo's image matrix. The frames and effects lists change the frame or run a filter, and
 * save writes a JPEG into GreenHillPhotoFrames. The saved-pictures button opens GalleryActivity,
 * and back asks before leaving. The filters are also called directly on a 3x1 bitmap with worked
 * colours. Touches go to the static mainLayout, and native graphics mode lets pixels be read back.
 */
package com.midevex.greenhillphotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.AdapterView;
import java.io.File;
import java.io.FileInputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SecondActivityTest {

	/** Opens the editor as SelectClickListener does, on a one-colour picture. */
	private SecondActivity start(int color, int frame) {
		Bitmap picture = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		// A one-colour photo means any pixel of the photo's area can be checked against that
		// colour.
		picture.eraseColor(color);
		ImageStore.image = picture;
		ImageStore.selectedResId = frame;
		// visible() attaches and lays out the views, so mainLayout has a size for touches and for
		// saving.
		return Robolectric.buildActivity(SecondActivity.class).setup().visible().get();
	}

	private static void touch(int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		SecondActivity.mainLayout.dispatchTouchEvent(e);
		// Events from obtain come from a pool, so each is recycled once it has been dispatched.
		e.recycle();
	}

	/** A two-finger event: one finger at (100, 100), the other (dx, dy) from it. */
	private static void pinch(int action, float dx, float dy) {
		MotionEvent.PointerProperties[] pp = { new MotionEvent.PointerProperties(),
				new MotionEvent.PointerProperties() };
		pp[0].id = 0;
		pp[1].id = 1;
		MotionEvent.PointerCoords[] pc = { new MotionEvent.PointerCoords(),
				new MotionEvent.PointerCoords() };
		pc[0].x = pc[0].y = 100;
		pc[1].x = 100 + dx;
		pc[1].y = 100 + dy;
		// Two pointers with ids 0 and 1 and x/y precision 1. The action carries the pointer index
		// where needed.
		MotionEvent e = MotionEvent.obtain(0, 0, action, 2, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
		SecondActivity.mainLayout.dispatchTouchEvent(e);
		e.recycle();
	}

	private static boolean near(int expected, int actual) {
		// Saving as JPEG shifts colours slightly, so each channel only has to come within 30.
		return Math.abs(Color.red(expected) - Color.red(actual)) < 30
				&& Math.abs(Color.green(expected) - Color.green(actual)) < 30
				&& Math.abs(Color.blue(expected) - Color.blue(actual)) < 30;
	}

	@Test
	public void dragAndPinchOnThePictureMoveZoomAndRotateThePhoto() {
		SecondActivity a = start(Color.GREEN, R.drawable.hill1);
		float[] before = new float[9], after = new float[9];
		a.galleryImage.getImageMatrix().getValues(before);
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		touch(MotionEvent.ACTION_MOVE, 130, 140);
		touch(MotionEvent.ACTION_UP, 130, 140);
		a.galleryImage.getImageMatrix().getValues(after);
		// A drag of (30, 40) shifts the translation by the same amount and leaves the scale alone.
		assertEquals(before[Matrix.MTRANS_X] + 30, after[Matrix.MTRANS_X], 0.01);
		assertEquals(before[Matrix.MTRANS_Y] + 40, after[Matrix.MTRANS_Y], 0.01);
		assertEquals(before[Matrix.MSCALE_X], after[Matrix.MSCALE_X], 0.01);
		// second finger from 50 px right to 100 px below: twice the spread, a quarter turn
		touch(MotionEvent.ACTION_DOWN, 100, 100);
		// Pointer index 1 goes down, with the second finger 50 px to the right of the first.
		pinch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 50, 0);
		pinch(MotionEvent.ACTION_MOVE, 0, 100);
		a.galleryImage.getImageMatrix().getValues(after);
		// The spread grows from 50 to 100 px and turns 90 degrees. A doubled scale turned a
		// quarter turn puts cos 90 = 0 on the diagonal and twice the old scale in the skew term.
		assertEquals(0, after[Matrix.MSCALE_X], 0.01);
		assertEquals(2 * before[Matrix.MSCALE_X], Math.abs(after[Matrix.MSKEW_X]), 0.01);
	}

	@Test
	public void framesButtonListsTheFramesAndATapChangesTheFrame() {
		SecondActivity a = start(Color.GREEN, R.drawable.hill1);
		a.findViewById(R.id.framesButton).performClick();
		AdapterView list = a.frameList;
		assertEquals(25, list.getAdapter().getCount());
		// Of the 25 frames, position 4 is hill5.
		list.performItemClick(null, 4, 4);
		assertEquals(R.drawable.hill5, ImageStore.selectedResId);
		Bitmap shown = ((BitmapDrawable) a.frameImage.getBackground()).getBitmap();
		Bitmap hill5 = BitmapFactory.decodeResource(a.getResources(), R.drawable.hill5);
		// The frame view's background is compared with the decoded hill5 resource at one pixel.
		assertEquals(hill5.getPixel(1, 1), shown.getPixel(1, 1));
	}

	@Test
	public void effectRunsItsFilterOnThePhoto() throws Exception {
		SecondActivity a = start(Color.rgb(10, 20, 30), R.drawable.hill1);
		a.findViewById(R.id.effectsButton).performClick();
		// There are nine effects. Position 2 turns (10, 20, 30) into (245, 235, 225), each channel
		// 255 minus the original.
		assertEquals(9, a.effectList.getAdapter().getCount());
		a.effectList.performItemClick(null, 2, 2);
		Bitmap shown = ImageStore.image;
		// The filtered bitmap may arrive later, so the looper is idled for up to about two seconds
		// until the shown bitmap is no longer the original.
		for (int i = 0; i < 100 && shown == ImageStore.image; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
			shown = ((BitmapDrawable) a.galleryImage.getDrawable()).getBitmap();
		}
		assertEquals(Color.rgb(245, 235, 225), shown.getPixel(5, 5));
	}

	@Test
	public void saveWritesTheFramedPictureAsJpeg() throws Exception {
		SecondActivity a = start(Color.GREEN, R.drawable.hill3);
		a.findViewById(R.id.saveButton).performClick();
		// Save opens a dialog, and its saveImage button does the writing.
		ShadowDialog.getLatestDialog().findViewById(R.id.saveImage).performClick();
		File[] files = new File(Environment.getExternalStorageDirectory(),
				"GreenHillPhotoFrames").listFiles();
		assertEquals(1, files.length);
		assertTrue(files[0].getName().endsWith(".jpg"));
		Bitmap saved = BitmapFactory.decodeStream(new FileInputStream(files[0]));
		// The saved picture is as wide as mainLayout, so it renders the whole layout rather than
		// the photo alone.
		assertEquals(SecondActivity.mainLayout.getWidth(), saved.getWidth());
		int frame = BitmapFactory.decodeResource(a.getResources(), R.drawable.hill3).getPixel(1, 1);
		// 3 px in at mid-height lies in the frame art, while the centre lies in the green photo;
		// both are compared within the JPEG tolerance.
		assertTrue(near(frame, saved.getPixel(3, saved.getHeight() / 2)));
		assertTrue(near(Color.GREEN, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2)));
	}

	@Test
	public void savedPicturesButtonOpensGalleryWithThePicture() {
		SecondActivity a = start(Color.GREEN, R.drawable.hill1);
		// Cleared first, so the non-null result below can only come from this click.
		ImageStore.resultBitmap = null;
		a.findViewById(R.id.savedButton).performClick();
		assertEquals(GalleryActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(SecondActivity.mainLayout.getWidth(), ImageStore.resultBitmap.getWidth());
	}

	@Test
	public void backAsksAndOnlyYesLeaves() {
		SecondActivity a = start(Color.GREEN, R.drawable.hill1);
		a.onBackPressed();
		// The negative button keeps the editor open; only the positive one finishes it.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(a.isFinishing());
		a.onBackPressed();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}

	@Test
	public void filtersFollowTheirRules() {
		Bitmap src = Bitmap.createBitmap(3, 1, Bitmap.Config.ARGB_8888);
		src.setPixels(new int[] { Color.rgb(10, 100, 250), Color.rgb(200, 0, 128), 0x80FF0000 },
				0, 3, 0, 0, 3, 1);
		// Invert1 takes 255 minus each channel and keeps alpha. (10, 100, 250) becomes (245, 155,
		// 5), and 0x80FF0000 becomes 0x8000FFFF. Inverting twice gives back the original pixel.
		Bitmap inv = SecondActivity.Invert1(src);
		assertEquals(Color.rgb(245, 155, 5), inv.getPixel(0, 0));
		assertEquals(0x8000FFFF, inv.getPixel(2, 0));
		assertEquals(src.getPixel(1, 0), SecondActivity.Invert1(inv).getPixel(1, 0));
		// Brightness adds 60 per channel and clamps: 10 + 60 = 70, 100 + 60 = 160, and 250 + 60 is
		// capped at 255.
		assertEquals(Color.rgb(70, 160, 255), SecondActivity.Brightness(src, 60).getPixel(0, 0));
		// GreyScale1 is an instance method, so an activity is made directly with new.
		int grey = new SecondActivity().GreyScale1(src).getPixel(1, 0);
		assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
		// With factors 0, 0, 200, the pixel (200, 0, 128) loses its red and green, and its blue
		// ends clamped at 255.
		assertEquals(Color.rgb(0, 0, 255), SecondActivity.ColorFilter(src, 0, 0, 200).getPixel(1, 0));
		// (c - 127.5) * 4 + 127.5, clamped
		assertEquals(Color.rgb(0, 17, 255), SecondActivity.Contrast(src, 100).getPixel(0, 0));
		// For the pixel (200, 0, 128): 417.5 clamps to 255, -382.5 clamps to 0, and 129.5 gives
		// 129.
		assertEquals(Color.rgb(255, 0, 129), SecondActivity.Contrast(src, 100).getPixel(1, 0));
		int sepia = SecondActivity.SepiaToneRed(src, 10, 10, 10, 0).getPixel(1, 0);
		// With these arguments, red equals green and sits 100 above blue for this pixel.
		assertEquals(Color.blue(sepia) + 100, Color.red(sepia));
		assertEquals(Color.red(sepia), Color.green(sepia));
		int sat = SecondActivity.Saturation(src, 3).getPixel(0, 0);
		// Saturation 3 pushes (10, 100, 250) to the ends of the range: red to 0 and blue to 255.
		assertTrue(Color.red(sat) == 0 && Color.blue(sat) == 255);
	}
}
