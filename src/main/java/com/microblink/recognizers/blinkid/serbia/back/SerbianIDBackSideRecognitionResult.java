/*
 * Back-side result for a Serbian identity document that reuses the MRZ accessors of the MRTD
 * result unchanged, adding only its own title and parcel creator.
 */
package com.microblink.recognizers.blinkid.serbia.back;

import android.os.Parcel;

import com.microblink.recognizers.blinkid.mrtd.MRTDRecognitionResult;

/**
 * Serbian National Identity Document recognition result back side object.
 */
public class SerbianIDBackSideRecognitionResult extends MRTDRecognitionResult {

    /**
     * Needed so that unparcelling yields this subclass; the inherited CREATOR would build a plain
     * MRTDRecognitionResult.
     */
    public static final Creator<SerbianIDBackSideRecognitionResult> CREATOR = new Creator<SerbianIDBackSideRecognitionResult>() {
        @Override
        public SerbianIDBackSideRecognitionResult createFromParcel(Parcel source) {
            return new SerbianIDBackSideRecognitionResult(source);
        }

        @Override
        public SerbianIDBackSideRecognitionResult[] newArray(int size) {
            return new SerbianIDBackSideRecognitionResult[size];
        }
    };

    @Override
    public String getTitle() {
        return "Serbian ID Back Side";
    }

    public SerbianIDBackSideRecognitionResult(long nativeContext, boolean deleteOnClose, boolean borrowed) {
        super(nativeContext, deleteOnClose, borrowed);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nothing beyond the parent's data, which keeps it matched to the private
        // constructor that reads through super(in).
        super.writeToParcel(dest, flags);
    }

    private SerbianIDBackSideRecognitionResult(Parcel in) {
        super(in);
    }
}
