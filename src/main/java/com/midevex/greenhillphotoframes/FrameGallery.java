/*
 * Full-screen landscape screen for choosing a frame for the photo passed in the intent. onCreate
 * reads the bitmap extra, sizes and starts a pulsing select button, and fills a gallery with 25
 * frame drawables through FrameAdapter. FrameSelectListener and SelectClickListener each receive
 * this activity. Connectivity is sampled once in onCreate, and onResume adds a banner ad only if
 * that check found a connection.
 */
package com.midevex.greenhillphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class FrameGallery extends Activity {
	/**
	 * Drawable IDs of the frames, in gallery order.
	 */
	int[] frameIds;
	int frameIndex = 0;
	Gallery frameGallery;
	int screenWidth, screenHeight;
	ImageView selectButton;
	Bitmap selectedBitmap, previewBitmap;
	private Animation pulseAnimation;

	// google ads
	private ConnectionDetector connectionDetector;
	private Boolean isOnline = false;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The window feature and flags are set before setContentView because requestWindowFeature
		// must come before any content is added.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.frame_gallery);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		Intent frameIntent = getIntent();
		// Null when the intent carries no "bitmapImage" extra.
		selectedBitmap = frameIntent.getParcelableExtra("bitmapImage");

		// pulsing button
		pulseAnimation = new ScaleAnimation(1.0f, 0.90f, 1.0f, 0.90f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);

		// Scales the button between 100% and 90% about its centre. With 300 ms per half and
		// reverse repeat, each cycle lasts 600 ms and runs forever.
		pulseAnimation.setDuration(300);
		pulseAnimation.setInterpolator(new LinearInterpolator());
		pulseAnimation.setRepeatCount(Animation.INFINITE);
		pulseAnimation.setRepeatMode(Animation.REVERSE);

		selectButton = (ImageView) findViewById(R.id.selectbtn);
		ViewGroup.LayoutParams layoutParams = selectButton.getLayoutParams();
		// The button gets a quarter of each screen dimension, for example 320x180 on a 1280x720
		// display. The params are changed before the first layout pass.
		layoutParams.height = screenHeight / 4;
		layoutParams.width = screenWidth / 4;

		selectButton.startAnimation(pulseAnimation);

		frameGallery = (Gallery) findViewById(R.id.frameGallery);
		frameIds = new int[] { R.drawable.hill1, R.drawable.hill2,
				R.drawable.hill3, R.drawable.hill4, R.drawable.hill5,
				R.drawable.hill6, R.drawable.hill7, R.drawable.hill8,
				R.drawable.hill9, R.drawable.hill10, R.drawable.hill11,
				R.drawable.hill12, R.drawable.hill13, R.drawable.hill14,
				R.drawable.hill15, R.drawable.hill16, R.drawable.hill17,
				R.drawable.hill18, R.drawable.hill19, R.drawable.hill20,
				R.drawable.hill21, R.drawable.hill22, R.drawable.hill23,
				R.drawable.hill24, R.drawable.hill25 };

		frameGallery.setAdapter(new FrameAdapter(this, this));

		frameGallery.setOnItemSelectedListener(new FrameSelectListener(this));
		selectButton.setOnClickListener(new SelectClickListener(this));
		connectionDetector = new ConnectionDetector(getApplicationContext());
		// Checked only here, so a connection gained later gets no banner until the activity is
		// recreated.
		isOnline = connectionDetector.isConnectingToInternet();

	}

	@Override
	protected void onResume() {
		if (isOnline && adView == null) {
			// One banner per screen; any ad failure is swallowed, so the screen still works
			// without a banner.
			try {
				adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(MainActivity.bannerAdUnitId);
				FrameLayout adLayout = (FrameLayout) findViewById(R.id.banner);
				adLayout.addView(adView);
				AdRequest adRequest = new AdRequest.Builder().build();
				adView.loadAd(adRequest);
			} catch (Exception e) {
			}
		}
		// super.onResume runs after the ad setup.
		super.onResume();
	}

}
