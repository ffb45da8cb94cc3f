package com.microblink.recognizers.blinkid.slovakia.back;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings for the Slovak ID back side recognizer, held in a native context created by each
 * constructor.
 */
public class SlovakIDBackSideRecognizerSettings extends RecognizerSettings {

    /**
     * Name of the full document image, so callers can match returned images against it.
     */
    public final static String FULL_DOCUMENT_IMAGE = "FullDocument";

    public SlovakIDBackSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Set if the recognizer should return a full document image from Slovak ID back side.
     *
     * @param fullDocumentImage true if full document image should be returned, otherwise false
     */
    public void setDisplayFullDocumentImage(boolean fullDocumentImage) {
        nativeSetDisplayFullDocumentImage(mNativeContext, fullDocumentImage);
    }

    /**
     * Checks if this recognizer settings have full document image extraction enabled
     *
     * @return true if recognizer will extract and return full document image, otherwise false.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native long nativeConstruct();

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean displayFullDocument);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    /**
     * Creator used to reconstruct the class from Parcel.
     */
    public static final Parcelable.Creator<SlovakIDBackSideRecognizerSettings> CREATOR = new Parcelable.Creator<SlovakIDBackSideRecognizerSettings>() {
        @Override
        public SlovakIDBackSideRecognizerSettings createFromParcel(Parcel in) {
            return new SlovakIDBackSideRecognizerSettings(in);
        }

        @Override
        public SlovakIDBackSideRecognizerSettings[] newArray(int size) {
            return new SlovakIDBackSideRecognizerSettings[size];
        }
    };

    /**
     * Reads the single flag byte; only the value 1 enables the full document image.
     */
    private SlovakIDBackSideRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
    }

    /**
     * Writes only one byte and skips the parent's writeToParcel, so it must stay in step with the
     * single read in the parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
    }
}
