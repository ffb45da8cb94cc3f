package com.microblink.recognizers.blinkocr.parser.generic;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Settings class for parser that recognizes international bank account number (IBAN) fields.
 */
public class IbanParserSettings extends OcrParserSettings implements Parcelable {

    /**
     * Set of country codes for which this parser should recognize/parse IBANs.
     * By default, the set is empty.
     */
    private Set<String> countryCodeWhitelist;

    /**
     * Creates new default IBAN parser settings.
     */
    public IbanParserSettings() {
        super();

        // The Java-side set mirrors what was sent to native code, because no native getter exists
        // to read the whitelist back.
        this.countryCodeWhitelist = new HashSet<>();

        mNativeContext = nativeConstruct();
    }

    /**
     * Called when deserializing IbanParserSettings.
     *
     * @param in Parcel from which the object should be deserialized.
     */
    private IbanParserSettings(Parcel in) {
        super();
        mNativeContext = nativeConstruct();

        // The base byte precedes the country-code count, matching writeToParcel, which calls super
        // first.
        super.initNativeFromParcel(in);

        this.countryCodeWhitelist = new HashSet<>();
        final int countryCodeCount = in.readInt();
        // A count of zero or less leaves the whitelist empty.
        if (countryCodeCount > 0) {
            for (int i = 0; i < countryCodeCount; ++i) {
                String countryCode = in.readString();
                // Each code is added both natively and to the Java mirror so the two stay in step
                // after deserialization.
                nativeAddCountryCodeToWhitelist(mNativeContext, countryCode);
                countryCodeWhitelist.add(countryCode);
            }
        }
    }

    /**
     * Used when deserializing IbanParserSettings.
     *
     */
    public static final Creator<IbanParserSettings> CREATOR = new Creator<IbanParserSettings>() {
        @Override
        public IbanParserSettings createFromParcel(Parcel in) {
            return new IbanParserSettings(in);
        }

        @Override
        public IbanParserSettings[] newArray(int size) {
            return new IbanParserSettings[size];
        }
    };

    /**
     * Adds country code (as specified in IBAN standard) to set of countries.
     */
    public void addCountryCodeToWhitelist(@NonNull String countryCode) {
        // Adding a code already in the set leaves the Java set unchanged but still forwards it to
        // native code.
        countryCodeWhitelist.add(countryCode);
        nativeAddCountryCodeToWhitelist(mNativeContext, countryCode);
    }

    /**
     * Gets immutable set of whitelisted country codes.
     */
    public Set<String> getCountryCodeWhitelist() {
        return Collections.unmodifiableSet(countryCodeWhitelist);
    }

    /**
     * Used when serializing IbanParserSettings.
     *
     * @param dest  Parcel to which the object should be serialized.
     * @param flags additional serialization flags
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // An empty set writes count 0, which the constructor reads back as no codes; HashSet
        // iteration order is not fixed, so codes may arrive in a different order.
        if (countryCodeWhitelist.isEmpty()) {
            dest.writeInt(0);
        } else {
            dest.writeInt(countryCodeWhitelist.size());
            for (String code : countryCodeWhitelist) {
                dest.writeString(code);
            }
        }
    }

    private static native long nativeConstruct();

    private static native void nativeAddCountryCodeToWhitelist(long nativeContext, String countryCode);

}
