package com.microblink.recognizers.blinkid.singapore;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkocr.BlinkOCRRecognitionResult;

import java.util.Date;

/**
 * Result of a Singapore ID scan; each getter reads one named parser from the result holder and
 * returns its single field.
 */
public class SingaporeIDRecognitionResult extends BlinkOCRRecognitionResult {

    /**
     * Used only by CREATOR; all state is restored by the parent from the parcel.
     */
    private SingaporeIDRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * Wraps a native result holder; the flags are passed unchanged to the parent, which decides
     * ownership and string lifetime.
     */
    public SingaporeIDRecognitionResult(long resultHolder, boolean markedForGarbageCollection, boolean resultStringTemporary) {
        super(resultHolder, markedForGarbageCollection, resultStringTemporary);
    }

    /**
     * @return recognized side of the card, or null if it is not known
     */
    public SingaporeIDClassification getDocumentClassification() {
        // Any value other than the two side names below yields null, so callers must handle an
        // unknown side.
        String documentClassification = getResultHolder().getString("documentClassification");
        if (documentClassification.equals("MyKadFrontSide")) {
            return SingaporeIDClassification.FRONT_SIDE;
        } else if (documentClassification.equals("MyKadBackSide")) {
            return SingaporeIDClassification.BACK_SIDE;
        }
        return null;
    }

    /**
     * @return card number from Singapore ID card (if available)
     */
    public String getCardNumber() {
        // The front side parser is tried first; the back side is read only when the front gives
        // null or an empty string.
        String cardNumberFront = getParsedResult("SingaporeIDCardNumberFront", "CardNumber");
        if (cardNumberFront == null || cardNumberFront.equals("")) {
            // If both sides are empty, the back side value is returned as is, which may be null or
            // empty.
            cardNumberFront = getParsedResult("SingaporeIDCardNumberBack", "CardNumber");
        }
        return cardNumberFront;
    }

    /**
     * @return name from Singapore ID card (if available)
     */
    @Nullable
    public String getName() {
        return getParsedResult("SingaporeIDName", "Name");
    }

    /**
     * @return race from Singapore ID card (if available and enabled in settings)
     */
    @Nullable
    public String getRace() {
        return getParsedResult("SingaporeIDRace", "Race");
    }

    /**
     * @return date of birth from Singapore ID card (if available and enabled in settings)
     */
    @Nullable
    public Date getDateOfBirth() {
        // The cast assumes this parser stores a Date under this key; a different type would throw
        // ClassCastException.
        return (Date) getSpecificParsedResult("SingaporeIDDOBSex", "DateOfBirth");
    }

    /**
     * @return sex from Singapore ID card (if available and enabled in settings)
     */
    @Nullable
    public String getSex() {
        return getParsedResult("SingaporeIDDOBSex", "Sex");
    }

    /**
     * @return country of birth from Singapore ID card (if available and enabled in settings)
     */
    @Nullable
    public String getCountryOfBirth() {
        return getParsedResult("SingaporeIDCountryOfBirth", "CountryOfBirth");
    }

    /**
     * @return blood group from Singapore ID card (if available and enabled in settings)
     */
    @Nullable
    public String getBloodGroup() {
        // Blood group and date of issue come from one parser under different keys, so disabling
        // that parser affects both getters.
        return getParsedResult("SingaporeIDBloodGroupDOI", "BloodGroup");
    }

    /**
     * @return document date of issue from Singapore ID card (if available and enabled in settings)
     */
    @Nullable
    public Date getDocumentDateOfIssue() {
        return (Date) getSpecificParsedResult("SingaporeIDBloodGroupDOI", "DateOfIssue");
    }

    /**
     * @return address from Singapore ID card (if available)
     */
    @Nullable
    public String getAddress() {
        return getParsedResult("SingaporeIDAddress", "Address");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No fields of its own, so the parent's parcel layout is the whole layout and the private
        // constructor must read it back the same way.
        super.writeToParcel(dest, flags);
    }

    /**
     * Enum that describes class of Singapore ID card that has been recognized
     */
    public enum SingaporeIDClassification {
        FRONT_SIDE,
        BACK_SIDE
    }

    /**
     * Creator used to reconstruct the class from Parcel.
     */
    public static final Parcelable.Creator<SingaporeIDRecognitionResult> CREATOR = new Parcelable.Creator<SingaporeIDRecognitionResult>() {
        @Override
        public SingaporeIDRecognitionResult createFromParcel(Parcel in) {
            return new SingaporeIDRecognitionResult(in);
        }

        @Override
        public SingaporeIDRecognitionResult[] newArray(int size) {
            return new SingaporeIDRecognitionResult[size];
        }
    };
}
