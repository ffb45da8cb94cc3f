package com.microblink.recognizers.blinkocr;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.microblink.detectors.DecodingInfo;
import com.microblink.detectors.DetectorSettings;
import com.microblink.recognizers.templating.TemplatingRecognizerSettings;

public class BlinkOCRRecognizerSettings extends TemplatingRecognizerSettings {

    private DetectorSettings detectorSettings = null;
    private DocumentClassifier documentClassifier;

    /**
     * Sets the desired DetectorSettings object. Pass in null to disable detector. Detector is null by default.
     * @param detectorSettings settings used by the detector. Pass in null to disable
     */
    public void setDetectorSettings(@Nullable DetectorSettings detectorSettings) {
        this.detectorSettings = detectorSettings;
        if (this.detectorSettings == null) {
            // A zero context tells the native side to run without a detector.
            nativeSetDetectorSettings(mNativeContext, 0);
        } else {
            nativeSetDetectorSettings(mNativeContext, detectorSettings.getNativeContext());
        }
    }

    /**
     * Sets should blinkOCR recognize flipped characters.
     *
     * @param allowFlippedRecognition if true, text that was flipped upside down is recognized as well
     */
    public void setAllowFlippedRecognition( boolean allowFlippedRecognition ) {
        nativeSetAllowFlipped( mNativeContext, allowFlippedRecognition );
    }

    /**
     * Returns true if the blinkOCR should recognize flipped charachters.
     *
     * @return true if blinkOCR is set to recognize also the flipped characters, false otherwise
     */
    public boolean isAllowFlippedRecognition() {
        return nativeGetAllowFlipped( mNativeContext );
    }

    /**
     * Set information about documents that need to be recognized
     * @param infos array of DecodingInfo objects
     * @param documentTypes unique document types classified class of which describes
     *                      document classification
     */
    @Override
    public void setParserDecodingInfos( @NonNull @Size(min = 1) DecodingInfo[] infos, @NonNull String documentTypes ) {
        super.setParserDecodingInfos(infos, documentTypes);
    }
    public BlinkOCRRecognizerSettings() {
        mNativeContext = nativeConstruct();
    }

    /**
     * Sets the document classifier
     *
     * @param documentClassifier classifier object
     */
    public void setDocumentClassifier(@Nullable DocumentClassifier documentClassifier) {
        this.documentClassifier = documentClassifier;
        // Passes the Java object itself, so a null classifier is also forwarded to native code.
        nativeSetDocumentClassifier(mNativeContext, documentClassifier);
    }

    /**
     *Finalize phase for the native protected last resort cleanup of the native memory leaks
     *when garbage collector removes the instance of this object
     */
    @Override
    protected void finalize() throws Throwable {
        // Native classifier state is released only when a classifier was set; with none set there
        // is nothing to dispose.
        if(documentClassifier != null) {
            nativeDisposeDocumentClassifier(mNativeContext);
            documentClassifier = null;
        }
        super.finalize();
    }

    // Parcelable support

    public static final Creator<BlinkOCRRecognizerSettings> CREATOR = new Creator<BlinkOCRRecognizerSettings>() {
        @Override
        public BlinkOCRRecognizerSettings createFromParcel(final Parcel source) {
            return new BlinkOCRRecognizerSettings(source);
        }

        @Override
        public BlinkOCRRecognizerSettings[] newArray(int size) {
            return new BlinkOCRRecognizerSettings[size];
        }
    };


    @Override
    public void writeToParcel( final Parcel parcel, final int i ) {
        super.writeToParcel( parcel, i );
        parcel.writeParcelable(detectorSettings, 0);
        parcel.writeParcelable(documentClassifier, 0);
        // Field order here must match the Parcel constructor: parent data, detector, classifier,
        // then the flipped flag as one byte.
        parcel.writeByte(nativeGetAllowFlipped( mNativeContext ) ? (byte)1 : (byte)0);
    }

    private BlinkOCRRecognizerSettings( final Parcel in ) {
        // The native context must exist before initFromParcel and the setters below, which all
        // write into it.
        mNativeContext = nativeConstruct();
        super.initFromParcel(in);
        detectorSettings = in.readParcelable( DetectorSettings.class.getClassLoader() );
        // A null detector is skipped, leaving the freshly constructed native context in its
        // default state, which matches setDetectorSettings(null).
        if (detectorSettings != null) {
            nativeSetDetectorSettings(mNativeContext, detectorSettings.getNativeContext());
        }
        documentClassifier = in.readParcelable( getClass().getClassLoader() );
        // Called even when the classifier read back is null, mirroring setDocumentClassifier.
        nativeSetDocumentClassifier(mNativeContext, documentClassifier);
        // Any byte other than 1 reads back as false; writeToParcel only writes 0 or 1.
        nativeSetAllowFlipped( mNativeContext, in.readByte() == 1 );
    }

    private static native long nativeConstruct();
    private static native void nativeSetDetectorSettings( long nativeContext, long detectorSettingsContext );
    private static native void nativeDisposeDocumentClassifier( long nativeContext );
    private static native void nativeSetAllowFlipped( long nativeContext, boolean allowFlippedRecognition );
    private static native boolean nativeGetAllowFlipped( long nativeContext );
    private static native void nativeSetDocumentClassifier( long nativeContext, DocumentClassifier documentClassifier );
}
