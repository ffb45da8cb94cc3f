package com.microblink.detectors;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes one field that a templating recognizer decodes, by its name.
 */
public class DecodingInfo implements Parcelable {

    private final String mName;

    /**
     * @param name name of the decoded field
     */
    public DecodingInfo(String name) {
        mName = name;
    }

    private DecodingInfo(Parcel in) {
        // Reads the single string that writeToParcel writes; the two sides must stay in step.
        mName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mName);
    }

    /**
     * Parcel looks CREATOR up by name to rebuild instances, so it must stay public, static and
     * final.
     */
    public static final Creator<DecodingInfo> CREATOR = new Creator<DecodingInfo>() {
        @Override
        public DecodingInfo createFromParcel(Parcel in) {
            return new DecodingInfo(in);
        }

        @Override
        public DecodingInfo[] newArray(int size) {
            return new DecodingInfo[size];
        }
    };
}
