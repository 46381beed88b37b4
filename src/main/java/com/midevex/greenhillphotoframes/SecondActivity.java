package com.midevex.greenhillphotoframes;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * The editor: shows the cropped picture (ImageStore.image) under the chosen frame
 * (ImageStore.selectedResId), and offers frames, effects, a caption and saving.
 */
public class SecondActivity extends Activity {

	public static int screenWidth;
	public static int screenHeight;
	/** The picture area: photo, frame and caption views; what saveImage writes. */
	static RelativeLayout mainLayout;
	/** True while a caption (ClipArt1) is on mainLayout, so touching the picture deselects it. */
	static boolean enabled;
	/** The last saved picture. */
	static Bitmap previewBitmap;
	/** Set while an editor has been opened; OpenGalleryClickListener clears it. */
	static Context appContext;
	/** GalleryActivity opens the store listing when this is 1; nothing sets it. */
	static int selectedIndex;

	ImageView galleryImage;
	ImageView frameImage;
	TextView lowDeviceText;
	FrameLayout photoContainer;
	Gallery frameList;
	Gallery effectList;
	ImageView textButton;

	// Views of the caption dialogs, filled in by their listeners.
	TextView infoText;
	TextView statusText;
	EditText textInput;
	Button okButton;
	Button cancelButton;
	Button saveImageButton;
	Button addTextButton;
	ImageView editTextButton;
	ImageView textColorButton;
	ImageView textStyleButton;
	ImageView applyButton;
	RelativeLayout dialogLayout;
	RelativeLayout textDialogLayout;

	/** The frames offered by the frames button, in FrameGallery's order. */
	int[] frameResIds = { R.drawable.hill1, R.drawable.hill2, R.drawable.hill3,
			R.drawable.hill4, R.drawable.hill5, R.drawable.hill6, R.drawable.hill7,
			R.drawable.hill8, R.drawable.hill9, R.drawable.hill10, R.drawable.hill11,
			R.drawable.hill12, R.drawable.hill13, R.drawable.hill14, R.drawable.hill15,
			R.drawable.hill16, R.drawable.hill17, R.drawable.hill18, R.drawable.hill19,
			R.drawable.hill20, R.drawable.hill21, R.drawable.hill22, R.drawable.hill23,
			R.drawable.hill24, R.drawable.hill25 };
	/** One preview per filter, in FilterTask's order. */
	Bitmap[] bitmaps;

	/** The caption text; "" until one is entered. */
	String captionText = "";
	String filterName;
	int textColor = Color.BLACK;
	float textSize = 50f;
	int sdkVersion = Build.VERSION.SDK_INT;
	ClipArt1 clipArt;
	// Drag offsets of ClipArtDragListener.
	int dragOffsetX;
	int dragOffsetY;
	float[] matrixValues;

	Dialog fontDialog;
	Typeface defaultFont;
	Typeface headCaseFont, influenceFont, pinstripeFont, fortsshFont, myAngleFont,
			withTheWavesFont, oldBookshopFont, palModFont, teenageDreamsFont, yedraFont,
			feathergraphyFont, marcelleScriptFont, zombieTreatsFont, kingthingsFont,
			fifteenthFont;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_second);
		appContext = getApplicationContext();

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;

		mainLayout = (RelativeLayout) findViewById(R.id.mainLayout);
		ViewGroup.LayoutParams mainParams = mainLayout.getLayoutParams();
		mainParams.width = screenWidth;
		mainParams.height = screenHeight * 3 / 5;

		galleryImage = (ImageView) findViewById(R.id.galleryImage);
		galleryImage.setImageBitmap(ImageStore.image);
		// ImageTouchHandler's matrix is shared by all its instances: start it with the picture
		// filling the picture area, centred.
		float scale = Math.max((float) mainParams.width / ImageStore.image.getWidth(),
				(float) mainParams.height / ImageStore.image.getHeight());
		ImageTouchHandler.matrix.setScale(scale, scale);
		ImageTouchHandler.matrix.postTranslate((mainParams.width - ImageStore.image.getWidth() * scale) / 2,
				(mainParams.height - ImageStore.image.getHeight() * scale) / 2);
		galleryImage.setImageMatrix(ImageTouchHandler.matrix);
		galleryImage.setOnTouchListener(new ImageTouchHandler());

		// The frame lies over the photo; it never takes the touch, so drags reach the photo.
		frameImage = (ImageView) findViewById(R.id.frameImage);
		frameImage.setBackgroundResource(ImageStore.selectedResId);
		frameImage.setOnTouchListener(new ClipArtTouchDisableListener(this));
		lowDeviceText = (TextView) findViewById(R.id.lowDeviceText);

		photoContainer = (FrameLayout) findViewById(R.id.photoContainer);
		frameList = (Gallery) findViewById(R.id.frameList);
		effectList = (Gallery) findViewById(R.id.effectList);
		textButton = (ImageView) findViewById(R.id.textButton);
		textButton.setOnClickListener(new OpenTextViewDialogClickListener(this));
		findViewById(R.id.framesButton).setOnClickListener(new ColorPaletteClickListener(this));
		findViewById(R.id.effectsButton).setOnClickListener(new StickerGridClickListener(this));
		findViewById(R.id.saveButton).setOnClickListener(new SaveDialogListener(this));
		findViewById(R.id.savedButton).setOnClickListener(new SaveAndGalleryListener(this));

		Bitmap small = Bitmap.createScaledBitmap(ImageStore.image, 96,
				Math.max(1, 96 * ImageStore.image.getHeight() / ImageStore.image.getWidth()), true);
		bitmaps = new Bitmap[] { Brightness(small, 60), GreyScale1(small), Invert1(small),
				ColorFilter(small, 0.0, 0.0, 200D), SepiaToneRed(small, 10, 10D, 10D, 0.0),
				applyFleaEffect(small), Contrast(small, 100D), SnowEffect(small),
				Saturation(small, 3) };

		headCaseFont = Typeface.createFromAsset(getAssets(), "fonts/headcase.ttf");
		influenceFont = Typeface.createFromAsset(getAssets(), "fonts/influence.ttf");
		pinstripeFont = Typeface.createFromAsset(getAssets(), "fonts/pinstripe.ttf");
		fortsshFont = Typeface.createFromAsset(getAssets(), "fonts/fortssh.ttf");
		myAngleFont = Typeface.createFromAsset(getAssets(), "fonts/myangle.ttf");
		withTheWavesFont = Typeface.createFromAsset(getAssets(), "fonts/withthewaves.ttf");
		oldBookshopFont = Typeface.createFromAsset(getAssets(), "fonts/oldbookshop.ttf");
		palModFont = Typeface.createFromAsset(getAssets(), "fonts/palmod.ttf");
		teenageDreamsFont = Typeface.createFromAsset(getAssets(), "fonts/teenagedreams.ttf");
		yedraFont = Typeface.createFromAsset(getAssets(), "fonts/yedra.ttf");
		feathergraphyFont = Typeface.createFromAsset(getAssets(), "fonts/feathergraphy.ttf");
		marcelleScriptFont = Typeface.createFromAsset(getAssets(), "fonts/marcellescript.ttf");
		zombieTreatsFont = Typeface.createFromAsset(getAssets(), "fonts/zombietreats.ttf");
		kingthingsFont = Typeface.createFromAsset(getAssets(), "fonts/kingthings.ttf");
		fifteenthFont = Typeface.createFromAsset(getAssets(), "fonts/fifteenth.ttf");
		defaultFont = headCaseFont;

		// Listed in FontItemClickListener's order.
		String[] fontNames = { "HeadCase", "Influence", "Pinstripe", "Fortssh", "My Angle",
				"With The Waves", "Old Bookshop", "PalMod", "Teenage Dreams", "Yedra",
				"Feathergraphy", "Marcelle Script", "Zombie Treats", "Kingthings", "Fifteenth" };
		ListView fontListView = new ListView(this);
		fontListView.setAdapter(new FontListAdapter(this, fontNames));
		fontListView.setOnItemClickListener(new FontItemClickListener(this));
		fontDialog = new Dialog(this);
		fontDialog.setTitle("Choose a font");
		fontDialog.setContentView(fontListView);
	}

	/** Asks before leaving the editor; yes finishes it. */
	@Override
	public void onBackPressed() {
		new AlertDialog.Builder(this).setMessage("Leave the editor? Unsaved changes are lost.")
				.setPositiveButton("Yes", new FinishActivityListener(this))
				.setNegativeButton("No", null).show();
	}

	/** Opens the colour picker on textColor; the choice goes to ColorPickerListener. */
	static void openDialog(SecondActivity activity) {
		new ColorPickerDialog(activity, activity.textColor, new ColorPickerListener(activity))
				.show();
	}

	/** Puts the caption drag bookkeeping back to its start values. */
	void defaultzoomvalues() {
		dragOffsetX = 0;
		dragOffsetY = 0;
		matrixValues = null;
	}

	/** Returns a bitmap just big enough for text drawn in the given size, colour and typeface. */
	Bitmap textAsBitmap(String text, float size, int color, Typeface typeface) {
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setTextSize(size);
		paint.setColor(color);
		paint.setTypeface(typeface);
		float baseline = -paint.ascent();
		int width = Math.max(1, (int) (paint.measureText(text) + 0.5f));
		int height = Math.max(1, (int) (baseline + paint.descent() + 0.5f));
		Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		new Canvas(image).drawText(text, 0, baseline, paint);
		return image;
	}

	/**
	 * Renders mainLayout as shown (photo, frame, caption without handles) into previewBitmap and
	 * writes it as a JPEG into GreenHillPhotoFrames on external storage. The arguments are not
	 * used: the picture always comes from mainLayout.
	 */
	void saveImage(Bitmap bitmap, String name) {
		ClipArt1.disableAll();
		previewBitmap = Bitmap.createBitmap(mainLayout.getWidth(), mainLayout.getHeight(),
				Bitmap.Config.ARGB_8888);
		mainLayout.draw(new Canvas(previewBitmap));

		File dir = new File(Environment.getExternalStorageDirectory(), "GreenHillPhotoFrames");
		dir.mkdirs();
		// Names start with the time, so name order is save order.
		File file = new File(dir, System.currentTimeMillis() + "greenhill.jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			previewBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/** The bitmap's pixels, row after row. */
	private static int[] pixelsOf(Bitmap src) {
		int[] px = new int[src.getWidth() * src.getHeight()];
		src.getPixels(px, 0, src.getWidth(), 0, 0, src.getWidth(), src.getHeight());
		return px;
	}

	/** A new bitmap of src's size holding px. */
	private static Bitmap bitmapOf(Bitmap src, int[] px) {
		int w = src.getWidth(), h = src.getHeight();
		Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		out.setPixels(px, 0, w, 0, 0, w, h);
		return out;
	}

	private static int clamp(double channel) {
		return (int) Math.min(255, Math.max(0, channel));
	}

	/** Luminance: 0.299 R + 0.587 G + 0.114 B. */
	private static double grey(int c) {
		return 0.299 * Color.red(c) + 0.587 * Color.green(c) + 0.114 * Color.blue(c);
	}

	/** Adds value to each colour channel, clamped to 0..255. */
	static Bitmap Brightness(Bitmap src, int value) {
		int[] px = pixelsOf(src);
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			px[i] = Color.argb(Color.alpha(c), clamp(Color.red(c) + value),
					clamp(Color.green(c) + value), clamp(Color.blue(c) + value));
		}
		return bitmapOf(src, px);
	}

	/** Luminance grey (0.299 R + 0.587 G + 0.114 B), alpha kept. */
	Bitmap GreyScale1(Bitmap src) {
		int[] px = pixelsOf(src);
		for (int i = 0; i < px.length; i++) {
			int grey = (int) grey(px[i]);
			px[i] = Color.argb(Color.alpha(px[i]), grey, grey, grey);
		}
		return bitmapOf(src, px);
	}

	/** Inverts red, green and blue, alpha kept. */
	static Bitmap Invert1(Bitmap src) {
		int[] px = pixelsOf(src);
		for (int i = 0; i < px.length; i++)
			px[i] ^= 0x00FFFFFF;
		return bitmapOf(src, px);
	}

	/** Multiplies each channel by its factor, clamped to 0..255. */
	static Bitmap ColorFilter(Bitmap src, double red, double green, double blue) {
		int[] px = pixelsOf(src);
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			px[i] = Color.argb(Color.alpha(c), clamp(Color.red(c) * red),
					clamp(Color.green(c) * green), clamp(Color.blue(c) * blue));
		}
		return bitmapOf(src, px);
	}

	/** Luminance grey, then each channel raised by depth times its factor, clamped. */
	static Bitmap SepiaToneRed(Bitmap src, int depth, double red, double green, double blue) {
		int[] px = pixelsOf(src);
		for (int i = 0; i < px.length; i++) {
			int grey = (int) grey(px[i]);
			px[i] = Color.argb(Color.alpha(px[i]), clamp(grey + depth * red),
					clamp(grey + depth * green), clamp(grey + depth * blue));
		}
		return bitmapOf(src, px);
	}

	/** Scatters noise: about one pixel in eight becomes a random colour, alpha kept. */
	static Bitmap applyFleaEffect(Bitmap src) {
		int[] px = pixelsOf(src);
		Random random = new Random();
		for (int i = 0; i < px.length; i++) {
			if (random.nextInt(8) == 0)
				px[i] = (px[i] & 0xFF000000) | random.nextInt(0x01000000);
		}
		return bitmapOf(src, px);
	}

	/**
	 * Stretches each channel around the mid level by ((100 + value) / 100)^2, clamped; 100
	 * gives four times the contrast.
	 */
	static Bitmap Contrast(Bitmap src, double value) {
		double factor = Math.pow((100 + value) / 100, 2);
		int[] px = pixelsOf(src);
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			px[i] = Color.argb(Color.alpha(c), clamp((Color.red(c) - 127.5) * factor + 127.5),
					clamp((Color.green(c) - 127.5) * factor + 127.5),
					clamp((Color.blue(c) - 127.5) * factor + 127.5));
		}
		return bitmapOf(src, px);
	}

	/** Snow: a pixel whose channels all exceed a random threshold turns white. */
	static Bitmap SnowEffect(Bitmap src) {
		int[] px = pixelsOf(src);
		Random random = new Random();
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			int threshold = random.nextInt(256);
			if (Color.red(c) > threshold && Color.green(c) > threshold && Color.blue(c) > threshold)
				px[i] = c | 0x00FFFFFF;
		}
		return bitmapOf(src, px);
	}

	/**
	 * Scales saturation by level: each channel's distance from the pixel's luminance grey is
	 * multiplied by level, clamped.
	 */
	static Bitmap Saturation(Bitmap src, int level) {
		int[] px = pixelsOf(src);
		for (int i = 0; i < px.length; i++) {
			int c = px[i];
			double grey = grey(c);
			px[i] = Color.argb(Color.alpha(c), clamp(grey + (Color.red(c) - grey) * level),
					clamp(grey + (Color.green(c) - grey) * level),
					clamp(grey + (Color.blue(c) - grey) * level));
		}
		return bitmapOf(src, px);
	}
}
