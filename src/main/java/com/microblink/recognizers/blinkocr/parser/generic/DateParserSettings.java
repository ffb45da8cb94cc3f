package com.microblink.recognizers.blinkocr.parser.generic;

import android.os.Parcel;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

/**
 * Settings class for parser that recognizes date fields.
 */
public class DateParserSettings extends OcrParserSettings {

    /**
     * Date formats in which dates can occur in recognized text.
     */
    public enum DateFormat {
        /**
         * Day, month, four-digit year.
         */
        DATE_FORMAT_DDMMYYYY,
        /**
         * Day, month, two-digit year.
         */
        DATE_FORMAT_DDMMYY,
        /**
         * Month, day, four-digit year.
         */
        DATE_FORMAT_MMDDYYYY,
        /**
         * Month, day, two-digit year.
         */
        DATE_FORMAT_MMDDYY,
        /**
         * Four-digit year, month, day.
         */
        DATE_FORMAT_YYYYMMDD,
        /**
         * Two-digit year, month, day.
         */
        DATE_FORMAT_YYMMDD
    }

    /**
     * Sets preferred date formats to be recognized. A null value passes an empty list of formats.
     *
     * @param formats date formats to recognize
     */
    public void setDateFormats(DateFormat[] formats) {
        // Formats cross to native code as enum ordinals, so reordering or inserting DateFormat
        // constants changes the meaning of stored and parcelled ids.
        int[] formatIds;
        if (formats == null) {
            formatIds = new int[0];
        } else {
            formatIds = new int[formats.length];
        }
        for (int i = 0; i < formatIds.length; ++i) {
            // A null element in a non-null array throws NullPointerException here, before anything
            // reaches native code.
            formatIds[i] = formats[i].ordinal();
        }
        nativeSetDateFormats(mNativeContext, formatIds);
    }

    /**
     * @return array of required date formats for the parser
     */
    public DateFormat[] getDateFormats() {
        int[] formatIds = nativeGetDateFormats(mNativeContext);
        DateFormat[] formats = new DateFormat[formatIds.length];
        for (int i = 0; i < formatIds.length; ++i) {
            // Assumes native code returns only valid ordinals; an out-of-range id throws
            // ArrayIndexOutOfBoundsException.
            formats[i] = DateFormat.values()[formatIds[i]];
        }
        return formats;
    }

    /**
     * Sets preferred date separators to be recognized. A null value passes an empty list of separators.
     * @param separators date separators to recognize
     */
    public void setDateSeparatorChars(char[] separators) {
        if (separators == null) {
            nativeSetDateSeparatorChars(mNativeContext, new char[]{});
        } else {
            nativeSetDateSeparatorChars(mNativeContext, separators);
        }
    }

    /**
     * @return array of required date separators for the parser
     */
    public char[] getDateSeparatorChars() {
        return nativeGetDateSeparatorChars(mNativeContext);
    }

    /**
     * Creates new default date parser settings.
     */
    public DateParserSettings() {
        super();
        mNativeContext = nativeConstruct();
    }

    /**
     * Used by deserialization mechanism of the Parcelable interface.
     */
    public static final Creator<DateParserSettings> CREATOR = new Creator<DateParserSettings>() {
        @Override
        public DateParserSettings createFromParcel(Parcel in) {
            return new DateParserSettings(in);
        }

        @Override
        public DateParserSettings[] newArray(int size) {
            return new DateParserSettings[size];
        }
    };

    /**
     * Called when deserializing DateParserSettings.
     *
     * @param in Parcel from which the object should be deserialized.
     */
    private DateParserSettings(Parcel in) {
        super();

        mNativeContext = nativeConstruct();

        // Here the lengths and arrays come before the base "required" byte, the reverse of the
        // amount parser, because writeToParcel calls super last; both sides must keep that order.
        int[] dateFormats = new int[in.readInt()];
        in.readIntArray(dateFormats);
        nativeSetDateFormats(mNativeContext, dateFormats);

        char[] dateSeparatorChars = new char[in.readInt()];
        // Array lengths are prefixed explicitly so the receiving arrays can be sized before
        // reading, e.g. two formats are written as 2 followed by the two ints.
        in.readCharArray(dateSeparatorChars);
        nativeSetDateSeparatorChars(mNativeContext, dateSeparatorChars);

        super.initNativeFromParcel(in);
    }

    /**
     * Used when serializing DateParserSettings.
     *
     * @param dest  Parcel to which the object should be serialized.
     * @param flags additional serialization flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        int[] dateFormats = nativeGetDateFormats(mNativeContext);
        char[] dateSeparatorChars = nativeGetDateSeparatorChars(mNativeContext);

        dest.writeInt(dateFormats.length);
        dest.writeIntArray(dateFormats);

        dest.writeInt(dateSeparatorChars.length);
        dest.writeCharArray(dateSeparatorChars);

        // Called last so the parcel layout matches the constructor, which reads the base byte
        // after the arrays.
        super.writeToParcel(dest, flags);
    }

    private static native void nativeSetDateFormats(long nativeContext, int[] value);

    private static native int[] nativeGetDateFormats(long nativeContext);

    private static native void nativeSetDateSeparatorChars(long nativeContext, char[] value);

    private static native char[] nativeGetDateSeparatorChars(long nativeContext);

    private static native long nativeConstruct();
}
