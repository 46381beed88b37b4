package com.midevex.greenhillphotoframes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView showing a RotatableBitmap fitted to the view (the base matrix) under the user's
 * pan and zoom (the supp matrix).
 */
public class ImageViewTouchBase extends ImageView {
	protected Matrix baseMatrix = new Matrix();
	protected Matrix suppMatrix = new Matrix();
	private final Matrix displayMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	protected RotatableBitmap displayedBitmap = new RotatableBitmap(null, 0);
	protected Handler handler = new Handler();

	public ImageViewTouchBase(Context context) {
		super(context);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	public ImageViewTouchBase(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (displayedBitmap.getBitmap() != null) {
			getProperBaseMatrix(baseMatrix, true);
			setImageMatrix(getImageViewMatrix());
		}
	}

	/**
	 * Shows the bitmap fitted to the view; resetSupp drops the user's pan and zoom.
	 */
	public void setImageRotateBitmapResetBase(RotatableBitmap bitmap,
			boolean resetSupp) {
		displayedBitmap = bitmap;
		setImageBitmap(bitmap.getBitmap());
		if (getWidth() > 0)
			getProperBaseMatrix(baseMatrix, true);
		if (resetSupp)
			suppMatrix.reset();
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Scales the bitmap to fit the view, at most 3x, and centres it. Example: a 300x200 bitmap in
	 * a 320x400 view is scaled by 320/300 and moved down by (400-213)/2.
	 */
	private void getProperBaseMatrix(Matrix matrix, boolean includeRotation) {
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		float w = includeRotation ? displayedBitmap.getWidth()
				: displayedBitmap.getBitmap().getWidth();
		float h = includeRotation ? displayedBitmap.getHeight()
				: displayedBitmap.getBitmap().getHeight();
		float scale = Math.min(Math.min(viewWidth / w, 3F),
				Math.min(viewHeight / h, 3F));
		matrix.reset();
		if (includeRotation)
			matrix.postConcat(displayedBitmap.getRotateMatrix());
		matrix.postScale(scale, scale);
		matrix.postTranslate((viewWidth - w * scale) / 2F,
				(viewHeight - h * scale) / 2F);
	}

	/** The base matrix followed by the user's pan and zoom. */
	protected Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	/** Like getImageViewMatrix but without the bitmap's rotation, for the bitmap's coordinates. */
	public Matrix getUnrotatedMatrix() {
		Matrix unrotated = new Matrix();
		if (displayedBitmap.getBitmap() != null)
			getProperBaseMatrix(unrotated, false);
		unrotated.postConcat(suppMatrix);
		return unrotated;
	}

	/** The user's zoom; 1 when unzoomed. */
	protected float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	/**
	 * Pulls the image back to the view's edges, or centres it on an axis where it is smaller
	 * than the view.
	 */
	protected void center(boolean horizontal, boolean vertical) {
		Bitmap bitmap = displayedBitmap.getBitmap();
		if (bitmap == null)
			return;
		RectF rect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
		getImageViewMatrix().mapRect(rect);
		float deltaX = 0, deltaY = 0;
		if (vertical) {
			int viewHeight = getHeight();
			if (rect.height() < viewHeight)
				deltaY = (viewHeight - rect.height()) / 2 - rect.top;
			else if (rect.top > 0)
				deltaY = -rect.top;
			else if (rect.bottom < viewHeight)
				deltaY = viewHeight - rect.bottom;
		}
		if (horizontal) {
			int viewWidth = getWidth();
			if (rect.width() < viewWidth)
				deltaX = (viewWidth - rect.width()) / 2 - rect.left;
			else if (rect.left > 0)
				deltaX = -rect.left;
			else if (rect.right < viewWidth)
				deltaX = viewWidth - rect.right;
		}
		postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	protected void postTranslate(float deltaX, float deltaY) {
		suppMatrix.postTranslate(deltaX, deltaY);
	}

	protected void panBy(float deltaX, float deltaY) {
		postTranslate(deltaX, deltaY);
		setImageMatrix(getImageViewMatrix());
	}

	/** Sets the zoom to scale about (centerX, centerY) in view coordinates, then recentres. */
	protected void zoomTo(float scale, float centerX, float centerY) {
		float deltaScale = scale / getScale();
		suppMatrix.postScale(deltaScale, deltaScale, centerX, centerY);
		setImageMatrix(getImageViewMatrix());
		center(true, true);
	}

	/**
	 * Animates zoomTo over durationMs, one step about every 16 ms, then lays out again: the
	 * steps recentre the image, which can carry what CropImageView.onLayout keeps in view (its
	 * crop box) off the screen.
	 */
	protected void zoomTo(final float scale, final float centerX,
			final float centerY, final float durationMs) {
		final float oldScale = getScale();
		final float incrementPerMs = (scale - oldScale) / durationMs;
		final long startTime = SystemClock.uptimeMillis();
		handler.post(new Runnable() {
			public void run() {
				float currentMs = Math.min(durationMs,
						SystemClock.uptimeMillis() - startTime);
				zoomTo(oldScale + incrementPerMs * currentMs, centerX, centerY);
				if (currentMs < durationMs)
					handler.postDelayed(this, 16);
				else
					requestLayout();
			}
		});
	}
}
