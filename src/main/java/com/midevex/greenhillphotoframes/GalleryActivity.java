/*
 * Lists saved photos from the GreenHillPhotoFrames folder on external storage, newest first. It
 * shows a large preview of the newest and a gallery fed by PhotoAdapter. It also builds a pulsing
 * share button with a pressed/focused state drawable, may open the store page, and loads a banner
 * in onResume if the device was online at creation. Most of onCreate runs in one try with an empty
 * catch, so a failure midway silently skips the rest of the setup.
 */
package com.midevex.greenhillphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.Arrays;

public class GalleryActivity extends Activity {
	private File photoDir;
	File[] photoFiles;
	ImageView firstImage, secondImage;
	Gallery gallery;
	Animation pulseAnimation;
	TextView noImagesText;
	int screenWidth, screenHeight;
	int lastIndex;
	/**
	 * Read from the "dfd" extra only when SecondActivity.selectedIndex is 1.
	 */
	int marketFlag;
	ImageView previewImage;

	ConnectionDetector connectionDetector;
	private Boolean isOnline = false;
	private AdView adView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Any exception in this block is swallowed, and the share button listener is still
		// attached after it.
		try {
			super.onCreate(savedInstanceState);
			connectionDetector = new ConnectionDetector(getApplicationContext());
			isOnline = connectionDetector.isConnectingToInternet();
			setContentView(R.layout.galleryactivity);

			previewImage = (ImageView) findViewById(R.id.image1);
			firstImage = (ImageView) findViewById(R.id.img1);
			secondImage = (ImageView) findViewById(R.id.img2);

			noImagesText = (TextView) findViewById(R.id.textView1);
			firstImage.setVisibility(View.GONE);
			gallery = (Gallery) findViewById(R.id.gallery1);

			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			screenWidth = metrics.widthPixels;
			screenHeight = metrics.heightPixels;

			StateListDrawable listDrawable = new StateListDrawable();
			// Drawable states are matched in the order added, so the empty state set, which
			// matches any state, must come last.
			listDrawable.addState(new int[] { android.R.attr.state_pressed },
					getResources().getDrawable(R.drawable.sharepress));
			listDrawable.addState(new int[] { android.R.attr.state_focused },
					getResources().getDrawable(R.drawable.sharepress));
			listDrawable.addState(new int[] {}, getResources().getDrawable(
					R.drawable.share));

			secondImage.setBackgroundDrawable(listDrawable);
			ViewGroup.LayoutParams layoutParams = previewImage.getLayoutParams();
			// The preview spans the width less 50 px and 1/2.5 of the height, for example 1230x288
			// on a 1280x720 display.
			layoutParams.width = screenWidth - 50;
			layoutParams.height = (int) (screenHeight / 2.5);

			pulseAnimation = new ScaleAnimation(1.0f, 0.90f, 1.0f, 0.90f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);

			// Scales between 100% and 90% about the centre, reversing every 300 ms without end.
			pulseAnimation.setDuration(300);
			pulseAnimation.setInterpolator(new LinearInterpolator());
			pulseAnimation.setRepeatCount(Animation.INFINITE);
			pulseAnimation.setRepeatMode(Animation.REVERSE);

			secondImage.startAnimation(pulseAnimation);

			if (SecondActivity.selectedIndex == 1) {
				marketFlag = getIntent().getIntExtra("dfd", 0);
				if (marketFlag == 1) { // if flag is 1, go to market
					Intent i = new Intent(Intent.ACTION_VIEW,
							Uri.parse("market://details?id="
									+ "com.midevex.greenhillphotoframes"));
					startActivity(i);
				}
			}
			photoDir = new File(Environment.getExternalStorageDirectory()
					.getAbsolutePath() + "/GreenHillPhotoFrames");
			if (photoDir.exists()) {
				photoFiles = photoDir.listFiles(new ImageFileFilter(this));
				// listFiles returns null on an I/O error, so an empty array takes its place and
				// keeps the length checks below valid.
				if (photoFiles == null)
					photoFiles = new File[0];

				// With no files, the gallery, preview and share button are hidden and the empty
				// text is shown.
				if (photoFiles.length == 0) {
					noImagesText.setVisibility(View.VISIBLE);
					gallery.setVisibility(View.GONE);
					previewImage.setVisibility(View.GONE);
					secondImage.setVisibility(View.GONE);
				}
				if (photoFiles.length == 0) {
					// When SecondActivity.appContext is set, the preview reappears with
					// ImageStore.resultBitmap in place of the empty text. The share button stays
					// hidden.
					if (SecondActivity.appContext != null) {
						noImagesText.setVisibility(View.GONE);
						previewImage.setVisibility(View.VISIBLE);
						previewImage.setImageBitmap(ImageStore.resultBitmap);
					}
				}

				// newest files first
				File[] myarray;
				// Saved names start with the save time in millis, so by name the newest is last;
				// the reversal makes it element 0.
				Arrays.sort(photoFiles);
				myarray = new File[photoFiles.length];
				int j = 0;
				// For example, a sorted [a, b, c] is copied as [c, b, a].
				for (int i = photoFiles.length - 1; i >= 0; i--) {
					myarray[j++] = photoFiles[i];
				}
				photoFiles = myarray;

				if (photoFiles.length > 0) {
					// After the reversal, element 0 is the newest file.
					Uri imageUri = Uri.fromFile(photoFiles[0]);
					previewImage.setImageURI(imageUri);
				}
			} else {
				// Runs only when the folder does not exist.
				Toast.makeText(getBaseContext(), "There are no images.",
						Toast.LENGTH_LONG).show();
			}
			// The adapter and click listener are attached whether or not the folder was found.
			gallery.setSpacing(1);
			gallery.setAdapter(new PhotoAdapter(this, this));
			gallery.setOnItemClickListener(new PhotoClickListener(this));
		} catch (Exception e) {
		}
		secondImage.setOnClickListener(new PreviewClickListener(this));
	}

	@Override
	protected void onResume() {
		if (isOnline && adView == null) {
			// Ads load only if the connection was up at creation, once per screen. Any failure is
			// swallowed.
			try {
				adView = new AdView(this);
				adView.setAdSize(AdSize.BANNER);
				adView.setAdUnitId(MainActivity.bannerAdUnitId);
				FrameLayout adLayout = (FrameLayout) findViewById(R.id.banner);
				adLayout.addView(adView);
				AdRequest adRequest = new AdRequest.Builder()

				.build();

				adView.loadAd(adRequest);
				} catch (Exception e) {
			}
									}
		super.onResume();
	}
}
