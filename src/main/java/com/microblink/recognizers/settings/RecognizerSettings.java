package com.microblink.recognizers.settings;

import android.os.Parcelable;

import com.microblink.secured.SdkIntegrityGuard;

/**
 * Base for recognizer settings whose state lives in a native object addressed by mNativeContext;
 * each subclass constructs that object in its own constructors.
 */
public abstract class RecognizerSettings implements Parcelable {

    /**
     * Zero value denotes that RecognizerSettings subclass has not been constructed properly.
     */
    public long mNativeContext = 0;

    /**
     * Creates a new RecognizerSettings. Subclasses construct the native context.
     */
    public RecognizerSettings() {
        // The superclass constructor runs before a subclass's, so the library is loaded before any
        // subclass calls nativeConstruct.
        SdkIntegrityGuard.verify();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // Zero means no native object was made, so there is nothing to destroy.
        if (mNativeContext != 0) {
            nativeDestruct(mNativeContext);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private static native void nativeDestruct(long nativeContext);
}
