// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the banner view, which stays
// empty because no ad ever loads.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private final AdLoader adLoader = new AdLoader();

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(AdListener adListener) {
        adLoader.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        adLoader.loadAd(adRequest);
    }
}
