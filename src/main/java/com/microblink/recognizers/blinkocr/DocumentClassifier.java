package com.microblink.recognizers.blinkocr;

import android.os.Parcelable;

/**
 * Classifies the scanned document; a caller hands one to BlinkOCRRecognizerSettings.
 */
public interface DocumentClassifier extends Parcelable {
}
