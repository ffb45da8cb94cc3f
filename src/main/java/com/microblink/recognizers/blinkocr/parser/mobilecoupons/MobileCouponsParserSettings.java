package com.microblink.recognizers.blinkocr.parser.mobilecoupons;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

/**
 * Settings class for parser that recognizes MobileCouponsParser fields.
 */
public class MobileCouponsParserSettings extends OcrParserSettings {

    /**
     * Sets MobileCoupons parser prefix string.
     * @param prefixString prefix string
     */
    public void setPrefixString(@NonNull String prefixString) {
        nativeSetPrefixString(mNativeContext, prefixString);
    }

    /**
     * Get MobileCoupons prefix string
     * @return prefix string
     */
    public String getPrefixString() {
        return nativeGetPrefixString(mNativeContext);
    }

    /**
     * Sets length of code
     * @param length code string length
     */
    public void setUSSDCodeLength(int length) {
        nativeSetUSSDCodeLength(mNativeContext, length);
    }

    /**
     * Get MobileCoupons code length
     * @return code length
     */
    public int getUSSDCodeLength() {
        return nativeGetUSSDCodeLength(mNativeContext);
    }

    /**
     * Creates parser settings from a top-up prefix preset.
     * @param topUpPrefix top up prefix preset
     */
    public MobileCouponsParserSettings(@NonNull TopUpPrefix topUpPrefix) {
        // An explicit check is needed despite @NonNull, which is not enforced at runtime;
        // otherwise ordinal() would throw NullPointerException.
        if (topUpPrefix == null) {
            throw new IllegalArgumentException("Constructor argument topupPrefix must not be null");
        }
        mNativeContext = nativeConstruct();
        // The preset crosses to native code as its ordinal, so TopUpPrefix constants must keep
        // their order; TOP_UP_PREFIX_COUNT is also accepted here because nothing rejects it.
        nativeSetPreset(mNativeContext, topUpPrefix.ordinal());
    }

    /**
     * Creates parser settings with the given prefix and USSD code length.
     *
     * @param prefixString prefix in form of string
     * @param codeLength MobileCoupons code length
     */
    public MobileCouponsParserSettings(@NonNull String prefixString, int codeLength) {
        if (prefixString == null) {
            // Checked before nativeConstruct so that no native object is created for a rejected
            // argument.
            throw new IllegalArgumentException("Constructor argument prefixString must not be null");
        }
        mNativeContext = nativeConstruct();
        setPrefixString(prefixString);
        setUSSDCodeLength(codeLength);
    }

    /**
     * If true, empty prefix is accepted as valid whitelisted prefix.
     * If false, empty prefix is not accepted.
     * @param allowNoPrefix true if empty prefix is accepted as valid whitelisted prefix
     */
    public void setAllowNoPrefix(boolean allowNoPrefix) {
       nativeSetAllowNoPrefix(mNativeContext, allowNoPrefix);
    }

    /**
     * True if empty prefix is accepted as valid whitelisted prefix
     * @return true if empty prefix is accepted as valid whitelisted prefix
     */
    public boolean getAllowNoPrefix() {
        return  nativeGetAllowNoPrefix(mNativeContext);
    }

    /**
     * Presets for the prefix of the USSD code on MobileCoupons fields.
     */
    public enum TopUpPrefix {

        /**
         * Preset for the USSD code on MobileCoupons fields prefixed with 123.
         */
        TOP_UP_PREFIX_123,

        /**
         * Preset for the USSD code on MobileCoupons fields prefixed with 103.
         */
        TOP_UP_PREFIX_103,

        /**
         * Preset for the USSD code on MobileCoupons fields prefixed with 131.
         */
        TOP_UP_PREFIX_131,

        /**
         * Sentinel enum value that tells the count of supported top-up prefix presets.
         */
        TOP_UP_PREFIX_COUNT
    }

    public static final Parcelable.Creator<MobileCouponsParserSettings> CREATOR = new Parcelable.Creator<MobileCouponsParserSettings>() {
        @Override
        public MobileCouponsParserSettings createFromParcel(Parcel in) {
            return new MobileCouponsParserSettings(in);
        }

        @Override
        public MobileCouponsParserSettings[] newArray(int size) {
            return new MobileCouponsParserSettings[size];
        }
    };

    private MobileCouponsParserSettings(Parcel in) {
        // The implicit super() still runs the integrity check before the native object is built.
        mNativeContext = nativeConstruct();
        // The base byte is read first because writeToParcel calls super before writing the prefix,
        // code length and flag.
        super.initNativeFromParcel(in);

        nativeSetPrefixString(mNativeContext, in.readString());
        nativeSetUSSDCodeLength(mNativeContext, in.readInt());
        // The flag is parcelled as an int, 1 or 0, unlike the base class's byte; any value other
        // than 1 is read as false.
        nativeSetAllowNoPrefix(mNativeContext, in.readInt() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(nativeGetPrefixString(mNativeContext));
        dest.writeInt(nativeGetUSSDCodeLength(mNativeContext));
        dest.writeInt(nativeGetAllowNoPrefix(mNativeContext) ? 1 : 0);
    }

    //native methods
    private static native long nativeConstruct();

    private static native void nativeSetPreset(long nativeContext, int preset);

    public static native void nativeSetPrefixString(long nativeContext, String prefixString);
    public static native String  nativeGetPrefixString(long nativeContext);

    public static native void nativeSetUSSDCodeLength(long nativeContext, int count);
    public static native int  nativeGetUSSDCodeLength(long nativeContext);

    public static native void nativeSetAllowNoPrefix(long nativeContext, boolean allowNoPrefix);
    public static native boolean nativeGetAllowNoPrefix(long nativeContext);
}
