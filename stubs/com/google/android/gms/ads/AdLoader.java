// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): what both ad kinds share.
// A request is answered later on the main thread, as the real SDK does, and always with a
// network failure, since no ad network is reached.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

class AdLoader {
    private AdListener adListener;

    void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }
}
