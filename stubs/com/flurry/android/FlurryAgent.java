// Stand-in for the Flurry analytics SDK (its service can't be reached here): logs sessions only.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
        Log.i("FlurryAgent", "session start: " + context.getClass().getSimpleName());
    }

    public static void onEndSession(Context context) {
        Log.i("FlurryAgent", "session end: " + context.getClass().getSimpleName());
    }
}
