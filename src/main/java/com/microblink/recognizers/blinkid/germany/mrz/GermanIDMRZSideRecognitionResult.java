package com.microblink.recognizers.blinkid.germany.mrz;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

import java.util.Date;

/**
 * Result of the GermanIDMRZSideRecognizer.
 */
public class GermanIDMRZSideRecognitionResult extends MRTDRecognitionResult {

    /**
     * Intrinsic method for object deserialization
     */
    public static final Parcelable.Creator<GermanIDMRZSideRecognitionResult> CREATOR = new Parcelable.Creator<GermanIDMRZSideRecognitionResult>() {
        public GermanIDMRZSideRecognitionResult createFromParcel(Parcel in) {
            return new GermanIDMRZSideRecognitionResult(in);
        }

        public GermanIDMRZSideRecognitionResult[] newArray(int size) {
            return new GermanIDMRZSideRecognitionResult[size];
        }
    };

    /**
     * Construct from underlying native result
     * @param nativeContext pointer to underlying implementation
     * @param isProcessed indicates is the result processed
     * @param isValid indicates is the result valid
     */
    public GermanIDMRZSideRecognitionResult(long nativeContext, boolean isProcessed, boolean isValid) {
        super(nativeContext, isProcessed, isValid);
    }

    /**
     * @return the issuing authority, if available, otherwise null
     */
    @Nullable
    public String getAuthority() {
        // The first argument is the parser-specific key and the second the generic field name;
        // other getters in these results use the same pair.
        return getParsedResult("DeIDAuthority", "Authority");
    }

    /**
     * @return the eye colour, if available, otherwise null
     */
    @Nullable
    public String getEyeColour() {
        return getParsedResult("DeIDEyeColour", "EyeColour");
    }

    /**
     * @return the height if available, otherwise 0
     */
    public int getHeight() {
        String heightStr = getParsedResult("DeIDHeight", "Height");
        int valueStrLen;

        int retVal = 0;
        if (heightStr != null) {
            try{
                // Only strings longer than two characters are parsed, so null, empty or
                // two-character values give 0.
                if (0 < (valueStrLen = heightStr.length()) - 2) {

                    // cut off the last two characters
                    heightStr = heightStr.substring(0, valueStrLen - 2);
                    // Trimming strips the space left before the suffix, so "180 " parses to 180.
                    heightStr = heightStr.trim();

                    // A non-numeric remainder throws NumberFormatException, which is caught below
                    // so that 0 is returned.
                    retVal = Integer.parseInt(heightStr);
                }
            } catch (NumberFormatException e) {
                // not a valid integer, ignore
            }
        }
        return retVal;
    }

    /**
     * @return the date of issue of the result, if available, otherwise null
     */
    @Nullable
    public Date getDateOfIssue() {
        // The cast assumes the parser stores this field as a Date; any other type would throw
        // ClassCastException.
        return (Date) getSpecificParsedResult("DeIDDateOfIssue", "DateOfIssue");
    }

    /**
     * @return the address of the result, if available, otherwise null
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("DeIDAddress", "Address");
    }

    /**
     * @return the title of the result
     */
    @Override
    public String getTitle() {
        return "German ID MRZ Side";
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
        // No fields are added here, so the parcel layout is exactly that of MRTDRecognitionResult.
        super.writeToParcel(dest, flags);
    }

    /**
     * Create an object instance from parcel object
     * @param source source parcel
     */
    private GermanIDMRZSideRecognitionResult(Parcel source) {
        // Must read exactly what writeToParcel writes, which is only the superclass state.
        super(source);
    }
}
