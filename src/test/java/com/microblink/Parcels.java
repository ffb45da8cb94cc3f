package com.microblink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Hands values over in a Parcel as a caller of the library does.
 */
public final class Parcels {

    private Parcels() {
    }

    /** The bytes that the value writes. */
    public static byte[] bytes(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        // Flags 0 write the value plainly, as a caller passing it on would.
        value.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return bytes;
    }

    /**
     * Writes the value, reads it back through the creator (of the same or another class), and
     * checks that the reader took every byte.
     */
    public static <T extends Parcelable> T pass(Parcelable value, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinds to the start; without this the creator would read from the end.
        parcel.setDataPosition(0);
        T copy = creator.createFromParcel(parcel);
        // Leftover bytes mean the reader's layout differs from the writer's.
        assertEquals("bytes left unread", 0, parcel.dataAvail());
        parcel.recycle();
        return copy;
    }

    /** Passes the value through a Parcel and checks that the copy writes the same bytes again. */
    public static <T extends Parcelable> T roundTrip(T value, Parcelable.Creator<T> creator) {
        T copy = pass(value, creator);
        // Matching bytes catch fields the creator reads but drops.
        assertArrayEquals(bytes(value), bytes(copy));
        return copy;
    }
}
