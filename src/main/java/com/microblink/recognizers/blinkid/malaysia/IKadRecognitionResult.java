package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkocr.BlinkOCRRecognitionResult;

import java.util.Date;

/**
 * Recognition result for Malaysian iKad card.
 */
public class IKadRecognitionResult extends BlinkOCRRecognitionResult {

    /**
     * Intrinsic method for object deserialization.
     */
    public static final Parcelable.Creator<IKadRecognitionResult> CREATOR = new Parcelable.Creator<IKadRecognitionResult>() {
        public IKadRecognitionResult createFromParcel(Parcel in) {
            return new IKadRecognitionResult(in);
        }

        public IKadRecognitionResult[] newArray(int size) {
            return new IKadRecognitionResult[size];
        }
    };

    /** NEVER EVER, EVER use this constructor */
    public IKadRecognitionResult(long nativeContext, boolean isProcessed, boolean isValid) {
        // All state is held by the native result behind nativeContext.
        super(nativeContext, isProcessed, isValid);
    }

    /**
     * @return the name field, if available, otherwise null.
     */
    @Nullable
    public String getFullName() {
        // Returns null when the field was not parsed.
        return getParsedResult("iKadName", "Name");
    }

    /**
     * @return passport number field, if available, otherwise null.
     */
    @Nullable
    public String getPassportNumber() {
        return getParsedResult("iKadPassportNumber", "PassportNumber");
    }

    /**
     * @return nationality field, if available, otherwise null.
     */
    @Nullable
    public String getNationality() {
        return getParsedResult("iKadNationality", "Nationality");
    }

    /**
     * @return the date of birth field, if available, otherwise null.
     */
    @Nullable
    public Date getDateOfBirth() {
        // temporary date of birth has priority over the regular one
        Date tempDob = (Date) getSpecificParsedResult("iKadDateOfBirthTemp", "DateOfBirth");
        // The temporary date of birth takes priority, so the regular field is read only when the
        // temporary one is null.
        if (tempDob != null) {
            return tempDob;
        } else { // no temporary date of birth, return original
            // May still return null when neither date was parsed.
            return (Date) getSpecificParsedResult("iKadDateOfBirth", "DateOfBirth");
        }
    }

    /**
     * @return the sex field, if available, otherwise null.
     */
    @Nullable
    public String getSex() {
        return getParsedResult("iKadSex", "Sex");
    }

    /**
     * @return the sector field, if available, otherwise null.
     */
    @Nullable
    public String getSector() {
        return getParsedResult("iKadSector", "Sector");
    }

    /**
     * @return the employer field, if available, otherwise null.
     */
    @Nullable
    public String getEmployer() {
        return getParsedResult("iKadEmployer", "Employer");
    }

    /**
     * @return the address field, if available, otherwise null.
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("iKadAddress", "Address");
    }

    /**
     * @return the expiry date field, if available, otherwise null.
     */
    @Nullable
    public Date getExpiryDate() {
        // The cast assumes the parser stores this field as a Date.
        return (Date) getSpecificParsedResult("iKadExpiryDate", "ExpiryDate");
    }

    /**
     * @return the title of the result.
     */
    @Override
    public String getTitle() {
        return "Malaysian iKad";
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
    private IKadRecognitionResult(Parcel source) {
        // Reads exactly what the superclass wrote in writeToParcel.
        super(source);
    }
}
