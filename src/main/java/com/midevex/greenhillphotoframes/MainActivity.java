/*
 * Runs the app's portrait, full-screen start screen: camera, gallery and saved-files buttons, four
 * promoted-app tiles, a banner ad, an interstitial ad and a custom exit dialog. onCreate checks
 * connectivity once into isOnline. Offline, it sets the layout and calls initViews at once;
 * online, it starts loading the interstitial and schedules a repeating timer task behind a
 * progress dialog instead. initViews must run before exit, because it creates the pulse animation
 * and image loader the dialog uses. Camera and picker results arrive in onActivityResult, which
 * stores the chosen Uri in PhotoHolder, records pendingAction and opens CropImageActivity.
 */
package com.midevex.greenhillphotoframes;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.midevex.moreapps.AppInfo;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NewApi")
public class MainActivity extends Activity {
    private ConnectionDetector connectionChecker;
    /**
     * Set once in onCreate and never refreshed, so a connection gained or lost later does not
     * change ad loading, tile clicks or back-button behaviour.
     */
    private Boolean isOnline = Boolean.valueOf(false);
    /**
     * Pixel size of the default display, read in onCreate before any view is sized; exit and
     * initViews derive every custom width and height from these two values.
     */
    public static int screenWidth;
    public static int screenHeight;
    boolean adShowing = false;
    final Handler uiHandler = new Handler();

    ImageView app1Image;
    ImageView app2Image;
    ImageView app3Image;
    ImageView app4Image;

    TextView app1Text;
    TextView app2Text;
    TextView app3Text;
    TextView app4Text;

    /**
     * Stays 0 until a result arrives; onActivityResult sets 1 after a request-code-0 pick and 2
     * after a request-code-1888 capture.
     */
    public static int pendingAction = 0;
    private ImageView rateButton;
    private ImageView moreButton;

    Animation pulseAnimation;
    Dialog exitDialog;
    /**
     * Both are recomputed from the screen size on each exit call.
     */
    private int dialogHeight;
    private int dialogWidth;
    Uri pickedUri;
    /**
     * Target file for a camera capture: initViews gives it a fresh timestamped name,
     * onRestoreInstanceState can replace it, and onActivityResult turns it into the Uri handed to
     * cropping.
     */
    public static File photoFile;
    public static int selectionIndex = 0;
    public static ArrayList itemList = new ArrayList();
    /**
     * exit reads its first four entries as AppInfo for names and image URLs; with fewer than four,
     * the dialog tiles are left as the layout defines them.
     */
    public static ArrayList moreAppsList = new ArrayList();
    public static ArrayList imageList = new ArrayList();
    ImageView cameraButton;
    ImageView galleryButton;
    ImageView viewFilesButton;
    TextView cameraText;
    TextView galleryText;
    TextView viewFilesText;
    /**
     * Created in initViews with the application context, so it is null until initViews has run;
     * exit uses it to fetch tile images.
     */
    static ImageLoader imageLoader;
    public static boolean isLoaded = false;
    public static boolean fromCamera;
    int count = 0;

    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    private AdView bannerAdView;

    /**
     * Builds and shows an exit dialog sized from the screen. With a 1080x1920 screen, dialogWidth
     * is 1080 - 72 = 1008 and dialogHeight is 1920 - 60 = 1860. Because the dialog is not
     * cancelable, pressing back does not dismiss it. Any exception, such as a missing view id, is
     * printed, and the dialog stays in whatever state it had reached.
     */
    public void exit() {
        try {
            exitDialog = new Dialog(this);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            exitDialog.setContentView(R.layout.exit_layout1);
            dialogWidth = (screenWidth - screenWidth / 15);
            dialogHeight = (screenHeight - screenHeight / 32);
            exitDialog.setCancelable(false);

            exitDialog.show();

            LinearLayout linear1 = (LinearLayout) exitDialog
                    .findViewById(R.id.linear442);

            linear1.getLayoutParams().width = dialogWidth;
            // For the example, 1860 / 12 + (int)(1860 / 9 * 4.5): integer division first gives
            // 206, so the sum is 155 + 927 = 1082.
            linear1.getLayoutParams().height = dialogHeight / 12
                    + (int) (dialogHeight / 9 * 4.5);
            LinearLayout linear2 = (LinearLayout) exitDialog
                    .findViewById(R.id.linear12);
            linear2.getLayoutParams().width = dialogWidth;
            linear2.getLayoutParams().height = dialogHeight / 12;
            LinearLayout linear3 = (LinearLayout) exitDialog
                    .findViewById(R.id.linear22);
            linear3.getLayoutParams().width = dialogWidth;
            linear3.getLayoutParams().height = dialogHeight / 12 * 6;
            RelativeLayout real1 = (RelativeLayout) exitDialog
                    .findViewById(R.id.real12);
            real1.getLayoutParams().width = dialogWidth;
            // (int)(155 * 1.4) = 217; the division by 12 truncates before the multiply.
            real1.getLayoutParams().height = (int) (dialogHeight / 12 * 1.4);
            RelativeLayout real2 = (RelativeLayout) exitDialog
                    .findViewById(R.id.real22);
            real2.getLayoutParams().width = dialogWidth;
            real2.getLayoutParams().height = (int) (dialogHeight / 12 * 1.4);
            View view1 = exitDialog.findViewById(R.id.view2);
            view1.getLayoutParams().width = dialogWidth;
            view1.getLayoutParams().height = dialogHeight / 11;
            moreButton = (ImageView) exitDialog.findViewById(R.id.more);
            // 1008 / 8.0 gives 126 px square buttons in the example.
            moreButton.getLayoutParams().width = (int) (dialogWidth / 8.0F);
            moreButton.getLayoutParams().height = (int) (dialogWidth / 8.0F);

            rateButton = (ImageView) exitDialog.findViewById(R.id.rate);
            rateButton.getLayoutParams().width = ((int) (dialogWidth / 8.0F));
            rateButton.getLayoutParams().height = ((int) (dialogWidth / 8.0F));

            ImageView img1 = (ImageView) exitDialog
                    .findViewById(R.id.firstImage);
            // Each tile is a square of a third of the dialog width less 20 px, 336 - 20 = 316 for
            // the example.
            img1.getLayoutParams().width = (dialogWidth / 3 - 20);
            img1.getLayoutParams().height = (dialogWidth / 3 - 20);
            ImageView img2 = (ImageView) exitDialog
                    .findViewById(R.id.secondImage);
            img2.getLayoutParams().width = (dialogWidth / 3 - 20);
            img2.getLayoutParams().height = (dialogWidth / 3 - 20);
            ImageView img3 = (ImageView) exitDialog
                    .findViewById(R.id.thirdImage);
            img3.getLayoutParams().width = (dialogWidth / 3 - 20);
            img3.getLayoutParams().height = (dialogWidth / 3 - 20);
            ImageView img4 = (ImageView) exitDialog
                    .findViewById(R.id.fourthImage);
            img4.getLayoutParams().width = (dialogWidth / 3 - 20);
            img4.getLayoutParams().height = (dialogWidth / 3 - 20);
            ImageView exitImage = (ImageView) exitDialog
                    .findViewById(R.id.exitImage);
            // 504 by 252 px in the example, a 2:1 image.
            exitImage.getLayoutParams().width = (dialogWidth / 2);
            exitImage.getLayoutParams().height = (dialogWidth / 4);
            ImageView exitCancelImage = (ImageView) exitDialog
                    .findViewById(R.id.cancelImage);
            exitCancelImage.getLayoutParams().width = (dialogWidth / 2);
            exitCancelImage.getLayoutParams().height = (dialogWidth / 4);

            // pulseAnimation must already exist from initViews; a single Animation object is
            // started on all four tiles.
            img1.startAnimation(pulseAnimation);
            img2.startAnimation(pulseAnimation);
            img3.startAnimation(pulseAnimation);
            img4.startAnimation(pulseAnimation);
            TextView tam1 = (TextView) exitDialog.findViewById(R.id.firstText);
            TextView tam2 = (TextView) exitDialog.findViewById(R.id.secondText);
            TextView tam3 = (TextView) exitDialog.findViewById(R.id.thirdText);
            TextView tam4 = (TextView) exitDialog.findViewById(R.id.fourthText);
            moreButton.setOnClickListener(new MoreAppsClickListener(this));
            rateButton.setOnClickListener(new RateClickListener(this));
            Log.e("", "AppList Size" + moreAppsList.size());
            // Names are filled only when at least four entries exist; otherwise the layout's
            // default text remains.
            if ((moreAppsList != null) && (moreAppsList.size() >= 4)) {

                tam1.setText(((AppInfo) moreAppsList.get(0)).getAppName());
                tam2.setText(((AppInfo) moreAppsList.get(1)).getAppName());
                tam3.setText(((AppInfo) moreAppsList.get(2)).getAppName());
                tam4.setText(((AppInfo) moreAppsList.get(3)).getAppName());
            }

            if ((moreAppsList != null) && (moreAppsList.size() >= 4)) {
                imageLoader.DisplayImage(((AppInfo) moreAppsList.get(0))
                        .getImgUrl().toString(), img1);
                imageLoader.DisplayImage(((AppInfo) moreAppsList.get(1))
                        .getImgUrl().toString(), img2);
                imageLoader.DisplayImage(((AppInfo) moreAppsList.get(2))
                        .getImgUrl().toString(), img3);
                imageLoader.DisplayImage(((AppInfo) moreAppsList.get(3))
                        .getImgUrl().toString(), img4);

                img1.startAnimation(pulseAnimation);
                img2.startAnimation(pulseAnimation);
                img3.startAnimation(pulseAnimation);
                img4.startAnimation(pulseAnimation);

            }
            // Tile clicks are wired only when online and four apps exist, so in any other case the
            // tiles do nothing when tapped.
            if ((this.isOnline) && (moreAppsList != null)
                    && (moreAppsList.size() >= 4)) {
                img1.setOnClickListener(new AppOneClickListener(this));
                img2.setOnClickListener(new AppTwoClickListener(this));
                img3.setOnClickListener(new AppThreeClickListener(this));
                img4.setOnClickListener(new AppFourClickListener(this));
            }
            exitCancelImage.setOnClickListener(new CancelClickListener(this));
            exitImage.setOnClickListener(new ExitClickListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Finds and sizes the main screen's views, so a layout with these ids must already be set.
     * When online, it also starts LoadAppDataTask and adds a banner ad into the banner frame; any
     * failure there is swallowed, so the setup below still runs. It then creates photoFile, the
     * image loader and pulseAnimation, which exit relies on.
     */
    public void initViews() {

        if (this.isOnline) {
            try {

                new LoadAppDataTask(this).execute(new String[]{""});
                this.bannerAdView = new AdView(this);
                this.bannerAdView.setAdSize(AdSize.BANNER);
                this.bannerAdView.setAdUnitId(bannerAdUnitId);
                FrameLayout frameLayout1 = (FrameLayout) findViewById(R.id.banner);
                frameLayout1.addView(this.bannerAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                this.bannerAdView.loadAd(adRequest);
            } catch (Exception localException3) {
            }
        }

        this.cameraText = ((TextView) findViewById(R.id.camtext));
        this.galleryText = ((TextView) findViewById(R.id.galtext));
        this.viewFilesText = ((TextView) findViewById(R.id.vftext));

        LinearLayout appLayout = (LinearLayout) findViewById(R.id.moreApps2);
        // On a 1920 px tall screen, 1920 / 2.3 gives 834 px.
        appLayout.getLayoutParams().height = (int) (screenHeight / 2.3F);

        this.app1Image = ((ImageView) findViewById(R.id.app1));
        this.app2Image = ((ImageView) findViewById(R.id.app2));
        this.app3Image = ((ImageView) findViewById(R.id.app3));
        this.app4Image = ((ImageView) findViewById(R.id.app4));

        this.app1Text = ((TextView) findViewById(R.id.app1_text));
        this.app2Text = ((TextView) findViewById(R.id.app2_text));
        this.app3Text = ((TextView) findViewById(R.id.app3_text));
        this.app4Text = ((TextView) findViewById(R.id.app4_text));

        // A quarter of the screen width, 270 px on a 1080 px screen; only the height is set, so
        // the width stays as the layout defines it.
        app1Image.getLayoutParams().height = screenWidth/4;
        app2Image.getLayoutParams().height = screenWidth/4;
        app3Image.getLayoutParams().height = screenWidth/4;
        app4Image.getLayoutParams().height = screenWidth/4;

        this.cameraButton = ((ImageView) findViewById(R.id.camera));
        // Square buttons a third of the screen width, 360 px at 1080 px wide.
        cameraButton.getLayoutParams().width = screenWidth/3;
        cameraButton.getLayoutParams().height = screenWidth/3;
        this.galleryButton = ((ImageView) findViewById(R.id.gallery));

        galleryButton.getLayoutParams().width = screenWidth/3;
        galleryButton.getLayoutParams().height = screenWidth/3;

        this.viewFilesButton = ((ImageView) findViewById(R.id.viewfiles));
        viewFilesButton.getLayoutParams().width = screenWidth/3;
        viewFilesButton.getLayoutParams().height = screenWidth/3;

        app1Image.setOnClickListener(new App1ClickListener(this));
        app2Image.setOnClickListener(new OpenSecondAppClickListener(this));
        app3Image.setOnClickListener(new OpenThirdAppClickListener(this));
        app4Image.setOnClickListener(new OpenFourthAppClickListener(this));
        if (isOnline) {

        }

        // A StateListDrawable uses the first state set that matches. The pressed and focused
        // entries therefore come before the empty set, which matches every state and acts as the
        // default.
        StateListDrawable cameraButtonDrawable = new StateListDrawable();

        cameraButtonDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                getResources().getDrawable(R.drawable.camerapress));

        cameraButtonDrawable.addState(
                new int[]{android.R.attr.state_focused},
                getResources().getDrawable(R.drawable.camerapress));

        cameraButtonDrawable.addState(new int[]{},
                getResources().getDrawable(R.drawable.camera));
        StateListDrawable galleryButtonDrawable = new StateListDrawable();
        cameraButton.setBackgroundDrawable(cameraButtonDrawable);

        galleryButtonDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                getResources().getDrawable(R.drawable.gallerypress));

        galleryButtonDrawable.addState(
                new int[]{android.R.attr.state_focused},
                getResources().getDrawable(R.drawable.gallerypress));

        galleryButtonDrawable.addState(new int[]{},
                getResources().getDrawable(R.drawable.gallery));
        StateListDrawable viewFilesButtonDrawable = new StateListDrawable();
        galleryButton.setBackgroundDrawable(galleryButtonDrawable);

        viewFilesButtonDrawable.addState(
                new int[]{android.R.attr.state_pressed},
                getResources().getDrawable(R.drawable.viewfilespress));

        viewFilesButtonDrawable.addState(
                new int[]{android.R.attr.state_focused},
                getResources().getDrawable(R.drawable.viewfilespress));

        viewFilesButtonDrawable.addState(new int[]{},
                getResources().getDrawable(R.drawable.viewfiles));

        viewFilesButton.setBackgroundDrawable(viewFilesButtonDrawable);

        // A folder at the external storage root; mkdirs also creates any missing parents.
        File root = new File(Environment.getExternalStorageDirectory(),
                "GreenHillPhotoFrames" + File.separator);
        if (!root.exists()) {
            root.mkdirs();
        }
        // The name is the current time in milliseconds followed by greenhill.jpg, so each
        // initViews call gets a distinct path unless two calls run in the same millisecond.
        photoFile = new File(root, String.valueOf(System.currentTimeMillis())
                + "greenhill.jpg");
        cameraButton.setOnClickListener(new CaptureImageClickListener(this));
        galleryButton.setOnClickListener(new PickImageClickListener(this));
        viewFilesButton.setOnClickListener(new OpenGalleryClickListener(this));
        imageLoader = new ImageLoader(getApplicationContext());
        // Scales from full size to 90% about the view's centre over 300 ms, then reverses and
        // repeats forever; one shrink-and-grow cycle takes 600 ms.
        pulseAnimation = new ScaleAnimation(1.0f, 0.9f, 1.0f, 0.9f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        pulseAnimation.setDuration(300);
        pulseAnimation.setInterpolator(new LinearInterpolator());
        pulseAnimation.setRepeatCount(Animation.INFINITE);
        pulseAnimation.setRepeatMode(Animation.REVERSE);

    }

    /**
     * A TimerTask can be scheduled only once, so startTimer asks for a fresh FrameTickTask on
     * every run.
     */
    public void initializeTimerTask() {
        adTimerTask = new FrameTickTask(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // Any result but RESULT_OK leaves pendingAction and PhotoHolder.uri unchanged.
            if (resultCode != RESULT_OK) {
                return;
            }
            // Request code 0 expects the picked content Uri in the result Intent. Code 1888
            // expects the camera to have written photoFile, so no Intent data is read for it.
            if (requestCode == 0) {
                // Needs a non-null Intent from the picker; a null one throws and the catch below
                // tells the user.
                PhotoHolder.uri = data.getData();
                Intent localIntent = new Intent(this,
                        CropImageActivity.class);
                // Reuses an existing CropImageActivity in the task instead of stacking another.
                localIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(localIntent);
                pendingAction = 1;
            } else if (requestCode == 1888) {
                if (resultCode == RESULT_OK) {
                    pendingAction = 2;
                    PhotoHolder.uri = Uri.fromFile(photoFile);
                    Intent localIntent2 = new Intent(this,
                            CropImageActivity.class);
                    startActivity(localIntent2);
                }
            }
            return;
        } catch (Exception e) {
            Toast.makeText(this, "Cannot open the picture", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The camera writes to photoFile, so a recreated activity must read that same file.
        if (photoFile != null)
            outState.putString("photoFile", photoFile.getPath());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Runs after onCreate and onStart and before a pending result is delivered. The saved path
        // therefore overrides any path created during onCreate, and a camera result arriving after
        // recreation reads the file the camera wrote.
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState.getString("photoFile") != null)
            photoFile = new File(savedInstanceState.getString("photoFile"));
    }

    @Override
    public void onBackPressed() {
        // Online, back opens the exit dialog instead of finishing; offline, it finishes directly.
        if (isOnline) {
            exit();
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle paramBundle) {
        super.onCreate(paramBundle);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;
        // The no-title feature must be requested before any setContentView.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        this.connectionChecker = new ConnectionDetector(this);
        this.isOnline = connectionChecker.isConnectingToInternet();
        // The online branch neither sets the content view nor calls initViews here. Those must
        // happen later, with the layout set first, because initViews looks views up by id.
        if (isOnline) {
            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(interstitialAdUnitId);
            loadInterstitialAd();
            startTimer();
            interstitialAd.setAdListener(new AdLoadListener(this));
        } else {
            setContentView(R.layout.activity_main);
            initViews();
        }
    }

    ProgressDialog loadingDialog;
    public int adWaitTicks;
    TimerTask adTimerTask;
    Timer adTimer;

    @Override
    protected void onStart() {
        super.onStart();
        // Starts an analytics session for each visible period; onStop ends it, so the two calls
        // must stay paired.
        FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();
        FlurryAgent.onEndSession(this);
    }

    /**
     * Shows a progress dialog the user cannot cancel, resets adWaitTicks to zero and schedules the
     * tick task with no initial delay, every 500 ms. The task runs on the Timer's own thread, not
     * the UI thread, so any view work from it has to be posted through a handler such as
     * uiHandler.
     */
    public void startTimer() {
        loadingDialog = ProgressDialog.show(MainActivity.this, null,
                "ads loading please wait...", false, false);
        adTimer = new Timer();
        adWaitTicks = 0;
        initializeTimerTask();
        adTimer.schedule(adTimerTask, 00, 500);
    }

    InterstitialAd interstitialAd;
    private String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";

    /**
     * Builds a default request with no targeting and starts loading into interstitialAd, which
     * must already have its ad unit id set, as onCreate does first.
     */
    final void loadInterstitialAd() {
        AdRequest adRequestAc = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequestAc);
    }

}
