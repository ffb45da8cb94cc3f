package com.microblink.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings held by a native object; every getter and setter goes through mNativeContext, so it
 * must be constructed before any call.
 */
public class SingaporeIDRecognizerSettings extends RecognizerSettings {

    /**
     * Image names are public so callers can match returned images against them.
     */
    public static final String FULL_DOCUMENT_IMAGE_NAME = "FullDocument";
    public static final String PORTRAIT_IMAGE_NAME = "PortraitImage";

    public SingaporeIDRecognizerSettings() {
        // Each instance owns a fresh native context created here; the parcel constructor creates
        // its own as well.
        mNativeContext = nativeConstruct();
    }

    /**
     * Set whether to extract race from Singapore ID card
     *
     * @param enable true if race should be extracted, otherwise false.
     */
    public void setExtractRace(boolean enable) {
        nativeSetExtractRace(mNativeContext, enable);
    }

    /**
     * Checks if this recognizer settings have race extraction enabled
     *
     * @return true if recognizer will extract race, otherwise false.
     */
    public boolean shouldExtractRace() {
        return nativeShouldExtractRace(mNativeContext);
    }

    /**
     * Set whether to extract date of birth from Singapore ID card
     *
     * @param enable true if date of birth should be extracted, otherwise false.
     */
    public void setExtractDateOfBirth(boolean enable) {
        nativeSetExtractDateOfBirth(mNativeContext, enable);
    }

    /**
     * Checks if this recognizer settings have date of birth extraction enabled
     *
     * @return true if recognizer will extract date of birth, otherwise false.
     */
    public boolean shouldExtractDateOfBirth() {
        return nativeShouldExtractDateOfBirth(mNativeContext);
    }

    /**
     * Set whether to extract sex from Singapore ID card
     *
     * @param enable true if sex should be extracted, otherwise false.
     */
    public void setExtractSex(boolean enable) {
        nativeSetExtractSex(mNativeContext, enable);
    }

    /**
     * Checks if this recognizer settings have sex extraction enabled
     *
     * @return true if recognizer will extract sex, otherwise false.
     */
    public boolean shouldExtractSex() {
        return nativeShouldExtractSex(mNativeContext);
    }

    /**
     * Set whether to extract country of birth from Singapore ID card
     *
     * @param enable true if country of birth should be extracted, otherwise false.
     */
    public void setExtractCountryOfBirth(boolean enable) {
        nativeSetExtractCountryOfBirth(mNativeContext, enable);
    }

    /**
     * Checks if this recognizer settings have country of birth extraction enabled
     *
     * @return true if recognizer will extract country of birth, otherwise false.
     */
    public boolean shouldExtractCountryOfBirth() {
        return nativeShouldExtractCountryOfBirth(mNativeContext);
    }

    /**
     * Set whether to extract blood group from Singapore ID card
     *
     * @param enable true if blood group should be extracted, otherwise false.
     */
    public void setExtractBloodGroup(boolean enable) {
        nativeSetExtractBloodGroup(mNativeContext, enable);
    }

    /**
     * Checks if this recognizer settings have blood group extraction enabled
     *
     * @return true if recognizer will extract blood group, otherwise false.
     */
    public boolean shouldExtractBloodGroup() {
        return nativeShouldExtractBloodGroup(mNativeContext);
    }

    /**
     * Set whether to extract document date of issue from Singapore ID card
     *
     * @param enable true if document date of issue should be extracted, otherwise false.
     */
    public void setExtractDateOfIssue(boolean enable) {
        nativeSetExtractDateOfIssue(mNativeContext, enable);
    }

    /**
     * Checks if this recognizer settings have document date of issue extraction enabled
     *
     * @return true if recognizer will extract document date of issue, otherwise false.
     */
    public boolean shouldExtractDateOfIssue() {
        return nativeShouldExtractDateOfIssue(mNativeContext);
    }

    /**
     * Set if the recognizer should return an image of face portrait from Singapore ID.
     *
     * @param enable true if face portrait image should be returned, otherwise false
     */
    public void setDisplayPortraitImage(boolean enable) {
        nativeSetDisplayPortraitImage(mNativeContext, enable);
    }

    /**
     * Checks if this recognizer settings have face portrait image display enabled
     *
     * @return true if recognizer will extract and return face portrait image, otherwise false.
     */
    public boolean shouldDisplayPortraitImage() {
        return nativeShouldDisplayPortraitImage(mNativeContext);
    }

    /**
     * Set if the recognizer should return a full document image from Singapore ID.
     *
     * @param enable true if full document image should be returned, otherwise false
     */
    public void setDisplayFullDocumentImage(boolean enable) {
        nativeSetDisplayFullDocumentImage(mNativeContext, enable);
    }

    /**
     * Checks if this recognizer settings have full document image display enabled
     *
     * @return true if recognizer will extract and return full document image, otherwise false.
     */
    public boolean shouldDisplayFullDocumentImage() {
        return nativeShouldDisplayFullDocumentImage(mNativeContext);
    }

    private static native long nativeConstruct();

    private static native void nativeSetExtractRace(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractRace(long nativeContext);

    private static native void nativeSetExtractDateOfBirth(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractDateOfBirth(long nativeContext);

    private static native void nativeSetExtractSex(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractSex(long nativeContext);

    private static native void nativeSetExtractCountryOfBirth(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractCountryOfBirth(long nativeContext);

    private static native void nativeSetExtractBloodGroup(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractBloodGroup(long nativeContext);

    private static native void nativeSetExtractDateOfIssue(long nativeContext, boolean extract);

    private static native boolean nativeShouldExtractDateOfIssue(long nativeContext);

    private static native void nativeSetDisplayPortraitImage(long nativeContext, boolean extract);

    private static native boolean nativeShouldDisplayPortraitImage(long nativeContext);

    private static native void nativeSetDisplayFullDocumentImage(long nativeContext, boolean extract);

    private static native boolean nativeShouldDisplayFullDocumentImage(long nativeContext);

    /**
     * Rebuilds settings by creating a new native context and replaying the flags read from the
     * parcel.
     */
    public static final Parcelable.Creator<SingaporeIDRecognizerSettings> CREATOR = new Parcelable.Creator<SingaporeIDRecognizerSettings>() {
        @Override
        public SingaporeIDRecognizerSettings createFromParcel(Parcel source) {
            return new SingaporeIDRecognizerSettings(source);
        }

        @Override
        public SingaporeIDRecognizerSettings[] newArray(int size) {
            return new SingaporeIDRecognizerSettings[size];
        }
    };

    /**
     * Reads eight bytes in a fixed order: race, date of birth, sex, country of birth, blood group,
     * date of issue, portrait image, full document image. This order must match writeToParcel
     * exactly or flags shift onto the wrong settings.
     */
    private SingaporeIDRecognizerSettings(Parcel parcel) {
        mNativeContext = nativeConstruct();
        // Only a byte equal to 1 enables a flag; 0 or any other value disables it.
        nativeSetExtractRace(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfBirth(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractSex(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractCountryOfBirth(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractBloodGroup(mNativeContext, parcel.readByte() == 1);
        nativeSetExtractDateOfIssue(mNativeContext, parcel.readByte() == 1);
        nativeSetDisplayPortraitImage(mNativeContext, parcel.readByte() == 1);
        nativeSetDisplayFullDocumentImage(mNativeContext, parcel.readByte() == 1);
    }


    /**
     * The parent's writeToParcel is not called, so the parcel holds only these eight bytes, and
     * the private constructor reads only these.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Flags are written as bytes 1 or 0 in the same order the constructor reads them; adding a
        // setting means adding it at the same position in both places.
        dest.writeByte(nativeShouldExtractRace(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractSex(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractCountryOfBirth(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractBloodGroup(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldExtractDateOfIssue(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayPortraitImage(mNativeContext) ? (byte) 1 : (byte) 0);
        dest.writeByte(nativeShouldDisplayFullDocumentImage(mNativeContext) ? (byte) 1 : (byte) 0);
    }
}
