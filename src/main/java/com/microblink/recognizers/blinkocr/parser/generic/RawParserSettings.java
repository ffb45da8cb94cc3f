package com.microblink.recognizers.blinkocr.parser.generic;

import android.os.Parcel;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

/**
 * Settings class for parser that returns the recognized text as it is.
 */
public class RawParserSettings extends OcrParserSettings {

    /**
     * Creates new default raw parser settings.
     */
    public RawParserSettings() {
        super();
        // The native object must exist before any setter runs. Without this line mNativeContext
        // stays 0 and finalize destroys nothing.
        mNativeContext = nativeConstruct();
    }

    /**
     * Used by deserialization mechanism of the Parcelable interface.
     */
    public static final Creator<RawParserSettings> CREATOR = new Creator<RawParserSettings>() {
        @Override
        public RawParserSettings createFromParcel(Parcel in) {
            return new RawParserSettings(in);
        }

        @Override
        public RawParserSettings[] newArray(int size) {
            return new RawParserSettings[size];
        }
    };

    /**
     * Called when deserializing RawParserSettings.
     *
     * @param in Parcel from which the object should be deserialized.
     */
    private RawParserSettings(Parcel in) {
        super();
        // The native object is built before initNativeFromParcel, so the parcel's values are read
        // into an existing object.
        mNativeContext = nativeConstruct();
        super.initNativeFromParcel(in);
    }

    private static native long nativeConstruct();
}
