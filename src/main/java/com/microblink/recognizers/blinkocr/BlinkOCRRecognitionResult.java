package com.microblink.recognizers.blinkocr;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.microblink.secured.NativeRecognitionResult;

/**
 * Adds no state of its own, so every constructor, getter and parcel method hands straight to
 * NativeRecognitionResult and the parcel layout is the parent's alone.
 */
public class BlinkOCRRecognitionResult extends NativeRecognitionResult implements Parcelable {

    /**
     * Constructor for a result backed by a native context
     * @param nativeContext pointer to native context
     */
    public BlinkOCRRecognitionResult( long nativeContext, boolean parsed, boolean documentClassified ) {
        super( nativeContext, parsed, documentClassified );
    }

    /**
     * Constructor used for recreating the result from a bundle
     * @param bundle bundle with parcelled native result data
     */
    public BlinkOCRRecognitionResult( Bundle bundle, boolean parsed, boolean documentClassified ) {
        super( bundle, parsed, documentClassified );
    }

    /**
     * Type of document that has been classified.
     */
    @Nullable
    @Override
    public String getDocumentClassificationResult() {
        return super.getDocumentClassificationResult();
    }

    // Parcelable support
    public static final Creator<BlinkOCRRecognitionResult> CREATOR = new Creator<BlinkOCRRecognitionResult>() {
        @Override
        public BlinkOCRRecognitionResult createFromParcel(final Parcel source) {
            // Rebuilds through the public Parcel constructor, which reads exactly what
            // writeToParcel wrote via the parent.
            return new BlinkOCRRecognitionResult(source);
        }

        @Override
        public BlinkOCRRecognitionResult[] newArray(final int size) {
            return new BlinkOCRRecognitionResult[size];
        }
    };

    @Override
    public int describeContents() {
        return super.describeContents();
    }

    @Override
    public void writeToParcel( final Parcel parcel, final int flags ) {
        // Writes nothing extra, so any field added here must also be read back in the Parcel
        // constructor in the same order.
        super.writeToParcel( parcel, flags);
    }

    public BlinkOCRRecognitionResult( final Parcel in ) {
        super( in );
    }

}
