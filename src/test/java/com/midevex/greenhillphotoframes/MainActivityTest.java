/*
 * Checks MainActivity under Robolectric. With a network it shows a loading dialog, an ad banner
 * and four promoted apps, and back opens an exit dialog of four more apps with more, rate, cancel
 * and exit buttons. Offline it goes straight to the main screen, and back just finishes it. The
 * camera and gallery buttons are checked for their pressed art and the request they start. They
 * must also hand the photo Uri through PhotoHolder.uri to CropImageActivity. The tests fill the
 * promoted apps into the static itemList and moreAppsList with made-up entries after start-up.
 */
package com.midevex.greenhillphotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.StateListDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.midevex.moreapps.AppInfo;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The main screen, its promoted apps, the exit dialog and the photo sources. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Builds four AppInfo entries named s0..s3, each with its own image and store link, so each
	 * promoted view can be shown to open its own link.
	 */
	static ArrayList apps(String s) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < 4; i++)
			list.add(new AppInfo(s + i, "http://promo.example/" + s + i + ".png",
					"market://details?id=" + s + i));
		return list;
	}

	/** Starts MainActivity; online, waits (bounded) for the ad wait to put up the main screen. */
	static MainActivity start(boolean online) throws Exception {
		// Clearing the active network makes the activity take its offline path.
		if (!online)
			shadowOf(RuntimeEnvironment.getApplication()
					.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
		// LoadAppDataTask runs at once, so the lists a test sets afterwards stay.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Online, the main screen comes up later from posted work. The loop idles the main looper
		// in 100 ms steps, for up to about five seconds, until cameraButton exists.
		for (int i = 0; online && i < 50 && a.cameraButton == null; i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertNotNull(a.cameraButton);
		return a;
	}

	/**
	 * Returns the data Uri of the activity the click starts. If the click starts nothing,
	 * getNextStartedActivity returns null and this throws a NullPointerException.
	 */
	static String opened(Activity a, View v) {
		v.performClick();
		return shadowOf(a).getNextStartedActivity().getDataString();
	}

	@Test
	public void onlineAdsDialogThenMainScreenWhosePromotedAppsOpen() throws Exception {
		MainActivity a = start(true);
		MainActivity.itemList = apps("main");
		// The loading dialog is the latest one, and it has already closed by the time the main
		// screen is up.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading instanceof ProgressDialog);
		assertFalse(loading.isShowing());
		assertTrue(((FrameLayout) a.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
		assertEquals("Camera", a.cameraText.getText().toString());
		View[] apps = {a.app1Image, a.app2Image, a.app3Image, a.app4Image};
		for (int i = 0; i < 4; i++)
			assertEquals("market://details?id=main" + i, opened(a, apps[i]));
	}

	@Test
	public void offlineMainScreenAtOnceAndBackFinishes() throws Exception {
		MainActivity a = start(false);
		assertNull(ShadowDialog.getLatestDialog());
		// Offline no ad is added to the banner, and back closes the app without any dialog.
		assertEquals(0, ((FrameLayout) a.findViewById(R.id.banner)).getChildCount());
		a.onBackPressed();
		assertNull(ShadowDialog.getLatestDialog());
		assertTrue(a.isFinishing());
	}

	@Test
	public void backOnlineOpensExitDialogWhoseButtonsWork() throws Exception {
		MainActivity a = start(true);
		// Set after start, so the exit dialog built on back shows these entries: "more3" must
		// appear in its fourth row.
		MainActivity.moreAppsList = apps("more");
		a.onBackPressed();
		Dialog d = ShadowDialog.getLatestDialog();
		assertEquals("more3", ((TextView) d.findViewById(R.id.fourthText)).getText().toString());
		// Idling lets the dialog lay out, so the name views have real sizes and positions.
		shadowOf(Looper.getMainLooper()).idle();
		for (int id : new int[] {R.id.firstText, R.id.secondText, R.id.thirdText, R.id.fourthText}) {
			// Each app name must have a height and lie wholly inside its row.
			View name = d.findViewById(id), row = (View) name.getParent();
			assertTrue(name.getHeight() > 0 && name.getTop() >= 0 && name.getLeft() >= 0
					&& name.getBottom() <= row.getHeight() && name.getRight() <= row.getWidth());
		}
		int[] ids = {R.id.firstImage, R.id.secondImage, R.id.thirdImage, R.id.fourthImage};
		for (int i = 0; i < 4; i++)
			assertEquals("market://details?id=more" + i, opened(a, d.findViewById(ids[i])));
		// The more button opens a store search for the publisher's apps, and rate opens this app's
		// own store page.
		assertTrue(opened(a, d.findViewById(R.id.more)).startsWith("market://search?q=pub:"));
		assertEquals("market://details?id=com.midevex.greenhillphotoframes",
				opened(a, d.findViewById(R.id.rate)));
		// Cancel only closes the dialog, while exit closes it and finishes the activity.
		d.findViewById(R.id.cancelImage).performClick();
		assertFalse(d.isShowing());
		assertFalse(a.isFinishing());
		a.onBackPressed();
		d = ShadowDialog.getLatestDialog();
		d.findViewById(R.id.exitImage).performClick();
		assertFalse(d.isShowing());
		assertTrue(a.isFinishing());
	}

	/** Checks the button's pressed art, taps it and returns the request it started. */
	static Intent tap(MainActivity a, ImageView button, int pressArt) {
		StateListDrawable art = (StateListDrawable) button.getBackground();
		// In the pressed state, getCurrent returns that state's drawable, whose resource must be
		// pressArt.
		art.setState(new int[] {android.R.attr.state_pressed});
		assertEquals(pressArt, shadowOf(art.getCurrent()).getCreatedFromResId());
		button.performClick();
		return shadowOf(a).getNextStartedActivity();
	}

	static void assertCrops(MainActivity a, Intent request, Intent data, Uri photo) {
		// Returns RESULT_OK for the request, then expects the crop screen to start with
		// PhotoHolder.uri set to photo.
		shadowOf(a).receiveResult(request, Activity.RESULT_OK, data);
		assertEquals(CropImageActivity.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals(photo, PhotoHolder.uri);
	}

	/**
	 * Stands in for the media store, which scans a camera request's file output (targetSdk < 30);
	 * it answers with the file's own Uri.
	 */
	public static class Media extends ContentProvider {
		/**
		 * Answers every call, whatever its method, with EXTRA_STREAM set to a file Uri made from
		 * arg.
		 */
		public Bundle call(String method, String arg, Bundle extras) {
			Bundle out = new Bundle();
			out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
			return out;
		}

		public boolean onCreate() {
			return true;
		}

		/**
		 * The other provider operations go unused and return null or 0.
		 */
		public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
			return null;
		}

		public String getType(Uri u) {
			return null;
		}

		public Uri insert(Uri u, ContentValues v) {
			return null;
		}

		public int delete(Uri u, String s, String[] a) {
			return 0;
		}

		public int update(Uri u, ContentValues v, String s, String[] a) {
			return 0;
		}
	}

	@Test
	public void cameraTakesPhotoIntoPhotoFileThenCrops() throws Exception {
		// Registered under the "media" authority, so MediaStore calls made for the camera request
		// reach Media.
		Robolectric.setupContentProvider(Media.class, "media");
		MainActivity a = start(false);
		Intent capture = tap(a, a.cameraButton, R.drawable.camerapress);
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
		Uri photo = Uri.fromFile(MainActivity.photoFile);
		// "output" is MediaStore.EXTRA_OUTPUT, which asks the camera to write its photo into
		// photoFile.
		assertEquals(photo, capture.getParcelableExtra("output"));
		// The camera result carries no data, so the Uri handed to the crop screen must come from
		// photoFile.
		assertCrops(a, capture, null, photo);
	}

	@Test
	public void galleryPicksPhotoThenCropsUnlessCancelled() throws Exception {
		MainActivity a = start(false);
		Intent pick = tap(a, a.galleryButton, R.drawable.gallerypress);
		assertEquals(Intent.ACTION_PICK, pick.getAction());
		assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.getData());
		Uri photo = Uri.parse("content://media/external/images/media/7");
		Intent data = new Intent().setData(photo);
		// A cancelled pick starts nothing even with data, and only RESULT_OK leads to the crop
		// screen.
		shadowOf(a).receiveResult(pick, Activity.RESULT_CANCELED, data);
		assertNull(shadowOf(a).getNextStartedActivity());
		assertCrops(a, pick, data, photo);
	}
}
