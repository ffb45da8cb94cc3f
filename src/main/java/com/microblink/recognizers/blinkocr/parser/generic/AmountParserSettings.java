package com.microblink.recognizers.blinkocr.parser.generic;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

/**
 * Settings class for parser that recognizes amount/numeric fields.
 */
public class AmountParserSettings extends OcrParserSettings implements Parcelable {

    /**
     * Presets that can be passed to the parser settings.
     */
    public enum Preset {
        /**
         * Parser settings configuration with default settings.
         */
        GENERIC,

        /**
         * Parser settings configuration that allows missing decimals and space separators.
         */
        LARGE_AMOUNT
    }

    /**
     * Sets whether only Arabic Indic numerals (٠ - ٩) will be recognized as amount.
     *
     * @param enabled whether only Arabic Indic numerals should be searched for
     */
    public void setArabicIndicModeEnabled(boolean enabled) {
        nativeSetArabicIndicModeEnabled(mNativeContext, enabled);
    }

    /**
     * @return whether only Arabic Indic numerals are being searched for
     */
    public boolean isArabicIndicModeEnabled() {
        return nativeIsArabicIndicModeEnabled(mNativeContext);
    }

    /**
     * Sets whether amount values may be recognized without decimals.
     *
     * @param allowed whether or not to allow amount values to be recognized without decimals.
     */
    public void setAllowMissingDecimals(boolean allowed) {
        nativeSetAllowMissingDecimals(mNativeContext, allowed);
    }

    /**
     * @return whether or not the parser will recognize values without decimals.
     */
    public boolean areMissingDecimalsAllowed() {
        return nativeAreMissingDecimalsAllowed(mNativeContext);
    }

    /**
     * Sets whether the parser will allow and ignore space characters used as separators.
     *
     * @param allowed whether or not to allow and ignore space characters.
     */
    public void setAllowSpaceSeparators(boolean allowed) {
        nativeSetAllowSpaceSeparators(mNativeContext, allowed);
    }

    /**
     * @return whether or not to allow and ignore space characters.
     */
    public boolean areSpaceSeparatorsAllowed() {
        return nativeAreSpaceSeparatorsAllowed(mNativeContext);
    }

    /**
     * Sets whether the parser will recognize negative amounts.
     *
     * @param allowed whether or not to allow minus and produce negative amount values.
     */
    public void setAllowNegativeAmounts(boolean allowed) {
        nativeSetAllowNegativeAmounts(mNativeContext, allowed);
    }

    /**
     * @return whether or not to allow minus and produce negative amount values.
     */
    public boolean areNegativeAmountsAllowed() {
        return nativeAreNegativeAmountsAllowed(mNativeContext);
    }

    /**
     * Creates new default amount parser settings with a specific preset.
     *
     * @param preset preset type.
     * @return new amount parser settings with a specific preset.
     */
    public static final AmountParserSettings createFromPreset(Preset preset) {
        AmountParserSettings settings = new AmountParserSettings();
        // A null preset throws NullPointerException from the switch before any case is reached.
        switch (preset) {
            case GENERIC:
                // GENERIC keeps the values chosen by nativeConstruct.
                break;
            case LARGE_AMOUNT:
                // LARGE_AMOUNT changes only these two flags; Arabic Indic mode and negative
                // amounts stay at their native defaults.
                settings.setAllowMissingDecimals(true);
                settings.setAllowSpaceSeparators(true);
                break;
            default:
                throw new IllegalArgumentException("Unknown Amount Parser preset!");
        }
        return settings;
    }

    /**
     * Creates new default amount parser settings.
     */
    public AmountParserSettings() {
        super();
        mNativeContext = nativeConstruct();
    }

    /**
     * Used by deserialization mechanism of the Parcelable interface.
     */
    public static final Creator<AmountParserSettings> CREATOR = new Creator<AmountParserSettings>() {
        @Override
        public AmountParserSettings createFromParcel(Parcel in) {
            return new AmountParserSettings(in);
        }

        @Override
        public AmountParserSettings[] newArray(int size) {
            return new AmountParserSettings[size];
        }
    };

    /**
     * Called when deserializing AmountParserSettings.
     *
     * @param in Parcel from which the object should be deserialized.
     */
    private AmountParserSettings(Parcel in) {
        super();
        mNativeContext = nativeConstruct();
        // The base "required" byte comes first, because writeToParcel calls super before writing
        // its own bytes.
        super.initNativeFromParcel(in);
        // These four reads must match the order of the four writes in writeToParcel; swapping any
        // two silently exchanges flags, since each is a single byte.
        nativeSetArabicIndicModeEnabled(mNativeContext, in.readByte() == 0x01);
        nativeSetAllowMissingDecimals(mNativeContext, in.readByte() == 0x01);
        nativeSetAllowSpaceSeparators(mNativeContext, in.readByte() == 0x01);
        nativeSetAllowNegativeAmounts(mNativeContext, in.readByte() == 0x01);
    }

    /**
     * Used when serializing AmountParserSettings.
     *
     * @param dest  Parcel to which the object should be serialized.
     * @param flags additional serialization flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each flag becomes one byte, 0x01 or 0x00, in the same order the private constructor
        // reads them.
        dest.writeByte((byte) (nativeIsArabicIndicModeEnabled(mNativeContext) ? 0x01 : 0x00));
        dest.writeByte((byte) (nativeAreMissingDecimalsAllowed(mNativeContext) ? 0x01 : 0x00));
        dest.writeByte((byte) (nativeAreSpaceSeparatorsAllowed(mNativeContext) ? 0x01 : 0x00));
        dest.writeByte((byte) (nativeAreNegativeAmountsAllowed(mNativeContext) ? 0x01 : 0x00));
    }

    private static native void nativeSetArabicIndicModeEnabled(long nativeContext, boolean allowed);

    private static native boolean nativeIsArabicIndicModeEnabled(long nativeContext);

    private static native void nativeSetAllowMissingDecimals(long nativeContext, boolean allowed);

    private static native boolean nativeAreMissingDecimalsAllowed(long nativeContext);

    private static native void nativeSetAllowSpaceSeparators(long nativeContext, boolean allowed);

    private static native boolean nativeAreSpaceSeparatorsAllowed(long nativeContext);

    private static native void nativeSetAllowNegativeAmounts(long nativeContext, boolean allowed);

    private static native boolean nativeAreNegativeAmountsAllowed(long nativeContext);

    private static native long nativeConstruct();

}
