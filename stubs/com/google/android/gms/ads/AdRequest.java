// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the members this app
// calls. No ad network is reached, so no ad ever loads.
package com.google.android.gms.ads;

public class AdRequest {
    /** The code a load failure reports when no ad network can be reached. */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
