// Stand-in for Google Mobile Ads (an ad service, not served here): nothing is ever loaded.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Entry point of the ad service; initializing does nothing here.
 */
public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
