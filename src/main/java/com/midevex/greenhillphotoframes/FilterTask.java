/*
 * Applies one filter to ImageStore.image off the UI thread and shows the result in galleryImage.
 * Call setposition before execute. onPreExecute shows a spinner that cannot be cancelled.
 * doInBackground stores the filtered bitmap in result. onPostExecute, back on the UI thread,
 * dismisses the spinner and sets the image.
 */
package com.midevex.greenhillphotoframes;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.AsyncTask;

final class FilterTask extends AsyncTask<Void, Integer, Void> {

    final SecondActivity activity;

    /**
     * Defaults to 0, which picks the brightness filter if setposition is never called.
     */
    int filterIndex;

    Bitmap result;

    ProgressDialog progressDialog;

    public FilterTask(SecondActivity secondActivity) {
        super();
        activity = secondActivity;
        // The dialog is created here, on the thread that constructs the task, but it is shown only
        // in onPreExecute.
        progressDialog = new ProgressDialog(secondActivity);
    }

    protected final Void doInBackground(Void avoid[]) {

        // Indices 0 to 8 pick a filter. Any other value leaves result as the same ImageStore.image
        // reference.
        switch (filterIndex) {
            case 0:
                result = SecondActivity.Brightness(ImageStore.image, 60);
                break;

            case 1:
                // Case 1 is the only filter called on the activity instance; the others are
                // static.
                result = activity.GreyScale1(ImageStore.image);
                break;

            case 2:
                result = SecondActivity.Invert1(ImageStore.image);
                break;

            case 3:
                result = SecondActivity.ColorFilter( ImageStore.image, 0.0, 0.0, 200D);
                break;

            case 4:
                result = SecondActivity.SepiaToneRed(ImageStore.image, 10, 10D, 10D, 0.0);
                break;

            case 5:
                result = SecondActivity.applyFleaEffect(ImageStore.image);
                break;

            case 6:
                result = SecondActivity.Contrast( ImageStore.image, 100D);
                break;

            case 7:
                result = SecondActivity.SnowEffect(ImageStore.image);
                break;

            case 8:
                result = SecondActivity.Saturation(ImageStore.image, 3);
                break;

            default:

                result = ImageStore.image;
                break;
        }

        // The bitmap travels to onPostExecute through the result field, not the return value.
        return null;
    }

    protected final void onPostExecute(Void void1) {

        progressDialog.dismiss();

        activity.galleryImage.setImageBitmap(result);

        super.onPostExecute(void1);
    }

    @Override
    protected final void onPreExecute() {

        super.onPreExecute();

        progressDialog.setMessage("Please wait..");

        progressDialog.setIndeterminate(true);

        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        // Not cancelable, so Back cannot close the spinner while the filter runs.
        progressDialog.setCancelable(false);

        progressDialog.show();
    }

    /**
     * doInBackground reads the value stored here, so it must be set before execute.
     */
    public final void setposition(int i) {
        filterIndex = i;
    }
}
