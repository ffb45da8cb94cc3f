package com.microblink.recognizers.blinkid.slovakia.back;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Result for the back side of a Slovak ID; machine readable zone fields come from the parent, and
 * the getters here add the printed fields.
 */
public class SlovakIDBackSideRecognitionResult extends MRTDRecognitionResult {

    /**
     * Used only by CREATOR; the parent restores all state.
     */
    private SlovakIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * Wraps a native result holder; the ownership flags go unchanged to the parent.
     */
    public SlovakIDBackSideRecognitionResult(long resultHolder, boolean markedForGarbageCollection, boolean resultStringTemporary) {
        super(resultHolder, markedForGarbageCollection, resultStringTemporary);
    }

    /**
     * @return address from back side of Slovak ID (if available)
     */
    @Nullable
    public String getAddress() {
        // Each getter returns null when its parser produced nothing.
        return getParsedResult("SvkIDAddress", "Address");
    }

    /**
     * @return place of birth from back side of Slovak ID (if available)
     */
    @Nullable
    public String getPlaceOfBirth() {
        return getParsedResult("SvkIDPlaceOfBirth", "PlaceOfBirth");
    }

    /**
     * @return surname at birth from back side of Slovak ID (if available)
     */
    @Nullable
    public String getSurnameAtBirth() {
        return getParsedResult("SvkIDSurnameAtBirth", "SurnameAtBirth");
    }

    /**
     * @return special remarks from back side of Slovak ID (if available)
     */
    @Nullable
    public String getSpecialRemarks() {
        return getParsedResult("SvkIDSpecialRemarks", "SpecialRemarks");
    }

    @Override
    public String getTitle() {
        // Fixed title, so it does not depend on the recognized content.
        return "Slovak ID Back Side";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No extra fields, so parceling depends only on the parent's layout.
        super.writeToParcel(dest, flags);
    }

    /**
     * Creator used to reconstruct the class from Parcel.
     */
    public static final Parcelable.Creator<SlovakIDBackSideRecognitionResult> CREATOR = new Parcelable.Creator<SlovakIDBackSideRecognitionResult>() {
        @Override
        public SlovakIDBackSideRecognitionResult createFromParcel(Parcel in) {
            return new SlovakIDBackSideRecognitionResult(in);
        }

        @Override
        public SlovakIDBackSideRecognitionResult[] newArray(int size) {
            return new SlovakIDBackSideRecognitionResult[size];
        }
    };
}
