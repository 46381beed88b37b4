package com.midevex.greenhillphotoframes;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

/**
 * The crop box drawn over a CropImageView. cropRect is in bitmap coordinates, bounds is the same
 * box on screen through matrix.
 */
class CropHighlight {
	/** Hit codes of getHit; the edge codes are OR-ed at corners. */
	static final int GROW_NONE = 1, GROW_LEFT_EDGE = 2, GROW_RIGHT_EDGE = 4,
			GROW_TOP_EDGE = 8, GROW_BOTTOM_EDGE = 16, MOVE = 32;
	/** How near an edge, in screen pixels, a touch grabs it. */
	static final float HYSTERESIS = 20F;
	/** The smallest side of the box, in bitmap pixels. */
	static final float MIN_SIZE = 25F;

	public Rect bounds = new Rect();
	public RectF cropRect = new RectF();
	public Matrix matrix = new Matrix();
	RectF imageRect = new RectF();
	private final View owner;
	private boolean focused;
	private CropMode mode = CropMode.None;
	private final Paint dimPaint = new Paint();
	private final Paint outlinePaint = new Paint();
	private final Paint handlePaint = new Paint();

	CropHighlight(View owner) {
		this.owner = owner;
		dimPaint.setColor(0x88000000);
		outlinePaint.setStyle(Paint.Style.STROKE);
		outlinePaint.setStrokeWidth(3F);
		outlinePaint.setColor(Color.WHITE);
		outlinePaint.setAntiAlias(true);
		handlePaint.setColor(0xFFFF8A00);
		handlePaint.setAntiAlias(true);
	}

	/** Places the box at cropRect inside imageRect, both in the coordinates matrix maps. */
	void setup(Matrix m, Rect imageRect, RectF cropRect) {
		matrix.set(m);
		this.imageRect.set(imageRect);
		this.cropRect.set(cropRect);
		invalidate();
	}

	boolean hasFocus() {
		return focused;
	}

	void setFocus(boolean focus) {
		focused = focus;
	}

	void setMode(CropMode newMode) {
		if (newMode != mode) {
			mode = newMode;
			owner.invalidate();
		}
	}

	/** Dims the view outside the box, outlines it, and draws edge handles when focused. */
	void draw(Canvas canvas) {
		int w = owner.getWidth();
		int h = owner.getHeight();
		Rect r = bounds;
		canvas.drawRect(0, 0, w, r.top, dimPaint);
		canvas.drawRect(0, r.bottom, w, h, dimPaint);
		canvas.drawRect(0, r.top, r.left, r.bottom, dimPaint);
		canvas.drawRect(r.right, r.top, w, r.bottom, dimPaint);
		canvas.drawRect(r, outlinePaint);
		if (focused) {
			float radius = mode == CropMode.Grow ? 12F : 8F;
			canvas.drawCircle(r.left, r.exactCenterY(), radius, handlePaint);
			canvas.drawCircle(r.right, r.exactCenterY(), radius, handlePaint);
			canvas.drawCircle(r.exactCenterX(), r.top, radius, handlePaint);
			canvas.drawCircle(r.exactCenterX(), r.bottom, radius, handlePaint);
		}
	}

	/** Recomputes bounds from cropRect through matrix and redraws the owner. */
	void invalidate() {
		RectF r = new RectF(cropRect);
		matrix.mapRect(r);
		bounds.set(Math.round(r.left), Math.round(r.top), Math.round(r.right),
				Math.round(r.bottom));
		owner.invalidate();
	}

	/**
	 * GROW_NONE off the box, the OR of the edges within HYSTERESIS of (x, y), else MOVE inside.
	 * Example: bounds 100,100-300,200 give 2|8 = 10 at (105, 95) and 32 at (200, 150).
	 */
	int getHit(float x, float y) {
		Rect r = bounds;
		boolean verticalCheck = y >= r.top - HYSTERESIS && y < r.bottom + HYSTERESIS;
		boolean horizCheck = x >= r.left - HYSTERESIS && x < r.right + HYSTERESIS;
		int hit = 0;
		if (Math.abs(r.left - x) < HYSTERESIS && verticalCheck)
			hit |= GROW_LEFT_EDGE;
		if (Math.abs(r.right - x) < HYSTERESIS && verticalCheck)
			hit |= GROW_RIGHT_EDGE;
		if (Math.abs(r.top - y) < HYSTERESIS && horizCheck)
			hit |= GROW_TOP_EDGE;
		if (Math.abs(r.bottom - y) < HYSTERESIS && horizCheck)
			hit |= GROW_BOTTOM_EDGE;
		if (hit != 0)
			return hit;
		return r.contains((int) x, (int) y) ? MOVE : GROW_NONE;
	}

	/**
	 * Moves the box (MOVE) or drags the touched edges by the screen deltas dx, dy, converted to
	 * bitmap pixels; the box stays inside imageRect and at least MIN_SIZE on each side.
	 */
	void adjust(int hit, float dx, float dy) {
		float[] values = new float[9];
		matrix.getValues(values);
		dx /= values[Matrix.MSCALE_X];
		dy /= values[Matrix.MSCALE_Y];
		RectF r = cropRect;
		if (hit == MOVE) {
			r.offset(dx, dy);
			r.offset(Math.max(0, imageRect.left - r.left), Math.max(0, imageRect.top - r.top));
			r.offset(Math.min(0, imageRect.right - r.right),
					Math.min(0, imageRect.bottom - r.bottom));
		} else {
			if ((hit & GROW_LEFT_EDGE) != 0)
				r.left = Math.max(imageRect.left, Math.min(r.left + dx, r.right - MIN_SIZE));
			if ((hit & GROW_RIGHT_EDGE) != 0)
				r.right = Math.min(imageRect.right, Math.max(r.right + dx, r.left + MIN_SIZE));
			if ((hit & GROW_TOP_EDGE) != 0)
				r.top = Math.max(imageRect.top, Math.min(r.top + dy, r.bottom - MIN_SIZE));
			if ((hit & GROW_BOTTOM_EDGE) != 0)
				r.bottom = Math.min(imageRect.bottom, Math.max(r.bottom + dy, r.top + MIN_SIZE));
		}
		invalidate();
	}
}
