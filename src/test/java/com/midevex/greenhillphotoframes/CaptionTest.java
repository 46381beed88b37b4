/*
 * Robolectric tests drive SecondActivity's caption flow through real clicks and touches: the text
 * dialog's buttons, the save dialog's add-text path, dragging and selecting a caption, and
 * resizing it by its handle. Each test gets a fresh editor from start(). The helpers click a
 * dialog button and run the main looper so any dialog it opens exists, send single touch events,
 * and count ClipArt1 children of the static mainLayout.
 */
package com.midevex.greenhillphotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/**
 * Native graphics make drawText put real pixels into bitmaps, which the red-pixel count in the
 * first test needs.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CaptionTest {

	SecondActivity a;

	/** Opens the editor as SelectClickListener does. */
	@Before
	public void start() {
		// ImageStore must be filled before the activity is built, since onCreate scales this 60x40
		// bitmap and builds the effect previews from it.
		ImageStore.image = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
		ImageStore.selectedResId = R.drawable.hill1;
		a = Robolectric.buildActivity(SecondActivity.class).setup().visible().get();
	}

	static Dialog click(Dialog d, int id) {
		d.findViewById(id).performClick();
		// Idling the looper for a second runs posted work; the newest dialog is returned because
		// the button may have opened one.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		return ShadowDialog.getLatestDialog();
	}

	static void touch(View v, int action, int x, int y) {
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static int captions() {
		int n = 0;
		for (int i = 0; i < SecondActivity.mainLayout.getChildCount(); i++)
			if (SecondActivity.mainLayout.getChildAt(i) instanceof ClipArt1)
				n++;
		return n;
	}

	/** A caption applied through the text button, laid out. */
	ClipArt1 caption(String text) {
		// captionText is set before the text button so that the dialog and the caption it applies
		// start from this text.
		a.captionText = text;
		a.textButton.performClick();
		click(ShadowDialog.getLatestDialog(), R.id.applybtn);
		return a.clipArt;
	}

	@Test
	public void textButtonEditsColoursAndFontsThenAppliedCaptionReplacesTheLast() {
		a.textButton.performClick();
		Dialog text = ShadowDialog.getLatestDialog();
		Dialog edit = click(text, R.id.edittextbtn);
		((EditText) edit.findViewById(R.id.nameedittext)).setText("Hi");
		click(edit, R.id.edittextokbtn);
		assertEquals("Hi", a.infoText.getText().toString());
		// The colour starts at black and only the red bar moves to 255, so the positive button
		// yields exactly Color.RED.
		AlertDialog picker = (AlertDialog) click(text, R.id.textcolorbtn);
		((SeekBar) picker.findViewById(R.id.redbar)).setProgress(255);
		picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.RED, a.infoText.getCurrentTextColor());
		click(text, R.id.textstylebtn);
		ListView fonts = (ListView) ((ViewGroup) a.fontDialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(15, fonts.getCount());
		TextView row = (TextView) fonts.getAdapter().getView(2, null, fonts);
		// Picking row 2 must set the same typeface on infoText and on defaultFont, and close the
		// font dialog.
		fonts.performItemClick(row, 2, 2);
		assertSame(row.getTypeface(), a.infoText.getTypeface());
		assertSame(a.defaultFont, a.infoText.getTypeface());
		assertFalse(a.fontDialog.isShowing());
		click(text, R.id.applybtn);
		assertFalse(text.isShowing());
		ClipArt1 first = a.clipArt;
		assertEquals(1, captions());
		// Anti-aliased edges are not exactly red, so the check only asks for more than 20 pure red
		// pixels in the caption bitmap.
		Bitmap b = ((BitmapDrawable) first.image.getDrawable()).getBitmap();
		int[] px = new int[b.getWidth() * b.getHeight()];
		b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
		int red = 0;
		for (int p : px)
			red += p == Color.RED ? 1 : 0;
		assertTrue(red > 20);
		// the text button reopens the flow on the same caption
		a.textButton.performClick();
		assertEquals("Hi", a.infoText.getText().toString());
		click(ShadowDialog.getLatestDialog(), R.id.applybtn);
		// Applying again swaps the caption: there is still one ClipArt1, but it is a new object
		// attached to mainLayout.
		assertEquals(1, captions());
		assertNotSame(first, a.clipArt);
		assertSame(SecondActivity.mainLayout, a.clipArt.getParent());
	}

	@Test
	public void saveWithoutCaptionOffersAddTextWhichAppliesOne() {
		// With no caption yet, save offers add text; that closes the save dialog and opens the
		// text dialog on the default caption.
		a.findViewById(R.id.saveButton).performClick();
		Dialog save = ShadowDialog.getLatestDialog();
		Dialog text = click(save, R.id.addtext);
		assertFalse(save.isShowing());
		assertEquals(View.VISIBLE, a.textButton.getVisibility());
		assertEquals("GreenHill Photo Frames", a.infoText.getText().toString());
		Dialog edit = click(text, R.id.edittextbtn);
		((EditText) edit.findViewById(R.id.nameedittext)).setText("Lost");
		click(edit, R.id.edittextcancelbtn);
		assertEquals("GreenHill Photo Frames", a.infoText.getText().toString());
		edit = click(text, R.id.edittextbtn);
		((EditText) edit.findViewById(R.id.nameedittext)).setText("Sea");
		click(edit, R.id.edittextokbtn);
		AlertDialog picker = (AlertDialog) click(text, R.id.textcolorbtn);
		// The negative button leaves textColor at its black start value.
		picker.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Color.BLACK, a.textColor);
		click(text, R.id.textstylebtn);
		assertTrue(a.fontDialog.isShowing());
		a.fontDialog.dismiss();
		click(text, R.id.applybtn);
		assertFalse(text.isShowing());
		assertEquals("Sea", a.captionText);
		assertEquals(1, captions());
	}

	@Test
	public void captionDragsSelectsAndTouchingThePictureDeselects() {
		ClipArt1 c = caption("Caption");
		RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) c.getLayoutParams();
		int left = p.leftMargin, top = p.topMargin;
		View area = SecondActivity.mainLayout;
		// A touch at (2,2), away from the caption, deselects it and hides its handle.
		touch(area, MotionEvent.ACTION_DOWN, 2, 2);
		assertEquals(View.GONE, c.handle.getVisibility());
		touch(area, MotionEvent.ACTION_DOWN, left + 5, top + 5);
		assertEquals(View.VISIBLE, c.handle.getVisibility());
		// Down at left+5, top+5 and then up at left+35, top-5 is a drag of +30 and -10, and the
		// margins must follow it.
		touch(area, MotionEvent.ACTION_MOVE, left + 35, top - 5);
		touch(area, MotionEvent.ACTION_UP, left + 35, top - 5);
		assertEquals(left + 30, p.leftMargin);
		assertEquals(top - 10, p.topMargin);
	}

	@Test
	public void handleResizesAboutTheCentreOnlyAbove150pxAndNotWhenLocked() {
		ClipArt1 c = caption("Caption");
		// Fixed 200x100 params at (50,50) give known numbers, and the idle lets the layout apply
		// them.
		RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(200, 100);
		p.leftMargin = p.topMargin = 50;
		c.setLayoutParams(p);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		View h = c.handle;
		touch(h, MotionEvent.ACTION_DOWN, 200, 200);
		touch(h, MotionEvent.ACTION_MOVE, 230, 200);
		// width 200 + 2 * 30, left margin gives back 30; height 100 is under 150: kept
		assertArrayEquals(new int[] { 260, 20, 100, 50 },
				new int[] { p.width, p.leftMargin, p.height, p.topMargin });
		// x 170 is 30 left of the down point, so the width would be 200 - 60 = 140, under 150, and
		// it is refused.
		touch(h, MotionEvent.ACTION_MOVE, 170, 200); // width 140: refused
		assertEquals(260, p.width);
		// Offsets count from the down point (200,200): x 200 gives back width 200 and margin 50,
		// and y +40 gives height 100 + 80 = 180 and top 50 - 40 = 10.
		touch(h, MotionEvent.ACTION_MOVE, 200, 240);
		assertArrayEquals(new int[] { 200, 50, 180, 10 },
				new int[] { p.width, p.leftMargin, p.height, p.topMargin });
		touch(h, MotionEvent.ACTION_UP, 200, 240);
		assertEquals(View.GONE, h.getVisibility());
		// Once the caption is locked, a new down and move leave the size at 200x180.
		c.locked = true;
		touch(h, MotionEvent.ACTION_DOWN, 200, 200);
		touch(h, MotionEvent.ACTION_MOVE, 260, 260);
		assertEquals(200, p.width);
		assertEquals(180, p.height);
	}
}
