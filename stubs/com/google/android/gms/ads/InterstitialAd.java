// Stand-in for Google's ads SDK, which no registry here serves: no ad service answers here, so an interstitial never loads.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(AdRequest adRequest) {
    }

    public boolean isLoaded() {
        // Always false here, so callers never show the ad. Google's returns true once an ad has
        // loaded.
        return false;
    }

    public void show() {
    }
}
