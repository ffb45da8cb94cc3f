/*
 * Sends the app's error and debug messages to Android's log, all under one tag.
 */
package com.eltedex.iphonecheckinfo.util;

import android.util.Log;

/**
 * The app's log, under one tag.
 */
public final class LogUtil {

    private static final String TAG = "IPhoneCheckInfo";

    private LogUtil() {
    }

    public static void e(String message) {
        Log.e(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
