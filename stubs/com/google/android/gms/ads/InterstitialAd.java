// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): the full-screen ad. No ad
// ever loads, so show() is never reached through onAdLoaded and shows nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    private final AdLoader adLoader = new AdLoader();

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener adListener) {
        adLoader.setAdListener(adListener);
    }

    public void loadAd(AdRequest adRequest) {
        adLoader.loadAd(adRequest);
    }

    public void show() {
    }
}
