package com.microblink.recognizers;

import android.os.Bundle;
import android.os.Parcelable;

/**
 * The values of a recognition result, by key, kept in a Bundle.
 */
public class ResultHolder {

    private final Bundle mBundle;

    /**
     * The Bundle is kept as given, not copied, so later changes to it show through every getter.
     */
    ResultHolder(Bundle bundle) {
        mBundle = bundle;
    }

    /**
     * Package-private, so only recognizer classes such as BaseRecognitionResult can reach the raw
     * Bundle to write it.
     */
    Bundle getBundle() {
        return mBundle;
    }

    /**
     * @return the string under the key, or null
     */
    public String getString(String key) {
        return mBundle.getString(key);
    }

    /**
     * @return the int under the key, or defaultValue
     */
    public int getInt(String key, int defaultValue) {
        return mBundle.getInt(key, defaultValue);
    }

    /**
     * @return the boolean under the key, or defaultValue
     */
    public boolean getBoolean(String key, boolean defaultValue) {
        return mBundle.getBoolean(key, defaultValue);
    }

    /**
     * @return the value under the key as it is stored, or null
     */
    @SuppressWarnings("unchecked")
    public <T> T getObject(String key) {
        // The cast is unchecked. A wrong T fails with ClassCastException where the caller assigns
        // the value, not here.
        return (T) mBundle.get(key);
    }

    /**
     * @return the Parcelable under the key, or null
     */
    public <T extends Parcelable> T getParcelable(String key) {
        return mBundle.getParcelable(key);
    }
}
