/*
 * Checks that SplashScreen starts MainActivity and finishes itself once SPLASH_DELAY_MS has passed
 * on the main looper's clock.
 */
package com.midevex.greenhillphotoframes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {
	@Test
	public void splashHandsOverToMainActivityAfterItsDelay() {
		SplashScreen splash = Robolectric.setupActivity(SplashScreen.class);
		// idleFor moves the paused looper's clock forward by the delay, so the delayed hand-over
		// runs without real waiting.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SplashScreen.SPLASH_DELAY_MS));
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}
}
