/*
 * Checks the promoted-app lists end to end against a PromoServer started on the port given in the
 * promo.port system property. MainActivity's LoadAppDataTask fills itemList and moreAppsList. The
 * main screen then shows the first list's names and, through imageLoader, its icons. With the
 * server stopped, the app views stay hidden. A second test drives one MemoryCache from five
 * threads at once and checks that it ends holding exactly its limit.
 */
package com.midevex.greenhillphotoframes;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.midevex.moreapps.AppInfo;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import promo.PromoServer;

/** The promoted apps of the feeds, through MainActivity.initViews and LoadAppDataTask. */
@RunWith(RobolectricTestRunner.class)
public class PromoFeedTest {

	private static void idleUntil(BooleanSupplier done) throws Exception {
		// Polls done for up to about ten seconds, running main-looper work between tries, then
		// fails if done still does not hold.
		for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
			Thread.sleep(100);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Starts MainActivity online, waits for the main screen and for LoadAppDataTask. */
	private static MainActivity startOnline() throws Exception {
		// Fresh lists, so entries from an earlier run cannot pass as loaded ones.
		MainActivity.itemList = new ArrayList();
		MainActivity.moreAppsList = new ArrayList();
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// app1Text is only set once the main screen is up.
		idleUntil(() -> activity.app1Text != null);
		// AsyncTask's serial executor runs this once LoadAppDataTask's background work is done.
		CountDownLatch taskDone = new CountDownLatch(1);
		AsyncTask.SERIAL_EXECUTOR.execute(taskDone::countDown);
		// await fails the test if the task has not finished within ten seconds. The idle after it
		// runs the task's main-thread results.
		assertTrue(taskDone.await(10, TimeUnit.SECONDS));
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static String names(ArrayList apps) {
		StringBuilder names = new StringBuilder();
		for (Object app : apps)
			names.append(((AppInfo) app).getAppName()).append(';');
		return names.toString();
	}

	@Test
	public void mainScreenShowsTheFeedsAppsAndComesUpWithoutThem() throws Exception {
		PromoServer server = PromoServer.start(Integer.getInteger("promo.port"));
		// stop() in finally shuts the server even if an assertion fails; the last part of the test
		// also needs the server gone.
		try {
			MainActivity activity = startOnline();
			TextView[] texts = {activity.app1Text, activity.app2Text, activity.app3Text,
					activity.app4Text};
			String shown = "";
			for (TextView text : texts) {
				assertEquals(View.VISIBLE, text.getVisibility());
				shown += text.getText() + ";";
			}
			// The names are in feed order, each followed by a semicolon.
			assertEquals("Sky Notes;Pixel Garden;Word Trail;Tide Clock;", shown);
			assertEquals("Moon Puzzle;Quick Sketch;Berry Match;Star Radio;",
					names(MainActivity.moreAppsList));
			// Icons arrive later than the names, so the test waits for the first one.
			idleUntil(() -> activity.app1Image.getDrawable() != null);
			// A loaded icon comes from the MemoryCache at once.
			ImageView again = new ImageView(activity);
			MainActivity.imageLoader.DisplayImage(
					((AppInfo) MainActivity.itemList.get(0)).getImgUrl(), again);
			assertNotNull(again.getDrawable());
		} finally {
			server.stop();
		}
		// With the server stopped the feed cannot load, so the app rows stay GONE.
		MainActivity activity = startOnline();
		assertEquals(View.GONE, activity.app1Text.getVisibility());
		assertEquals(View.GONE, activity.app4Text.getVisibility());
	}

	@Test
	public void iconCacheKeepsToItsLimitWhileLoaderThreadsPutAndGetAtOnce() throws Exception {
		Bitmap icon = Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
		MemoryCache cache = new MemoryCache();
		// The limit is ten icons in bytes: one 10x10 ARGB_8888 bitmap takes 40 row bytes x 10 rows
		// = 400, so the limit is 4000.
		cache.setLimit(10L * icon.getRowBytes() * icon.getHeight());
		Thread[] loaders = new Thread[5];
		for (int t = 0; t < loaders.length; t++) {
			String site = "http://promo.example/" + t + "/";
			loaders[t] = new Thread(() -> {
				// Each thread puts 2000 keys of its own and reads back the one before, so puts and
				// gets race across the cache.
				for (int i = 0; i < 2000; i++) {
					cache.put(site + i, icon);
					cache.get(site + (i - 1));
				}
			});
			loaders[t].start();
		}
		for (Thread loader : loaders)
			loader.join();
		int kept = 0;
		for (int t = 0; t < loaders.length; t++)
			for (int i = 0; i < 2000; i++)
				kept += cache.get("http://promo.example/" + t + "/" + i) == null ? 0 : 1;
		// Exactly ten entries must be left. The cache has to drop entries to stay within its limit
		// and keep its size count right while the threads race.
		assertEquals(10, kept);
	}
}
