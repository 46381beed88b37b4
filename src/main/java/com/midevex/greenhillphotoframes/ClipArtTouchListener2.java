/*
 * Resizes a clip-art view as the user drags, unless the ClipArt1 object is locked. A press stores
 * the finger position and the view's starting size and margins on ClipArt1. Each move turns the
 * drag into width and height changes along the view's own rotated axes, then grows the view by the
 * same amount on both sides. Releasing calls ClipArt1.disableAll().
 */
package com.midevex.greenhillphotoframes;

import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

final class ClipArtTouchListener2 implements View.OnTouchListener {
	final ClipArt1 clipArt;

	ClipArtTouchListener2(ClipArt1 aClipArt) {
		this.clipArt = aClipArt;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		// Locked clip art still consumes the touch but changes nothing.
		if (this.clipArt.locked)
			return true;
		else {
			// Raw screen coordinates are used because the view moves and resizes under the finger,
			// which would shift view-relative coordinates.
			int j = (int) event.getRawX();
			int k = (int) event.getRawY();

			this.clipArt.layoutParams = ((RelativeLayout.LayoutParams) this.clipArt.clipView
					.getLayoutParams());
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				this.clipArt.clipView.invalidate();
				this.clipArt.downX = j;
				this.clipArt.downY = k;
				this.clipArt.startWidth = this.clipArt.clipView.getWidth();
				this.clipArt.startHeight = this.clipArt.clipView.getHeight();
				this.clipArt.startLeftMargin = this.clipArt.layoutParams.leftMargin;
				this.clipArt.startTopMargin = this.clipArt.layoutParams.topMargin;
				break;
			case MotionEvent.ACTION_UP:
				ClipArt1.disableAll();
				break;
			case MotionEvent.ACTION_MOVE:
				// Direction of the drag from the press point, moved from -180..180 into 0..360
				// degrees.
				float angle = (float) Math.toDegrees(Math
						.atan2(k - this.clipArt.downY, j - this.clipArt.downX));
				if (angle < 0.0F)
					angle = 360.0F + angle;
				int deltaX = j - this.clipArt.downX;
				int deltaY = k - this.clipArt.downY;
				// Projects the drag length onto the rotated axes. For example, with rotation 0 a
				// drag of (30, 40) has length 50 at about 53.13 degrees, giving about 30 and 40
				// before truncation to int.
				int widthChange = (int) (Math.sqrt(deltaX * deltaX + deltaY
						* deltaY) * Math.cos(Math.toRadians(angle
						- this.clipArt.clipView.getRotation())));
				int heightChange = (int) (Math.sqrt(deltaX * deltaX + deltaY
						* deltaY) * Math.sin(Math
						.toRadians(angle - this.clipArt.clipView.getRotation())));
				// The change is doubled because each margin also moves back by the change, so the
				// centre stays put: width 200 with change 30 becomes 260 and the left margin moves
				// 30 to the left.
				int newWidth = widthChange * 2 + this.clipArt.startWidth;
				int newHeight = heightChange * 2 + this.clipArt.startHeight;
				// Each axis is checked on its own; a size of 150 or less leaves that dimension and
				// its margin unchanged.
				if (newWidth > 150) {
					this.clipArt.layoutParams.width = newWidth;
					this.clipArt.layoutParams.leftMargin = (this.clipArt.startLeftMargin - widthChange);
				}
				if (newHeight > 150) {
					this.clipArt.layoutParams.height = newHeight;
					this.clipArt.layoutParams.topMargin = (this.clipArt.startTopMargin - heightChange);
				}
				this.clipArt.clipView
						.setLayoutParams(this.clipArt.layoutParams);
				this.clipArt.clipView.performLongClick();
				break;
			}
			return true;
		}
	}
}
