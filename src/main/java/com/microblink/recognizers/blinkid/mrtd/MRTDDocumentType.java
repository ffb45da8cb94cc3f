package com.microblink.recognizers.blinkid.mrtd;

/**
 * Type of a machine readable travel document; the result stores its ordinal.
 */
public enum MRTDDocumentType {
    /**
     * Identity card with a three-line MRZ.
     */
    IDENTITY_CARD_TD1,
    /**
     * Identity card with a two-line MRZ.
     */
    IDENTITY_CARD_TD2,
    /**
     * Passport.
     */
    PASSPORT,
    /**
     * Visa.
     */
    VISA
}
