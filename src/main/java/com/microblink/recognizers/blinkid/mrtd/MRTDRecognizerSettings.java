package com.microblink.recognizers.blinkid.mrtd;

import android.os.Parcel;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.Size;

import com.microblink.detectors.DecodingInfo;
import com.microblink.recognizers.templating.TemplatingRecognizerSettings;

/**
 * Settings object for MRTD recognizer
 */
public class MRTDRecognizerSettings extends TemplatingRecognizerSettings {

    /*************************************************************************************************/
    /***************************** DEFAULT SettingsCollection name ***********************************/
    /*************************************************************************************************/

    public static final String kDefaultDecodingInfoSet = "defaultDecodingInfoSet";

    public static final Creator<MRTDRecognizerSettings> CREATOR = new Creator<MRTDRecognizerSettings>() {
        @Override
        public MRTDRecognizerSettings createFromParcel(Parcel source) {
            return new MRTDRecognizerSettings(source);
        }

        @Override
        public MRTDRecognizerSettings[] newArray(int size) {
            return new MRTDRecognizerSettings[size];
        }
    };

    private MRTDDocumentClassifier documentClassifier;

    /**
     * Creates default Settings object for MRTD recognizer
     */
    public MRTDRecognizerSettings() {
        super();
        mNativeContext = nativeConstruct();
    }

    /**
     * The native object must exist before any native setter runs. After that, the reads must match
     * writeToParcel's order: the superclass data, then the full-document flag, then the MRZ flag,
     * then the classifier.
     */
    private MRTDRecognizerSettings(Parcel in) {
        mNativeContext = nativeConstruct();
        initFromParcel(in);
        nativeSetShowFullDocument(mNativeContext, in.readByte() == 1);
        nativeSetShowMRZ(mNativeContext, in.readByte() == 1);
        // The classifier is read with this class's loader, and whatever is read, including null,
        // is passed on to the native side.
        documentClassifier = in.readParcelable(getClass().getClassLoader());
        nativeSetDocumentClassifier(mNativeContext, documentClassifier);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each boolean is written as one byte, 1 or 0, and the constructor reads it back as true
        // only when the byte equals 1.
        dest.writeByte((byte) (nativeIsShowingFullDocument(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeIsShowingMRZ(mNativeContext) ? 1 : 0));
        dest.writeParcelable(documentClassifier, 0);
    }

    /**
     * Change will the MRZ be shown to user or not.
     *
     * @param enable should MRZ be shown
     */
    public void setShowMRZ(boolean enable) {
        nativeSetShowMRZ(mNativeContext, enable);
    }

    /**
     * Should MRZ be shown or not.
     *
     * @return does MRZ should be shown or not.
     */
    public boolean isShowingMRZ() {
        return nativeIsShowingMRZ(mNativeContext);
    }

    /**
     * Change will the entire document be shown or not.
     *
     * @param enable should entire document be shown
     */
    public void setShowFullDocument(boolean enable) {
        nativeSetShowFullDocument(mNativeContext, enable);
    }

    /**
     * Should the entire document be shown.
     *
     * @return does entire document will be shown to user or not.
     */
    public boolean isShowingFullDocument() {
        return nativeIsShowingFullDocument(mNativeContext);
    }

    /**
     * Sets parser decoding infos to the provided value and defaultDecodingInfoSet settings key.
     * Passing null removes the defaultDecodingInfoSet settings.
     *
     * @param decodingInfos decoding infos to be set
     */
    public void setParserDecodingInfos(@Nullable @Size(min = 1L) final DecodingInfo[] decodingInfos) {
        // A null array removes the set stored under kDefaultDecodingInfoSet instead of storing an
        // empty one.
        if (decodingInfos == null) {
            super.removeParserDecodingInfoSet(kDefaultDecodingInfoSet);
        } else {
            super.setParserDecodingInfos(decodingInfos, kDefaultDecodingInfoSet);
        }
    }

    @Override
    public void setParserDecodingInfos(@NonNull @Size(min = 1L) final DecodingInfo[] decodingInfos, @NonNull final String parserSettingsName) {
        super.setParserDecodingInfos(decodingInfos, parserSettingsName);
    }

    /**
     * Set the document classifier which will be used for document classification.
     *
     * @param classifier document classifier
     */
    public void setDocumentClassifier(@Nullable final MRTDDocumentClassifier classifier) {
        // A Java reference to the classifier is kept so it can be written to a parcel and so
        // finalize knows whether a native classifier needs disposing.
        documentClassifier = classifier;
        nativeSetDocumentClassifier(mNativeContext, classifier);
    }

    @Override
    protected void finalize() throws Throwable {
        // The native classifier is disposed only when one was set from Java, before the superclass
        // finalizer runs.
        if (this.documentClassifier != null) {
            nativeDisposeDocumentClassifier(mNativeContext);
            this.documentClassifier = null;
        }
        super.finalize();
    }

    @Override
    public void setAllowUnparsedResults(final boolean allowUnparsedResults) {
        super.setAllowUnparsedResults(allowUnparsedResults);
    }

    @Override
    public boolean getAllowUnparsedResults() {
        return super.getAllowUnparsedResults();
    }

    private static native long nativeConstruct();

    private static native boolean nativeIsShowingFullDocument(final long context);

    private static native void nativeSetShowFullDocument(final long context, final boolean showFullDoc);

    private static native void nativeSetShowMRZ(final long context, final boolean showMRZ);

    private static native boolean nativeIsShowingMRZ(final long context);

    private static native void nativeDisposeDocumentClassifier(final long context);

    private static native void nativeSetDocumentClassifier(final long context, MRTDDocumentClassifier classifier);
}
