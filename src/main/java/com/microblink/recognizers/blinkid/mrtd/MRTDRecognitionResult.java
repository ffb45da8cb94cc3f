package com.microblink.recognizers.blinkid.mrtd;

import android.os.Parcel;
import android.support.annotation.Nullable;

import com.microblink.results.date.DateResult;
import com.microblink.results.ocr.OcrResult;
import com.microblink.secured.NativeRecognitionResult;

import java.util.Date;

/**
 * Result object containing Machine Readable Travel Document recognition data.
 *
 * <table>
 * <thead>
 *     <tr>
 *         <th>Field name</th>
 *         <th>Data type</th>
 *         <th>Description</th>
 *     </tr>
 * </thead>
 * <tbody>
 *     <tr>
 *         <td>PrimaryId</td>
 *         <td>String</td>
 *         <td>Primary ID of a document holder.</td>
 *     </tr>
 *     <tr>
 *         <td>SecondaryId</td>
 *         <td>String</td>
 *         <td>Secondary ID of a document holder.</td>
 *     </tr>
 *     <tr>
 *         <td>Issuer</td>
 *         <td>String</td>
 *         <td>Issuer of this document.</td>
 *     </tr>
 *     <tr>
 *         <td>DateOfBirth</td>
 *         <td>DateResult</td>
 *         <td>Date of birth of the document's holder.</td>
 *     </tr>
 *     <tr>
 *         <td>DocumentNumber</td>
 *         <td>String</td>
 *         <td>Document number.</td>
 *     </tr>
 *     <tr>
 *         <td>Nationality</td>
 *         <td>String</td>
 *         <td>Nationality of the document's holder.</td>
 *     </tr>
 *     <tr>
 *         <td>Sex</td>
 *         <td>String</td>
 *         <td>Sex of the document's holder.</td>
 *     </tr>
 *     <tr>
 *         <td>DateOfExpiry</td>
 *         <td>DateResult</td>
 *         <td>Date of expiry of this document.</td>
 *     </tr>
 *     <tr>
 *         <td>DocumentCode</td>
 *         <td>String</td>
 *         <td>Document code of this document.</td>
 *     </tr>
 *     <tr>
 *         <td>Opt1</td>
 *         <td>String</td>
 *         <td>Can contain optional data.</td>
 *     </tr>
 *     <tr>
 *         <td>Opt2</td>
 *         <td>String</td>
 *         <td>Can contain optional data.</td>
 *     </tr>
 *     <tr>
 *         <td>MrtdParsed</td>
 *         <td>Boolean</td>
 *         <td>Flag indicating has document been successfully parsed.</td>
 *     </tr>
 *     <tr>
 *         <td>AlienNumber</td>
 *         <td>String</td>
 *         <td>Alien number (only for US documents).</td>
 *     </tr>
 *     <tr>
 *         <td>ImmigrantCaseNumber</td>
 *         <td>String</td>
 *         <td>Immigrant case number (only for US documents).</td>
 *     </tr>
 *     <tr>
 *         <td>ApplicationRecieptNumber</td>
 *         <td>String</td>
 *         <td>Application receipt number (only for US documents).</td>
 *     </tr>
 *     <tr>
 *         <td>MRTDRaw</td>
 *         <td>String</td>
 *         <td>Field contains all MRZ lines (written in typical MRZ style on travel document). Every line is separated from previous one with special character ('\n')</td>
 *     </tr>
 *     <tr>
 *         <td>Document Classification Result</td>
 *         <td>String</td>
 *         <td>Field contains the result of document classification.</td>
 *     </tr>
 * </tbody>
 * </table>
 */
public class MRTDRecognitionResult extends NativeRecognitionResult {

    @Override
    public String getTitle() {
        return "MRTD result";
    }

    /**
     * context is the handle to the native result. deleteOnClose and borrowed are passed unchanged
     * to NativeRecognitionResult, which decides what happens to that handle.
     */
    public MRTDRecognitionResult(final long context, final boolean deleteOnClose, final boolean borrowed) {
        super(context, deleteOnClose, borrowed);
    }

    public MRTDRecognitionResult(final Parcel in) {
        super(in);
    }

    /**
     * Get type of MRTD document, or null if no document type is stored
     * @return type of MRTD document
     */
    @Nullable
    public MRTDDocumentType getDocumentType() {
        // A stored value of -1, or no value at all, means no document type, so getDocumentType
        // returns null. Any other value is used directly as an ordinal into
        // MRTDDocumentType.values(), so the order of that enum's constants must match what the
        // native side stores. A value outside that range throws ArrayIndexOutOfBoundsException.
        int typeOrdinal = getResultHolder().getInt("MrtdDocumentType", -1);
        if(typeOrdinal != -1) {
            return MRTDDocumentType.values()[typeOrdinal];
        } else {
            return null;
        }
    }

    /**
     * Get primary ID stored.
     * @see #getSecondaryId()
     *
     * @return primary ID stored in the Document
     */
    @Nullable
    public String getPrimaryId() {
        return getResultHolder().getString("PrimaryId");
    }

    /**
     * Get secondary ID stored.
     * @see #getPrimaryId()
     *
     * @return Secondary ID stored in the Document
     */
    @Nullable
    public String getSecondaryId() {
        return getResultHolder().getString("SecondaryId");
    }

    /**
     * Get document issuer
     * @return document issuer
     */
    @Nullable
    public String getIssuer() {
        return getResultHolder().getString("Issuer");
    }

    /**
     * Get date of birth of document holder
     * @see #getRawDateOfBirth()
     *
     * @return date of birth
     */
    @Nullable
    public Date getDateOfBirth() {
        // Null when "DateOfBirth" is absent.
        DateResult date = getResultHolder().getObject("DateOfBirth");
        return date != null ? date.getDate() : null;
    }

    /**
     * Get raw date of birth string
     * @see #getDateOfBirth()
     *
     * @return raw date of birth
     */
    @Nullable
    public String getRawDateOfBirth() {
        // The raw string comes from the same "DateOfBirth" DateResult as getDateOfBirth, so the
        // two getters always describe the same scanned field.
        DateResult date = getResultHolder().getObject("DateOfBirth");
        return date != null ? date.getOriginalDateString() : null;
    }

    /**
     * Get document number from document
     * @return Document number from document
     */
    @Nullable
    public String getDocumentNumber() {
        return getResultHolder().getString("DocumentNumber");
    }

    /**
     * Get document holder's nationality
     * @return document holder's nationality
     */
    @Nullable
    public String getNationality() {
        return getResultHolder().getString("Nationality");
    }

    /**
     * Get document holder's gender as specified in MRZ
     * @return document holder's gender
     */
    @Nullable
    public String getSex() {
        return getResultHolder().getString("Sex");
    }

    /**
     * Get document code.
     *
     * @return document code
     */
    @Nullable
    public String getDocumentCode() {
        return getResultHolder().getString("DocumentCode");
    }

    /**
     * Get document expiry date
     * @see #getRawDateOfExpiry()
     *
     * @return document expiry date
     */
    @Nullable
    public Date getDateOfExpiry() {
        // As with the date of birth, null when "DateOfExpiry" is absent.
        DateResult date = getResultHolder().getObject("DateOfExpiry");
        return date != null ? date.getDate() : null;
    }

    /**
     * Get raw document expiry date
     * @see #getDateOfExpiry()
     *
     * @return raw document expiry date
     */
    @Nullable
    public String getRawDateOfExpiry() {
        DateResult date = getResultHolder().getObject("DateOfExpiry");
        return date != null ? date.getOriginalDateString() : null;
    }

    /**
     * Get optional field 1
     * @return optional field 1
     */
    @Nullable
    public String getOpt1() {
        return getResultHolder().getString("Opt1");
    }

    /**
     * Get optional field 2
     * @return optional field 2
     */
    @Nullable
    public String getOpt2() {
        return getResultHolder().getString("Opt2");
    }

    /**
     * Get alien number (US documents only)
     *
     * @return Alien number (US documents only)
     */
    @Nullable
    public String getAlienNumber() {
        return getResultHolder().getString("AlienNumber");
    }

    /**
     * Get application receipt number (US documents only)
     *
     * @return Application receipt number (US documents only)
     */
    @Nullable
    public String getApplicationReceiptNumber() {
        // The key is spelled "ApplicationRecieptNumber"; the corrected spelling would not find
        // the stored value.
        return getResultHolder().getString("ApplicationRecieptNumber");
    }

    /**
     * Get immigrant case number (US documents only)
     *
     * @return Immigrant case number (US documents only)
     */
    @Nullable
    public String getImmigrantCaseNumber() {
        return getResultHolder().getString("ImmigrantCaseNumber");
    }

    /**
     * @return MRZ text as written on document
     */
    @Nullable
    public String getMRZText() {
        // Lines of the MRZ are separated by '\n'.
        return getResultHolder().getString("MRTDRaw");
    }

    /**
     * Get complete OCR result not interpreted in any way - just as it was scanned from the
     * document.
     *
     * @return OCR result
     */
    @Nullable
    @Override
    public OcrResult getOcrResult() {
        return getResultHolder().getParcelable("OCRResult");
    }

    /**
     * @return true if MRZ was successfully parsed, false otherwise
     */
    public boolean isMRZParsed() {
        // Returns false when the "MrtdParsed" flag is absent.
        return getResultHolder().getBoolean("MrtdParsed", false);
    }

    @Nullable
    @Override
    public String getDocumentClassificationResult() {
        return super.getDocumentClassificationResult();
    }

    /**
     * Android requires this static CREATOR so that parcelled results can be read back as
     * MRTDRecognitionResult.
     */
    public static final Creator<MRTDRecognitionResult> CREATOR = new Creator<MRTDRecognitionResult>() {
        @Override
        public MRTDRecognitionResult createFromParcel(final Parcel source) {
            return new MRTDRecognitionResult(source);
        }

        @Override
        public MRTDRecognitionResult[] newArray(final int size) {
            return new MRTDRecognitionResult[size];
        }
    };
}
