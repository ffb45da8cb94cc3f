package com.microblink.detectors;

import android.os.Parcelable;

/**
 * Settings of a detector that a caller hands to a recognizer.
 */
public abstract class DetectorSettings implements Parcelable {

    /**
     * @return the native context of the detector's settings
     */
    public abstract long getNativeContext();
}
