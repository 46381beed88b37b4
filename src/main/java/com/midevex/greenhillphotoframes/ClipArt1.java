package com.midevex.greenhillphotoframes;

import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * The caption on the picture: the text bitmap in a box on SecondActivity.mainLayout. Dragging the
 * box moves it (ClipArtDragListener); the corner handle resizes it about its centre
 * (ClipArtTouchListener2). Touching it selects it, which shows the handle.
 */
public class ClipArt1 extends RelativeLayout {

	/** When true the handle refuses to resize. */
	boolean locked;
	/** The view being resized (this box) and its params, as ClipArtTouchListener2 uses them. */
	View clipView;
	RelativeLayout.LayoutParams layoutParams;
	int downX, downY, startWidth, startHeight, startLeftMargin, startTopMargin;

	final ImageView image;
	final ImageView handle;

	public ClipArt1(SecondActivity activity, Bitmap bitmap) {
		super(activity);
		clipView = this;

		image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageBitmap(bitmap);
		addView(image, new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT));

		handle = new ImageView(activity);
		handle.setImageResource(R.drawable.caption_resize);
		RelativeLayout.LayoutParams handleParams = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		handleParams.addRule(ALIGN_PARENT_RIGHT);
		handleParams.addRule(ALIGN_PARENT_BOTTOM);
		addView(handle, handleParams);
		handle.setOnTouchListener(new ClipArtTouchListener2(this));

		// Starts at the bitmap's size, centred on the picture area.
		layoutParams = new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight());
		layoutParams.leftMargin = Math.max(0, (SecondActivity.mainLayout.getWidth() - bitmap.getWidth()) / 2);
		layoutParams.topMargin = Math.max(0, (SecondActivity.mainLayout.getHeight() - bitmap.getHeight()) / 2);
		setLayoutParams(layoutParams);
		setOnTouchListener(new ClipArtDragListener(activity));
	}

	/** Any touch on the box or its handle first selects it. */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
			handle.setVisibility(View.VISIBLE);
		return super.dispatchTouchEvent(event);
	}

	/** Deselects every caption on the picture area: their handles are hidden. */
	static void disableAll() {
		RelativeLayout area = SecondActivity.mainLayout;
		for (int i = 0; i < area.getChildCount(); i++)
			if (area.getChildAt(i) instanceof ClipArt1)
				((ClipArt1) area.getChildAt(i)).handle.setVisibility(View.GONE);
	}
}
