package com.microblink.recognizers.blinkid.germany.mrz;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for the GermanIDMRZSideRecognizer
 */
public class GermanIDMRZSideRecognizerSettings extends RecognizerSettings {
    /**
     * Name of the image displaying the extracted face
     */
    public static final String FACE_IMAGE_NAME = "Face";

    /**
     * Name of the image displaying the extracted signature
     */
    public static final String SIGNATURE_IMAGE_NAME = "Signature";

    /**
     * Name of the image displaying the extracted document image
     */
    public static final String FULL_DOCUMENT_IMAGE = "FullDocument";
    
    /**
     * Intrinsic method for object deserialization
     */
    public static final Parcelable.Creator<GermanIDMRZSideRecognizerSettings> CREATOR = new Parcelable.Creator<GermanIDMRZSideRecognizerSettings>() {
        public GermanIDMRZSideRecognizerSettings createFromParcel(Parcel in) {
            return new GermanIDMRZSideRecognizerSettings(in);
        }

        public GermanIDMRZSideRecognizerSettings[] newArray(int size) {
            return new GermanIDMRZSideRecognizerSettings[size];
        }
    };

    /**
     * Default public constructor for the recognizer settings object.
     */
    public GermanIDMRZSideRecognizerSettings() {
        // Every instance owns a fresh native settings object, and all getters and setters act on
        // it through mNativeContext.
        mNativeContext = nativeConstruct();
    }

    /**
     * Set this option to <code>true</code> if you want face image to be extracted when performing
     * successful recognition.
     *
     * @param displayFaceImage whether to return face image upon successful recognition
     */
    public void setDisplayFaceImage(boolean displayFaceImage) {
        // The value lives only in the native object; this class keeps no Java-side copy.
        nativeSetDisplayFaceImage(mNativeContext, displayFaceImage);
    }

    /**
     * Returns whether face image should be extracted upon successful recognition.
     *
     * @return whether face image should be extracted upon successful recognition.
     */
    public boolean shouldDisplayFaceImage() {
        return nativeShouldDisplayFaceImage(mNativeContext);
    }

    /**
     * Set this option to <code>true</code> if you want signature image to be extracted when performing
     * successful recognition.
     *
     * @param displaySignatureImage whether to return signature image upon successful recognition
     */
    public void setDisplaySignatureImage(boolean displaySignatureImage) {
        nativeSetDisplaySignatureImage(mNativeContext, displaySignatureImage);
    }

    /**
     * Returns whether signature image should be extracted upon successful recognition.
     *
     * @return whether signature image should be extracted upon successful recognition.
     */
    public boolean shouldDisplaySignatureImage() {
        return nativeShouldDisplaySignatureImage(mNativeContext);
    }

    /**
     * Set this option to <code>true</code> if you want full document image to be extracted when performing
     * successful recognition.
     *
     * @param displayFullDocument whether to return full document image upon successful recognition
     */
    public void setDisplayFullDocumentImage(boolean displayFullDocument) {
        nativeSetDisplayFullDocumentImage(mNativeContext, displayFullDocument);
    }

    /**
     * Returns whether full document image should be extracted upon successful recognition.
     *
     * @return whether full document image should be extracted upon successful recognition.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    /**
     * Write the recognizer settings object to a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag is stored as one byte, 1 for true and 0 for false. The constructor reading the
        // parcel must read them in this same order: face, signature, full document.
        dest.writeByte((byte) (nativeShouldDisplayFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplaySignatureImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldDisplayFullDocumentImage(mNativeContext) ? 1 : 0));
    }

    /**
     * Create an object instance from parcel data
     * @param in source parcel
     */
    private GermanIDMRZSideRecognizerSettings(Parcel in) {
        // A new native object is created before the flags are applied, because the setters need a
        // valid context.
        mNativeContext = nativeConstruct();
        // Any byte other than 1 is read as false, so the order here must match writeToParcel
        // exactly.
        nativeSetDisplayFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplaySignatureImage(mNativeContext, in.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, in.readByte() == 1);
    }

    /**
     * Returns the handle stored in mNativeContext, which every other native call takes as its
     * first argument.
     */
    private static native long nativeConstruct();

    private static native void nativeSetDisplayFaceImage(long nativeContext, boolean enable);

    private static native boolean nativeShouldDisplayFaceImage(long nativeContext);

    private static native void nativeSetDisplaySignatureImage(long nativeContext, boolean enable);

    private static native boolean nativeShouldDisplaySignatureImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean enable);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);
}
