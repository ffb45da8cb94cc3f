package com.microblink.recognizers;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Base of every recognition result: its values are kept in a ResultHolder, and the holder is all
 * that travels in a Parcel, so a result written by one class reads back through another's CREATOR.
 */
public abstract class BaseRecognitionResult implements Parcelable {

    private final ResultHolder mResultHolder;

    /**
     * Creates a result for a native result context. The engine that fills it is not part of this
     * library's Java side, so the holder starts empty.
     */
    public BaseRecognitionResult(long nativeContext, boolean isProcessed, boolean isValid) {
        this(new Bundle());
    }

    /**
     * Creates a result whose values are the given Bundle.
     */
    protected BaseRecognitionResult(Bundle bundle) {
        mResultHolder = new ResultHolder(bundle);
    }

    /**
     * Reads a result written by writeToParcel.
     */
    public BaseRecognitionResult(Parcel in) {
        // The class loader lets the Bundle rebuild the Parcelable values it holds, such as an
        // OcrResult, when they are first read.
        this(in.readBundle(BaseRecognitionResult.class.getClassLoader()));
    }

    /**
     * @return the holder of this result's values
     */
    public ResultHolder getResultHolder() {
        return mResultHolder;
    }

    /**
     * @return the title of the result
     */
    public abstract String getTitle();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the Bundle is written, so a subclass field kept outside the holder does not survive
        // a parcel.
        dest.writeBundle(mResultHolder.getBundle());
    }
}
