/*
 * Pairs a bitmap with a rotation in degrees and reports the size and transform of the bitmap as
 * drawn after that rotation. A null bitmap gives size zero and an identity matrix.
 */
package com.midevex.greenhillphotoframes;

import android.graphics.Bitmap;
import android.graphics.Matrix;

final class RotatableBitmap {
	private Bitmap bitmap;
	private int rotation;

	public RotatableBitmap(Bitmap bitmap, int rotation) {
		this.bitmap = bitmap;
		// 450 is stored as 90, and a negative angle keeps its sign, so -90 stays -90.
		this.rotation = (rotation % 360);
	}

	public final Bitmap getBitmap() {
		return this.bitmap;
	}

	public final int getHeight() {
		if (this.bitmap == null)
			return 0;
		if (isOrientationChanged())
			return this.bitmap.getWidth();
		return this.bitmap.getHeight();
	}

	public final Matrix getRotateMatrix() {
		Matrix matrix = new Matrix();
		if ((this.bitmap != null) && (this.rotation != 0)) {
			int centerX = this.bitmap.getWidth() / 2 * -1;
			int centerY = this.bitmap.getHeight() / 2 * -1;
			matrix.preTranslate(centerX, centerY);
			matrix.postRotate(this.rotation);
			// Example: a 400x200 bitmap at 90 degrees is shifted by (-200,-100), rotated, then
			// shifted by (100,200), the centre of the 200x400 result.
			matrix.postTranslate(getWidth() / 2, getHeight() / 2);
		}
		return matrix;
	}

	public final int getRotation() {
		return this.rotation;
	}

	public final int getWidth() {
		if (this.bitmap == null)
			return 0;
		if (isOrientationChanged())
			return this.bitmap.getHeight();
		return this.bitmap.getWidth();
	}

	public final boolean isOrientationChanged() {
		// Counts whole quarter turns: 90 and 270 give odd counts, so the sides swap, while 180 and
		// 45 do not.
		return this.rotation / 90 % 2 != 0;
	}

	public final void recycle() {
		if (this.bitmap != null) {
			this.bitmap.recycle();
			this.bitmap = null;
		}
	}

	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	public final void setRotation(int rotation) {
		this.rotation = rotation;
	}
}
