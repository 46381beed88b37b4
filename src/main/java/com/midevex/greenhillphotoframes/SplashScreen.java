package com.midevex.greenhillphotoframes;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;

/**
 * The launcher activity: shows the splash layout, then hands over to MainActivity.
 */
public class SplashScreen extends Activity {
	static final int SPLASH_DELAY_MS = 2000;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		new Handler().postDelayed(new SplashTransitionRunnable(this),
				SPLASH_DELAY_MS);
	}
}
