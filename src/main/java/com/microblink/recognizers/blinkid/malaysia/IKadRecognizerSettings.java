package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for the IKadRecognizer
 */
public class IKadRecognizerSettings extends RecognizerSettings {
    /**
     * Name of the image displaying the extracted face
     */
    public static final String FACE_IMAGE_NAME = "Face";

    /**
     * Name of the image displaying the extracted document image
     */
    public static final String FULL_DOCUMENT_IMAGE = "FullDocument";

    /**
     * Intrinsic method for object deserialization
     */
    public static final Parcelable.Creator<IKadRecognizerSettings> CREATOR = new Parcelable.Creator<IKadRecognizerSettings>() {
        public IKadRecognizerSettings createFromParcel(Parcel in) {
            return new IKadRecognizerSettings(in);
        }

        public IKadRecognizerSettings[] newArray(int size) {
            return new IKadRecognizerSettings[size];
        }
    };

    /**
     * Default public constructor for the recognizer settings object.
     */
    public IKadRecognizerSettings() {
        // Every instance owns its own native settings object, which is referenced by
        // mNativeContext.
        mNativeContext = nativeConstruct();
    }

    /**
     * Set this option to <code>true</code> if you want to extract sector information from the iKad when recognition is performed.
     *
     * @param extract whether to extract sector information.
     */
    public void setExtractSector(boolean extract) {
        // Stored only in the native object; there is no Java-side field to keep in sync.
        nativeSetExtractSector(mNativeContext, extract);
    }

    /**
     * Returns whether sector information should be extracted during recognition.
     * @return whether sector information should be extracted during recognition
     */
    public boolean shouldExtractSector() {
        return nativeShouldExtractSector(mNativeContext);
    }

    /**
     * Set this option to <code>true</code> if you want to extract employer information from the iKad when recognition is performed.
     *
     * @param extract whether to extract employer information.
     */
    public void setExtractEmployer(boolean extract) {
        nativeSetExtractEmployer(mNativeContext, extract);
    }

    /**
     * Returns whether employer information should be extracted during recognition.
     * @return whether employer information should be extracted during recognition
     */
    public boolean shouldExtractEmployer() {
        return nativeShouldExtractEmployer(mNativeContext);
    }


    /**
     * Set this option to <code>true</code> if you want to extract address from the iKad when recognition is performed.
     *
     * @param extract whether to extract address.
     */
    public void setExtractAddress(boolean extract) {
        nativeSetExtractAddress(mNativeContext, extract);
    }

    /**
     * Returns whether address should be extracted during recognition.
     * @return whether address should be extracted during recognition
     */
    public boolean shouldExtractAddress() {
        return nativeShouldExtractAddress(mNativeContext);
    }

    /**
     * Set this option to <code>true</code> if you want to extract sex from the iKad when recognition is performed.
     *
     * @param extract whether to extract sex.
     */
    public void setExtractSex(boolean extract) {
        nativeSetExtractSex(mNativeContext, extract);
    }

    /**
     * Returns whether sex should be extracted during recognition.
     * @return whether sex should be extracted during recognition
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    /**
     * Set this option to <code>true</code> if you want to extract nationality from the iKad when recognition is performed.
     *
     * @param extract whether to extract nationality.
     */
    public void setExtractNationality(boolean extract) {
        nativeSetExtractNationality(mNativeContext, extract);
    }

    /**
     * Returns whether nationality should be extracted during recognition.
     * @return whether nationality should be extracted during recognition
     */
    public boolean shouldExtractNationality() {
        return nativeShouldExtractNationality(mNativeContext);
    }

    /**
     * Set this option to <code>true</code> if you want to extract expiry date from the iKad when recognition is performed.
     *
     * @param extract whether to extract expiry date.
     */
    public void setExtractExpiryDate(boolean extract) {
        nativeSetExtractExpiryDate(mNativeContext, extract);
    }

    /**
     * Returns whether expiry date should be extracted during recognition.
     * @return whether expiry date should be extracted during recognition
     */
    public boolean shouldExtractExpiryDate() {
        return nativeShouldExtractExpiryDate(mNativeContext);
    }

    /**
     * Set this option to <code>true</code> if you want to extract passport number from the iKad when recognition is performed.
     *
     * @param extract whether to extract passport number.
     */
    public void setExtractPassportNumber(boolean extract) {
        nativeSetExtractPassportNumber(mNativeContext, extract);
    }

    /**
     * Returns whether passport number should be extracted during recognition.
     * @return whether passport number should be extracted during recognition
     */
    public boolean shouldExtractPassportNumber() {
        return nativeShouldExtractPassportNumber(mNativeContext);
    }

    /**
     * Set this option to <code>true</code> if you want face image to be extracted when performing
     * successful recognition.
     *
     * @param showFaceImage whether to return face image upon successful recognition
     */
    public void setShowFaceImage(boolean showFaceImage) {
        // This covers the face image named by FACE_IMAGE_NAME.
        nativeSetShowFaceImage(mNativeContext, showFaceImage);
    }

    /**
     * Returns whether face image should be extracted upon successful recognition.
     *
     * @return whether face image should be extracted upon successful recognition.
     */
    public boolean shouldShowFaceImage() {
        return nativeShouldShowFaceImage(mNativeContext);
    }

    /**
     * Set this option to <code>true</code> if you want full document image to be extracted when performing
     * successful recognition.
     *
     * @param showFullDocumentImage whether to return full document image upon successful recognition
     */
    public void setShowFullDocumentImage(boolean showFullDocumentImage) {
        // This covers the image named by FULL_DOCUMENT_IMAGE.
        nativeSetShowFullDocumentImage(mNativeContext, showFullDocumentImage);
    }

    /**
     * Returns whether full document image should be extracted upon successful recognition.
     *
     * @return whether full document image should be extracted upon successful recognition.
     */
    public boolean shouldShowFullDocumentImage() {
        return nativeShouldShowFullDocumentImage(mNativeContext);
    }

    /**
     * Write the recognizer settings object to a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One byte per flag, 1 for true and 0 for false. The read order in the parcel constructor
        // must be the same: sector, employer, address, sex, nationality, expiry date, passport
        // number, face image, full document image.
        dest.writeByte((byte) (nativeShouldExtractSector(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractEmployer(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractAddress(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractSex(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractNationality(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractExpiryDate(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldExtractPassportNumber(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldShowFaceImage(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeShouldShowFullDocumentImage(mNativeContext) ? 1 : 0));
    }

    /**
     * Create an object instance from parcel data
     * @param in source parcel
     */
    private IKadRecognizerSettings(Parcel in) {
        // A new native object is created before any setter runs, because every setter needs the
        // context.
        mNativeContext = nativeConstruct();
        // Any byte other than 1 becomes false. Reads must follow the write order, or flags shift
        // into the wrong settings.
        nativeSetExtractSector(mNativeContext, in.readByte() == 1);
        nativeSetExtractEmployer(mNativeContext, in.readByte() == 1);
        nativeSetExtractAddress(mNativeContext, in.readByte() == 1);
        nativeSetExtractSex(mNativeContext, in.readByte() == 1);
        nativeSetExtractNationality(mNativeContext, in.readByte() == 1);
        nativeSetExtractExpiryDate(mNativeContext, in.readByte() == 1);
        nativeSetExtractPassportNumber(mNativeContext, in.readByte() == 1);
        nativeSetShowFaceImage(mNativeContext, in.readByte() == 1);
        nativeSetShowFullDocumentImage(mNativeContext, in.readByte() == 1);
    }

    /**
     * Returns the native handle used as the first argument of every other native method here.
     */
    private static native long nativeConstruct();

    private static native void    nativeSetExtractSector(long nativeContext, boolean enable);
    private static native boolean nativeShouldExtractSector(long nativeContext);

    private static native void    nativeSetExtractEmployer(long nativeContext, boolean enable);
    private static native boolean nativeShouldExtractEmployer(long nativeContext);

    private static native void    nativeSetExtractAddress(long nativeContext, boolean enable);
    private static native boolean nativeShouldExtractAddress(long nativeContext);

    private static native void    nativeSetExtractSex(long nativeContext, boolean enable);
    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void    nativeSetExtractNationality(long nativeContext, boolean enable);
    private static native boolean nativeShouldExtractNationality(long nativeContext);

    private static native void    nativeSetExtractExpiryDate(long nativeContext, boolean enable);
    private static native boolean nativeShouldExtractExpiryDate(long nativeContext);

    private static native void    nativeSetExtractPassportNumber(long nativeContext, boolean enable);
    private static native boolean nativeShouldExtractPassportNumber(long nativeContext);

    private static native void    nativeSetShowFaceImage(long nativeContext, boolean showFaceImage);
    private static native boolean nativeShouldShowFaceImage(long nativeContext);

    private static native void    nativeSetShowFullDocumentImage(long nativeContext, boolean showFullDocumentImage);
    private static native boolean nativeShouldShowFullDocumentImage(long nativeContext);

}
