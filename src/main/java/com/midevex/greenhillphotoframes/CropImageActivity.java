package com.midevex.greenhillphotoframes;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import java.io.InputStream;

/**
 * Crops the picture at PhotoHolder.uri with a movable, resizable box and hands the cut-out to
 * FrameGallery as the "bitmapImage" extra.
 */
public class CropImageActivity extends Activity implements View.OnClickListener {
	/** The longest side of the loaded picture; the crop travels in an Intent, limited to ~1 MB. */
	static final int MAX_SIDE = 512;
	CropImageView cropImageView;
	Bitmap bitmap;
	CropHighlight highlight;
	private boolean saving;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.crop_image);
		cropImageView = (CropImageView) findViewById(R.id.cropimage);
		cropImageView.context = this;
		findViewById(R.id.crop).setOnClickListener(this);
		findViewById(R.id.cancel).setOnClickListener(this);

		bitmap = loadBitmap(PhotoHolder.uri);
		if (bitmap == null) {
			Toast.makeText(this, "Cannot open the picture", Toast.LENGTH_SHORT).show();
			finish();
			return;
		}
		cropImageView.setImageRotateBitmapResetBase(new RotatableBitmap(bitmap, 0), true);

		// One focused box over the middle 80% of the picture on each axis.
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		highlight = new CropHighlight(cropImageView);
		highlight.setup(cropImageView.getUnrotatedMatrix(), new Rect(0, 0, width, height),
				new RectF(width * 0.1F, height * 0.1F, width * 0.9F, height * 0.9F));
		highlight.setFocus(true);
		cropImageView.add(highlight);
	}

	/**
	 * Decodes the picture downsampled by a power of two so its longer side is at most MAX_SIDE.
	 * Example: 2048x1536 gives inSampleSize 4 and 512x384. Returns null when it can't be read.
	 */
	private Bitmap loadBitmap(Uri uri) {
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			InputStream in = getContentResolver().openInputStream(uri);
			BitmapFactory.decodeStream(in, null, options);
			in.close();
			int sampleSize = 1;
			while (Math.max(options.outWidth, options.outHeight) / sampleSize > MAX_SIDE)
				sampleSize *= 2;
			options = new BitmapFactory.Options();
			options.inSampleSize = sampleSize;
			in = getContentResolver().openInputStream(uri);
			Bitmap decoded = BitmapFactory.decodeStream(in, null, options);
			in.close();
			return decoded;
		} catch (Exception e) {
			return null;
		}
	}

	/** True from the Crop click on; CropImageView refuses touches meanwhile. */
	boolean isSaving() {
		return saving;
	}

	public void onClick(View view) {
		if (view.getId() == R.id.crop) {
			saving = true;
			Rect r = new Rect();
			highlight.cropRect.round(r);
			Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
			Intent intent = new Intent(this, FrameGallery.class);
			intent.putExtra("bitmapImage", cropped);
			startActivity(intent);
		}
		finish();
	}
}
