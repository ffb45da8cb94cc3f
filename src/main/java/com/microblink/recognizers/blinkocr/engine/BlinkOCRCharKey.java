/*
 * Pairs an integer key with an OcrFont so the pair can serve as a hash-map key and travel through
 * a Parcel. Equality and hashing both use the key and the font, so equal objects hash alike.
 * Parceling writes the key and then the font, and the private constructor reads them back in that
 * same order.
 */
package com.microblink.recognizers.blinkocr.engine;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.results.ocr.OcrFont;

import java.util.Arrays;

public class BlinkOCRCharKey implements Parcelable {
    private int key;
    private OcrFont font;

    public BlinkOCRCharKey( int key, @NonNull OcrFont font ) {
        this.key = key;
        this.font = font;
    }

    public int getKey() {
        return key;
    }

    public OcrFont getFont() {
        return font;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode( new Object[] { key, font } );
    }

    @Override
    public boolean equals( Object object ) {
        if ( object == null || getClass() != object.getClass() ) {
            return false;
        }

        BlinkOCRCharKey key = (BlinkOCRCharKey) object;
        // Comparing fonts with == works because each OcrFont constant is a single enum instance.
        return ( this.key == key.key ) && ( this.font == key.font );
    }

    // Parcelable support
    public static final Creator<BlinkOCRCharKey> CREATOR = new Creator<BlinkOCRCharKey>() {
        @Override
        public BlinkOCRCharKey createFromParcel(final Parcel source) {
            return new BlinkOCRCharKey(source);
        }

        @Override
        public BlinkOCRCharKey[] newArray(final int size) {
            return new BlinkOCRCharKey[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel parcel, final int i) {
        parcel.writeInt( key );
        // A null font is written as -1. Otherwise the font's ordinal is written, so the parcel
        // depends on the enum's declaration order.
        parcel.writeInt( font == null ? -1 : font.ordinal() );
    }

    private BlinkOCRCharKey( final Parcel in ) {
        key = in.readInt();
        int fontOrdinal = in.readInt();
        // Maps -1 back to null and any other ordinal to its constant via values().
        font = fontOrdinal == -1 ? null : OcrFont.values()[fontOrdinal];
    }
}
