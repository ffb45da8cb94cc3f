package com.microblink.recognizers.templating;

import android.os.Parcel;

import com.microblink.detectors.DecodingInfo;
import com.microblink.recognizers.settings.RecognizerSettings;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Base for recognizers that read fields from named sets of decoding infos.
 */
public abstract class TemplatingRecognizerSettings extends RecognizerSettings {

    /**
     * Decoding-info sets by name, in the order they were first set.
     */
    private final Map<String, DecodingInfo[]> mDecodingInfoSets = new LinkedHashMap<>();

    /**
     * Keeps the decoding infos under the given name, replacing any set already kept there.
     *
     * @param infos decoding infos of the set
     * @param name  name of the set
     */
    public void setParserDecodingInfos(DecodingInfo[] infos, String name) {
        // Replacing a set keeps the name's first position in the order. A null name or infos is
        // stored as given and written as null.
        mDecodingInfoSets.put(name, infos);
    }

    /**
     * Drops the decoding-info set kept under the given name.
     *
     * @param name name of the set
     */
    public void removeParserDecodingInfoSet(String name) {
        // Removing a name that is not kept does nothing.
        mDecodingInfoSets.remove(name);
    }

    /**
     * Sets whether results whose parsers failed are still returned.
     *
     * @param allowUnparsedResults true to return unparsed results
     */
    public void setAllowUnparsedResults(boolean allowUnparsedResults) {
        // This needs the native context to be constructed; the flag lives only in the native
        // object, not in a field here.
        nativeSetAllowUnparsedResults(mNativeContext, allowUnparsedResults);
    }

    /**
     * @return whether results whose parsers failed are still returned
     */
    public boolean getAllowUnparsedResults() {
        return nativeGetAllowUnparsedResults(mNativeContext);
    }

    /**
     * Reads what writeToParcel wrote; subclasses call it first in their parcel constructor, after
     * the native context has been constructed.
     *
     * @param in Parcel from which the object data should be read.
     */
    protected void initFromParcel(Parcel in) {
        // Sets read here are added to any already kept, so it should run on fresh settings.
        int setCount = in.readInt();
        for (int i = 0; i < setCount; ++i) {
            String name = in.readString();
            // createTypedArray is the read side of writeTypedArray; a null array written there
            // reads back as null.
            mDecodingInfoSets.put(name, in.createTypedArray(DecodingInfo.CREATOR));
        }
        // Any byte other than 1 reads as false.
        nativeSetAllowUnparsedResults(mNativeContext, in.readByte() == 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The set count, then each name with its infos, then the unparsed-results flag as a byte.
        dest.writeInt(mDecodingInfoSets.size());
        for (Map.Entry<String, DecodingInfo[]> set : mDecodingInfoSets.entrySet()) {
            dest.writeString(set.getKey());
            dest.writeTypedArray(set.getValue(), flags);
        }
        // The flag is read from the native object at write time, so it needs a constructed native
        // context.
        dest.writeByte((byte) (nativeGetAllowUnparsedResults(mNativeContext) ? 1 : 0));
    }

    private static native void nativeSetAllowUnparsedResults(long nativeContext, boolean allow);

    private static native boolean nativeGetAllowUnparsedResults(long nativeContext);
}
