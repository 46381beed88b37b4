// Stand-in for Google Mobile Ads (no ad network is reachable here): a plain view that holds the
// banner's place and shows what would be loaded into it.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class AdView extends TextView {
    private AdSize adSize;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
        setMinimumHeight(size.height);
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public void loadAd(AdRequest request) {
        setText("Ad " + adUnitId + " (" + adSize.width + "x" + adSize.height + ")");
    }
}
