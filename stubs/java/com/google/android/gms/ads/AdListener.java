// Stand-in for Google Mobile Ads (an ad service, not served here): nothing is ever loaded.
package com.google.android.gms.ads;

/**
 * Told about an ad's events; the stand-in never raises any.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }
}
