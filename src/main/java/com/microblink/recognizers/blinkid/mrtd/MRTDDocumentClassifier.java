package com.microblink.recognizers.blinkid.mrtd;

import android.os.Parcelable;

/**
 * Classifies the scanned travel document; a caller hands one to MRTDRecognizerSettings.
 */
public interface MRTDDocumentClassifier extends Parcelable {
}
