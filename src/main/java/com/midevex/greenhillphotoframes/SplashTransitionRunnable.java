/*
 * When run, starts MainActivity from the splash screen and finishes the splash so Back does not
 * return to it.
 */
package com.midevex.greenhillphotoframes;

import android.content.Intent;

final class SplashTransitionRunnable implements Runnable {
    final SplashScreen splash;

    SplashTransitionRunnable(SplashScreen splashscreen) {

        super();
        splash = splashscreen;
    }

	public final void run() {
        Intent intent = new Intent(splash, MainActivity.class);
        splash.startActivity(intent);
        // finish follows startActivity so the splash leaves the back stack.
        splash.finish();
	}
}
