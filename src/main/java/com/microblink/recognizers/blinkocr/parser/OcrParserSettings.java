package com.microblink.recognizers.blinkocr.parser;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.CallSuper;

import com.microblink.secured.SdkIntegrityGuard;

/**
 * Base for parser settings whose state lives in a native object addressed by mNativeContext; every
 * getter and setter forwards to native code, so a subclass must assign the context before any of
 * them is used.
 */
public abstract class OcrParserSettings implements Parcelable {

    /**
     * Zero value denotes that OcrParserSettings subclass has not been constructed properly.
     */
    public long mNativeContext = 0;

    /**
     * Creates a new OcrParserSettings. Subclasses construct the native context.
     */
    public OcrParserSettings() {
        SdkIntegrityGuard.verify();
    }

    @Override
    protected void finalize() throws Throwable {
        super.finalize();
        // A zero context means no native object was built, so there is nothing to release.
        if (mNativeContext != 0) {
            nativeDestruct(mNativeContext);
        }
    }

    /**
     * Returns the native context for this object.
     *
     * @return native context represented in long data type
     */
    public long getNativeContext() {
        return mNativeContext;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    @CallSuper
    public void writeToParcel(Parcel dest, int flags) {
        // Written first by every subclass that calls super first; the matching read in
        // initNativeFromParcel must sit at the same position in the subclass's parcel constructor.
        dest.writeByte((byte) (nativeIsRequired(mNativeContext) ? 0x01 : 0x00));
    }

    /**
     * This method should be called by subclasses of {@link OcrParserSettings} in their private
     * parcel constructor, after the native context has been constructed.
     *
     * @param in Parcel from which the object data should be read.
     */
    @CallSuper
    public final void initNativeFromParcel(Parcel in) {
        // Reads the single byte written by writeToParcel; any value other than 0x01 is taken as
        // false.
        nativeSetRequired(mNativeContext, in.readByte() == 0x01);
    }

    /**
     * Set whether the parsing is required for recognition to complete.
     *
     * @param required true if the parser must succeed, false otherwise
     */
    public void setRequired(boolean required) {
        nativeSetRequired(mNativeContext, required);
    }

    /**
     * @return true if the parsing has to succeed for the recognition to complete,
     *         false otherwise
     */
    public boolean isRequired() {
        return nativeIsRequired(mNativeContext);
    }

    /**
     * Priority determines in which order parsers will try and parse the results.
     *
     * @return the priority of current parser
     */
    public int getPriority() {
        return nativeGetPriority(mNativeContext);
    }

    private static native boolean nativeIsRequired(long nativeContext);

    private static native int nativeGetPriority(long nativeContext);

    private static native void nativeSetRequired(long nativeContext, boolean required);

    private static native void nativeDestruct(long nativeContext);

}
