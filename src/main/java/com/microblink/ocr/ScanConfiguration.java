package com.microblink.ocr;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.blinkocr.parser.OcrParserSettings;

/**
 * One field for the segment scanner to read: the title shown while scanning, the name the result
 * comes back under, and the parser that reads it.
 */
public class ScanConfiguration implements Parcelable {

    private final String mTitle;
    private final String mName;
    private final String mParserName;
    private final OcrParserSettings mParserSettings;

    /**
     * @param title          title shown to the user while the field is scanned
     * @param name           name under which the result is returned
     * @param parserName     name of the parser
     * @param parserSettings settings of the parser
     */
    public ScanConfiguration(String title, String name, String parserName, OcrParserSettings parserSettings) {
        mTitle = title;
        mName = name;
        mParserName = parserName;
        mParserSettings = parserSettings;
    }

    /**
     * Fields are read in the order writeToParcel writes them: title, name, parser name, parser
     * settings. Changing the order on one side only shifts every field after it.
     */
    private ScanConfiguration(Parcel in) {
        mTitle = in.readString();
        mName = in.readString();
        mParserName = in.readString();
        // This class loader lets the parcel find the concrete settings class, such as
        // RawParserSettings, that writeParcelable recorded by name.
        mParserSettings = in.readParcelable(OcrParserSettings.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mTitle);
        dest.writeString(mName);
        dest.writeString(mParserName);
        // The flags are passed on, so the settings write themselves under the same rules as this
        // object.
        dest.writeParcelable(mParserSettings, flags);
    }

    public static final Creator<ScanConfiguration> CREATOR = new Creator<ScanConfiguration>() {
        @Override
        public ScanConfiguration createFromParcel(Parcel in) {
            return new ScanConfiguration(in);
        }

        @Override
        public ScanConfiguration[] newArray(int size) {
            return new ScanConfiguration[size];
        }
    };
}
