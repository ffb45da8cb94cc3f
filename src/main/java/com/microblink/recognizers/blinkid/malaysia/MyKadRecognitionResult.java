package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.date.DateResult;

import java.util.Date;

/**
 * Result object for Malaysian ID recognizer
 */
public class MyKadRecognitionResult extends BaseRecognitionResult {

    /**
     * Intrinsic method for object deserialization
     */
    public static final Parcelable.Creator<MyKadRecognitionResult> CREATOR = new Parcelable.Creator<MyKadRecognitionResult>() {
        public MyKadRecognitionResult createFromParcel(Parcel in) {
            return new MyKadRecognitionResult(in);
        }

        public MyKadRecognitionResult[] newArray(int size) {
            return new MyKadRecognitionResult[size];
        }
    };

    /** NEVER EVER, EVER use this constructor */
    public MyKadRecognitionResult(long nativeContext, boolean isProcessed, boolean isValid) {
        super(nativeContext, isProcessed, isValid);
    }

    /**
     * @return NRIC number, if available, otherwise null
     */
    @Nullable
    public String getNRICNumber() {
        // Values are read directly from the result holder by key. A key that is absent returns
        // null.
        return getResultHolder().getString("nricNumber");
    }

    /**
     * @return The sex of the ID document bearer, if available, otherwise null
     */
    @Nullable
    public String getOwnerSex() {
        return getResultHolder().getString("ownerSex");
    }

    /**
     * @return the birth date of the ID document bearer, if available, otherwise null
     */
    @Nullable
    public Date getOwnerBirthDate() {
        // The birth date is stored as a DateResult, which holds both the parsed Date and the
        // original string.
        DateResult dateObj = getResultHolder().getObject("ownerBirthDate");
        // Null when no birth date was recognized. The parsed Date may differ from the raw string
        // returned by getRawBirthDate.
        return dateObj != null ? dateObj.getDate() : null;
    }

    /**
     * @return birth date as a raw date string, without any parsing
     */
    @Nullable
    public String getRawBirthDate() {
        DateResult dateObj = getResultHolder().getObject("ownerBirthDate");
        // Reads the same "ownerBirthDate" entry as getOwnerBirthDate, but returns the text as it
        // was recognized.
        return dateObj != null ? dateObj.getOriginalDateString() : null;
    }

    /**
     * @return The full name of the ID document bearer, if available, otherwise null
     */
    @Nullable
    public String getOwnerFullName() {
        return getResultHolder().getString("ownerFullName");
    }

    /**
     * @return The address of the ID document bearer, if available, otherwise null
     */
    @Nullable
    public String getOwnerAddress() {
        return getResultHolder().getString("ownerAddress");
    }

    /**
     * @return The religion of the ID document bearer, if available, otherwise null
     */
    @Nullable
    public String getOwnerReligion() {
        return getResultHolder().getString("ownerReligion");
    }

    /**
     * @return the title of the result
     */
    @Override
    public String getTitle() {
        return "Malaysian ID result";
    }

    /**
     * Describe the kind of special parcelable contents. The return value is a bit-field of options
     *
     * @return integer describing result object details
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write the result to a parcel for intent passing
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Create an object instance from parcel object
     * @param source source parcel
     */
    private MyKadRecognitionResult(Parcel source) {
        // Mirrors writeToParcel, which writes only the base result state.
        super(source);
    }
}
