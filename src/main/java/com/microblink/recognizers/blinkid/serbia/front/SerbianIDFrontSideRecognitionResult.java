package com.microblink.recognizers.blinkid.serbia.front;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.recognizers.blinkocr.BlinkOCRRecognitionResult;
import com.microblink.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serbian National Identity Document recognition result front side object.
 */
public class SerbianIDFrontSideRecognitionResult extends BlinkOCRRecognitionResult {

    public static final Parcelable.Creator<SerbianIDFrontSideRecognitionResult> CREATOR = new Parcelable.Creator<SerbianIDFrontSideRecognitionResult>() {
        @Override
        public SerbianIDFrontSideRecognitionResult createFromParcel(Parcel source) {
            return new SerbianIDFrontSideRecognitionResult(source);
        }

        @Override
        public SerbianIDFrontSideRecognitionResult[] newArray(int size) {
            return new SerbianIDFrontSideRecognitionResult[size];
        }
    };

    public SerbianIDFrontSideRecognitionResult(long nativeContext, boolean deleteOnClose, boolean borrowed) {
        super(nativeContext, deleteOnClose, borrowed);
    }

    @Override
    public String getTitle() {
        return "Serbian ID Front Side";
    }

    @SuppressLint("SimpleDateFormat")
    private Date parseDate(String dateString) {
        if (dateString == null) {
            return null;
        }
        // A new SimpleDateFormat is made on each call because the class is not thread-safe. No
        // locale or time zone is set, so the device defaults apply.
        DateFormat format = new SimpleDateFormat("dd.MM.yyyy");
        try {
            return format.parse(dateString);
        } catch (ParseException e) {
            Log.e(this, "Unable to parse date '{}'", dateString);
            return null;
        }
    }

    /**
     * Get date of issue of the document.
     *
     * @return date of issue of the document, {@code null} if the field cannot be scanned or
     * if it is not in correct format.
     */
    public @Nullable Date getIssuingDate() {
        // The first argument is passed to getParsedResult alongside the field name "IssuingDate".
        return parseDate(getParsedResult("SrbIDIssuingDate",
                "IssuingDate"));
    }

    /**
     * Get date of expiry of the document.
     *
     * @return date of expiry of the document, {@code null} if the field cannot be scanned or
     * if it is not in correct format.
     */
    public @Nullable Date getValidUntil() {
        return parseDate(getParsedResult("SrbIDValidUntil",
                "ValidUntil"));
    }

    /**
     * Get document number.
     *
     * @return scanned document number.
     */
    public @Nullable String getDocumentNumber() {
        return getParsedResult("SrbIDDocumentNumber",
                "DocumentNumber");
    }

    private SerbianIDFrontSideRecognitionResult(Parcel in) {
        super(in);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }
}
