package com.microblink.recognizers.blinkid.serbia.back;

import android.os.Parcel;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for Serbian ID Back Side recognizer
 */

public class SerbianIDBackSideRecognizerSettings extends RecognizerSettings {

    public static final String FULL_DOCUMENT_IMAGE = "FullDocument";

    public static final Creator<SerbianIDBackSideRecognizerSettings> CREATOR = new Creator<SerbianIDBackSideRecognizerSettings>() {
        @Override
        public SerbianIDBackSideRecognizerSettings createFromParcel(Parcel source) {
            return new SerbianIDBackSideRecognizerSettings(source);
        }

        @Override
        public SerbianIDBackSideRecognizerSettings[] newArray(int size) {
            return new SerbianIDBackSideRecognizerSettings[size];
        }
    };

    /**
     * Construct default settings for Serbian National Identity Document back side
     * recognizer.
     */
    public SerbianIDBackSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * The parcel holds exactly one byte, the full-document-image flag, and nothing from the
     * superclass is read.
     */
    private SerbianIDBackSideRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetDisplayFullDocumentImage(
                mNativeContext,
                in.readByte() == 1
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this flag is written and super.writeToParcel is not called. The private constructor
        // reads the same single byte, so the two must change together.
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
    }

    /**
     * Set if full document image should be returned or not.
     *
     * @param value True if full document image should be returned, false otherwise.
     */
    public void setDisplayFullDocumentImage(final boolean value) {
        nativeSetDisplayFullDocumentImage(mNativeContext, value);
    }

    /**
     * Get if full document image should be returned by the processor.
     *
     * @return True if full document image will be returned, false otherwise
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native long nativeConstruct();

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean value);
}
