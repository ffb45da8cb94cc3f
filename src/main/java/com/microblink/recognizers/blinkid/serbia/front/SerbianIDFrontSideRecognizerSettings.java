package com.microblink.recognizers.blinkid.serbia.front;

import android.os.Parcel;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for Serbian ID Front Side recognizer
 */

public class SerbianIDFrontSideRecognizerSettings extends RecognizerSettings {

    public static final String FULL_DOCUMENT_IMAGE = "FullDocument";
    public static final String FACE_IMAGE_NAME = "Face";
    public static final String SIGNATURE_IMAGE_NAME = "Signature";

    public static final Creator<SerbianIDFrontSideRecognizerSettings> CREATOR = new Creator<SerbianIDFrontSideRecognizerSettings>() {
        @Override
        public SerbianIDFrontSideRecognizerSettings createFromParcel(Parcel source) {
            return new SerbianIDFrontSideRecognizerSettings(source);
        }

        @Override
        public SerbianIDFrontSideRecognizerSettings[] newArray(int size) {
            return new SerbianIDFrontSideRecognizerSettings[size];
        }
    };

    /**
     * Construct default settings for Serbian National Identity Document front side
     * recognizer.
     */
    public SerbianIDFrontSideRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * The five flags are read in this fixed order: issuing date, valid until, face, signature,
     * full document. writeToParcel must write them in the same order.
     */
    private SerbianIDFrontSideRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        nativeSetExtractIssuingDate(
                mNativeContext,
                in.readByte() == 1
        );
        nativeSetExtractValidUntil(
                mNativeContext,
                in.readByte() == 1
        );
        nativeSetReturnFacePhoto(
                mNativeContext,
                in.readByte() == 1
        );
        nativeSetReturnSignaturePhoto(
                mNativeContext,
                in.readByte() == 1
        );
        nativeSetReturnFullDocumentPhoto(
                mNativeContext,
                in.readByte() == 1
        );
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag takes one byte, 1 or 0. No superclass state is written, so only these five
        // bytes travel in the parcel.
        dest.writeByte((byte) (nativeShouldExtractIssuingDate(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractValidUntil(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFacePhoto(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnSignaturePhoto(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldReturnFullDocumentPhoto(mNativeContext) ? 1 : 0));
    }

    /**
     * Set if issuing date should be extracted or not.
     *
     * @param value True if issuing date should be extracted, false otherwise.
     */
    public void setExtractIssuingDate(final boolean value) {
        nativeSetExtractIssuingDate(mNativeContext, value);
    }

    /**
     * Get if issuing date should be extracted.
     *
     * @return True if issuing date will be extracted, false otherwise
     */
    public boolean shouldExtractIssuingDate() {
        return nativeShouldExtractIssuingDate(mNativeContext);
    }

    /**
     * Set if valid until date should be extracted or not.
     *
     * @param value True if valid until date should be extracted, false otherwise.
     */
    public void setExtractValidUntil(final boolean value) {
        nativeSetExtractValidUntil(mNativeContext, value);
    }

    /**
     * Get if valid until date should be extracted.
     *
     * @return True if valid until date will be extracted, false otherwise
     */
    public boolean shouldExtractValidUntil() {
        return nativeShouldExtractValidUntil(mNativeContext);
    }

    /**
     * Set whether face image should be returned by the processor.
     *
     * @param value True if face image will be returned, false otherwise
     */
    public void setReturnFacePhoto(final boolean value) {
        nativeSetReturnFacePhoto(mNativeContext, value);
    }

    /**
     * Get whether face image should be returned by the processor.
     *
     * @return True if face image will be returned, false otherwise
     */
    public boolean shouldReturnFacePhoto() {
        return nativeShouldReturnFacePhoto(mNativeContext);
    }

    /**
     * Set whether signature image should be returned by the processor.
     *
     * @param value True if signature image will be returned, false otherwise
     */
    public void setReturnSignaturePhoto(final boolean value) {
        nativeSetReturnSignaturePhoto(mNativeContext, value);
    }

    /**
     * Get whether signature image should be returned by the processor.
     *
     * @return True if signature image will be returned, false otherwise
     */
    public boolean shouldReturnSignaturePhoto() {
        return nativeShouldReturnSignaturePhoto(mNativeContext);
    }

    /**
     * Set whether full document image should be returned by the processor.
     *
     * @param value True if full document image will be returned, false otherwise
     */
    public void setReturnFullDocumentPhoto(final boolean value) {
        nativeSetReturnFullDocumentPhoto(mNativeContext, value);
    }

    /**
     * Get whether full document image should be returned by the processor.
     *
     * @return True if full document image will be returned, false otherwise
     */
    public boolean shouldReturnFullDocumentPhoto() {
        return nativeShouldReturnFullDocumentPhoto(mNativeContext);
    }

    private static native long nativeConstruct();

    private static native boolean nativeShouldExtractIssuingDate(long nativeContext);

    private static native void nativeSetExtractIssuingDate(long nativeContext, boolean value);

    private static native boolean nativeShouldExtractValidUntil(long nativeContext);

    private static native void nativeSetExtractValidUntil(long nativeContext, boolean value);

    private static native boolean nativeShouldReturnFacePhoto(long nativeContext);

    private static native void nativeSetReturnFacePhoto(long nativeContext, boolean value);

    private static native boolean nativeShouldReturnSignaturePhoto(long nativeContext);

    private static native void nativeSetReturnSignaturePhoto(long nativeContext, boolean value);

    private static native boolean nativeShouldReturnFullDocumentPhoto(long nativeContext);

    private static native void nativeSetReturnFullDocumentPhoto(long nativeContext, boolean value);
}
