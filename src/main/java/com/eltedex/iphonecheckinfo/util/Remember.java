package com.eltedex.iphonecheckinfo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Values kept across launches in the app's SharedPreferences; BaseApplication calls init.
 */
public final class Remember {

    /**
     * Null until init runs, and every other method needs it.
     */
    private static SharedPreferences sPreferences;

    private Remember() {
    }

    /**
     * Opens the preferences; called once when the application starts.
     */
    public static void init(Context context) {
        // The file is named after the package and opened in private mode, so only this app reads
        // it.
        sPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /**
     * Stores the value under the key.
     */
    public static void putString(String key, String value) {
        // apply writes to disk in the background, but getString sees the new value at once.
        sPreferences.edit().putString(key, value).apply();
    }

    /**
     * @return the value stored under the key, or defaultValue
     */
    public static String getString(String key, String defaultValue) {
        return sPreferences.getString(key, defaultValue);
    }
}
