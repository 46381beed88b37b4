package com.midevex.greenhillphotoframes;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import promo.PromoServer;

/**
 * Starts the app in its host, Robolectric, as a phone would: the launcher activity SplashScreen,
 * which hands over to MainActivity. The promo feed stand-in serves the promoted apps meanwhile.
 * Prints what the main screen shows. Run with: mvn -q test-compile exec:exec@start
 */
public final class AppHost {
	private AppHost() {
	}

	public static void main(String[] args) {
		PromoServer server = PromoServer.start(Integer.getInteger("promo.port", 18089));
		Result result;
		try {
			result = new JUnitCore().run(Launch.class);
		} finally {
			server.stop();
		}
		result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static final class Launch {
		@Test
		public void launch() throws InterruptedException {
			SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
			System.out.println("SplashScreen shows: " + text(splash.findViewById(android.R.id.content)));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY_MS));
			Intent next = shadowOf(splash).getNextStartedActivity();
			MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
			// The interstitial's timer and the feed's download run on other threads.
			for (int i = 0; i < 100 && !(main.findViewById(R.id.camera) != null && MainActivity.isLoaded); i++) {
				Thread.sleep(100);
				shadowOf(Looper.getMainLooper()).idle();
			}
			System.out.println("MainActivity shows:");
			System.out.println("  buttons: " + text(main.findViewById(R.id.camtext)) + " | "
					+ text(main.findViewById(R.id.galtext)) + " | " + text(main.findViewById(R.id.vftext)));
			int[] apps = {R.id.app1_text, R.id.app2_text, R.id.app3_text, R.id.app4_text};
			StringBuilder names = new StringBuilder();
			for (int id : apps) {
				View view = main.findViewById(id);
				if (view != null && view.getVisibility() == View.VISIBLE) {
					names.append(names.length() > 0 ? " | " : "").append(text(view));
				}
			}
			System.out.println("  promoted apps: " + (names.length() > 0 ? names : "(none loaded)"));
		}

		private static String text(View view) {
			if (view instanceof TextView) {
				return ((TextView) view).getText().toString();
			}
			return view == null ? "(missing)" : text(((android.view.ViewGroup) view).getChildAt(0));
		}
	}
}
