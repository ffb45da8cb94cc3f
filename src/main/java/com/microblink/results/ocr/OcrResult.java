package com.microblink.results.ocr;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The complete OCR result of a scan, handed back inside a recognition result.
 */
public class OcrResult implements Parcelable {

    /**
     * Creates an OCR result.
     */
    public OcrResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nothing is written here and createFromParcel reads nothing, so any field added needs both
     * sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<OcrResult> CREATOR = new Creator<OcrResult>() {
        @Override
        public OcrResult createFromParcel(Parcel in) {
            return new OcrResult();
        }

        @Override
        public OcrResult[] newArray(int size) {
            return new OcrResult[size];
        }
    };
}
