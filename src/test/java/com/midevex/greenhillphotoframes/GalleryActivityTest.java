/*
 * Checks GalleryActivity, which lists the pictures in the GreenHillPhotoFrames folder of external
 * storage, previews one and shares it. The tests write real JPEGs with ImageIO and run in native
 * graphics mode, so preview sizes come from the decoded files. The screen is steered through
 * SecondActivity's static appContext and selectedIndex and through ImageStore.resultBitmap. Each
 * test therefore sets these before it opens the screen.
 */
package com.midevex.greenhillphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GalleryActivityTest {

	/**
	 * Opens the gallery as the view-files button does (appContext unset) or as the editor does,
	 * then comes back to it once.
	 */
	private static GalleryActivity open(boolean fromEditor) {
		// A non-null appContext marks an opening from the editor; the preview then shows
		// ImageStore.resultBitmap.
		SecondActivity.appContext = fromEditor ? RuntimeEnvironment.getApplication() : null;
		return Robolectric.buildActivity(GalleryActivity.class).setup().pause().resume().get();
	}

	private static File folder() {
		File dir = new File(Environment.getExternalStorageDirectory(), "GreenHillPhotoFrames");
		// The folder is created only here, because the no-folder test needs it missing until it
		// calls this.
		dir.mkdirs();
		return dir;
	}

	/** A JPEG told apart by its width; the editor names saves by time, "<millis>greenhill.jpg". */
	private static File jpeg(String name, int width) throws Exception {
		File file = new File(folder(), name);
		// Every file is 10 px high and only the width differs, so the preview's intrinsic width
		// tells which file is shown.
		ImageIO.write(new BufferedImage(width, 10, BufferedImage.TYPE_INT_RGB), "jpg", file);
		return file;
	}

	@Test
	public void previewsNewestThenTappedOneAndSharesIt() throws Exception {
		File older = jpeg("1000greenhill.jpg", 40);
		jpeg("2000greenhill.jpg", 60);
		// A non-JPEG file in the folder must be left out, which is why the count below is 2.
		new File(folder(), "notes.txt").createNewFile();
		SecondActivity.selectedIndex = 1; // no "dfd" extra: lists the pictures all the same
		GalleryActivity activity = open(false);
		// Reset, so that later tests do not inherit the index.
		SecondActivity.selectedIndex = 0;
		assertEquals(1, ((FrameLayout) activity.findViewById(R.id.banner)).getChildCount());
		ImageView preview = activity.findViewById(R.id.image1);
		// Width 60 is "2000greenhill.jpg", the newest by the time in its name, so it is previewed
		// first.
		assertEquals(60, preview.getDrawable().getIntrinsicWidth());
		Gallery gallery = activity.findViewById(R.id.gallery1);
		assertEquals(2, gallery.getAdapter().getCount());
		// Position 1 is the older file, so the list runs newest first.
		gallery.performItemClick(null, 1, 1);
		assertEquals(40, preview.getDrawable().getIntrinsicWidth());
		activity.findViewById(R.id.img2).performClick();
		// The share request arrives wrapped in another intent, whose EXTRA_INTENT carries the
		// ACTION_SEND.
		Intent send = shadowOf(activity).getNextStartedActivity()
				.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals(Uri.fromFile(older), send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void noFolderToastsEmptyFolderShowsNoImagesOrEditorPicture() {
		GalleryActivity activity = open(false);
		// With no folder at all, only a toast appears and the share button starts nothing.
		assertEquals("There are no images.", ShadowToast.getTextOfLatestToast());
		activity.findViewById(R.id.img2).performClick();
		assertNull(shadowOf(activity).getNextStartedActivity());

		folder();
		// An existing but empty folder shows textView1 instead.
		assertEquals(View.VISIBLE, open(false).findViewById(R.id.textView1).getVisibility());
		Bitmap result = Bitmap.createBitmap(5, 5, Bitmap.Config.ARGB_8888);
		// Set before open(true): from the editor the preview shows this very bitmap, and textView1
		// stays hidden although the folder is empty.
		ImageStore.resultBitmap = result;
		activity = open(true);
		assertEquals(View.GONE, activity.findViewById(R.id.textView1).getVisibility());
		ImageView preview = activity.findViewById(R.id.image1);
		assertSame(result, ((BitmapDrawable) preview.getDrawable()).getBitmap());
	}
}
