package com.microblink.results.date;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

/**
 * A date read from a document: the parsed date and the text it was parsed from.
 */
public class DateResult implements Parcelable {

    private final Date mDate;
    private final String mOriginalDateString;

    /**
     * @param date               the parsed date
     * @param originalDateString the text as it was recognized
     */
    public DateResult(Date date, String originalDateString) {
        // The Date is kept, not copied, so a caller's later change to it shows through getDate.
        mDate = date;
        mOriginalDateString = originalDateString;
    }

    private DateResult(Parcel in) {
        // readSerializable is the read side of writeSerializable, and a null date round-trips as
        // null. The order, date then text, must match writeToParcel.
        mDate = (Date) in.readSerializable();
        mOriginalDateString = in.readString();
    }

    /**
     * @return the parsed date
     */
    public Date getDate() {
        return mDate;
    }

    /**
     * @return the date as it was recognized, without any parsing
     */
    public String getOriginalDateString() {
        return mOriginalDateString;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the order the parcel constructor reads: date first, then the text.
        dest.writeSerializable(mDate);
        dest.writeString(mOriginalDateString);
    }

    public static final Creator<DateResult> CREATOR = new Creator<DateResult>() {
        @Override
        public DateResult createFromParcel(Parcel in) {
            return new DateResult(in);
        }

        @Override
        public DateResult[] newArray(int size) {
            return new DateResult[size];
        }
    };
}
