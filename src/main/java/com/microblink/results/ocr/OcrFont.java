package com.microblink.results.ocr;

/**
 * Font of a recognized character; it travels in a parcel as its ordinal.
 */
public enum OcrFont {
    /**
     * Because the ordinal is what travels, new fonts belong at the end; reordering changes what an
     * ordinal already stored reads as.
     */
    OCR_FONT_ANY,
    OCR_FONT_ARIAL,
    OCR_FONT_COURIER,
    OCR_FONT_HELVETICA,
    OCR_FONT_OCRA,
    OCR_FONT_OCRB,
    OCR_FONT_TIMES_NEW_ROMAN
}
