package com.microblink.secured;

import android.os.Bundle;
import android.os.Parcel;

import com.microblink.recognizers.BaseRecognitionResult;
import com.microblink.results.ocr.OcrResult;

/**
 * A recognition result whose fields come from parsers: each parser group keeps a Bundle of its
 * parsed values in the result holder.
 */
public class NativeRecognitionResult extends BaseRecognitionResult {

    public NativeRecognitionResult(long nativeContext, boolean isProcessed, boolean isValid) {
        // The native context and flags go to the superclass, which keeps only an empty Bundle.
        super(nativeContext, isProcessed, isValid);
    }

    /**
     * Creates a result whose values are the given Bundle.
     */
    public NativeRecognitionResult(Bundle bundle, boolean isProcessed, boolean isValid) {
        // Only the Bundle becomes the result's values.
        super(bundle);
    }

    public NativeRecognitionResult(Parcel in) {
        super(in);
    }

    /**
     * @return the parsed value, as it is stored, under name in the parser group, or null
     */
    public Object getSpecificParsedResult(String parserGroup, String name) {
        // Each parser group is a Bundle stored under its name. Any other type under that key fails
        // the cast here with ClassCastException.
        Bundle parsed = getResultHolder().getObject(parserGroup);
        // A missing group gives null rather than throwing.
        return parsed == null ? null : parsed.get(name);
    }

    /**
     * @return the parsed string under name in the parser group, or null
     */
    public String getParsedResult(String parserGroup, String name) {
        Bundle parsed = getResultHolder().getObject(parserGroup);
        // Bundle.getString also gives null when the value under name is not a String.
        return parsed == null ? null : parsed.getString(name);
    }

    /**
     * @return the complete OCR result, or null
     */
    public OcrResult getOcrResult() {
        // The keys here must match the ones the result's Bundle was filled under.
        return getResultHolder().getParcelable("OCRResult");
    }

    /**
     * @return the class that the document was classified as, or null
     */
    public String getDocumentClassificationResult() {
        return getResultHolder().getString("documentClassification");
    }

    @Override
    public String getTitle() {
        return "OCR result";
    }
}
