// Stand-in for Google Mobile Ads (an ad service, not served here): nothing is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * A full-screen ad; it never loads, so isLoaded() is false and show() has nothing to show.
 */
public class InterstitialAd {

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
