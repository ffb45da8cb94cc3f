package com.microblink.recognizers.blinkid.malaysia;

import android.os.Parcel;
import android.os.Parcelable;

import com.microblink.recognizers.settings.RecognizerSettings;

/**
 * Settings object for the MyKadRecognizer
 */
public class MyKadRecognizerSettings extends RecognizerSettings {
    /**
     * Name of the image displaying the extracted face
     */
    public static final String FACE_IMAGE_NAME = "Face";

    /**
     * Name of the image displaying the extracted document image
     */
    public static final String FULL_DOCUMENT_IMAGE = "MyKad";

    /**
     * Intrinsic method for object deserialization
     */
    public static final Parcelable.Creator<MyKadRecognizerSettings> CREATOR = new Parcelable.Creator<MyKadRecognizerSettings>() {
        public MyKadRecognizerSettings createFromParcel(Parcel in) {
            return new MyKadRecognizerSettings(in);
        }

        public MyKadRecognizerSettings[] newArray(int size) {
            return new MyKadRecognizerSettings[size];
        }
    };

    /**
     * Default public constructor for the recognizer settings object.
     */
    public MyKadRecognizerSettings() {
        // Each instance creates and owns its own native settings object.
        mNativeContext = nativeConstruct();
    }

    /**
     * Set this option to <code>true</code> if you want full document image of MyKad to be extracted when performing
     * successful recognition.
     *
     * @param displayFullDocument whether to return full document image upon successful recognition
     */
    public void setShowFullDocument(boolean displayFullDocument) {
        // The image produced is named by FULL_DOCUMENT_IMAGE, which is "MyKad" here rather than
        // "FullDocument".
        nativeSetShowFullDocument(mNativeContext, displayFullDocument);
    }

    /**
     * Returns whether full document image should be extracted upon successful recognition.
     *
     * @return whether full document image should be extracted upon successful recognition.
     */
    public boolean isShowingFullDocument() {
        return nativeIsShowingFullDocument(mNativeContext);
    }

    /**
     * Set this option to <code>true</code> to show the photo of the document holder when the recognition
     * is done.
     *
     * @param show whether to show the photo of the document holder.
     */
    public void setShowFaceImage(boolean show) {
        nativeSetShowFaceImage(mNativeContext, show);
    }

    /**
     * @return whether the photo of the document holder is shown
     */
    public boolean isShowingFaceImage() {
        return nativeIsShowingFaceImage(mNativeContext);
    }

    /**
     * Write the recognizer settings object to a parcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Full document flag first, then face image, each as a single byte of 1 or 0. The parcel
        // constructor reads them in this order.
        dest.writeByte((byte) (nativeIsShowingFullDocument(mNativeContext) ? 1 : 0));
        dest.writeByte((byte) (nativeIsShowingFaceImage(mNativeContext) ? 1 : 0));
    }

    /**
     * Create an object instance from parcel data
     * @param in source parcel
     */
    private MyKadRecognizerSettings(Parcel in) {
        // The native object must exist before the parcel values are applied.
        mNativeContext = nativeConstruct();
        // Any byte other than 1 is read as false. Swapping these two reads would swap the two
        // settings.
        nativeSetShowFullDocument(mNativeContext, in.readByte() == 1);
        nativeSetShowFaceImage(mNativeContext, in.readByte() == 1);
    }

    private static native long nativeConstruct();

    private static native void nativeSetShowFullDocument(long nativeContext, boolean showFullDocument);
    private static native boolean nativeIsShowingFullDocument(long nativeContext);

    private static native void nativeSetShowFaceImage(long nativeContext, boolean showFaceImage);
    private static native boolean nativeIsShowingFaceImage(long nativeContext);
}
