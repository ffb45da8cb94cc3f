package com.microblink.secured;

/**
 * Makes sure the native library is loaded before any native settings object is made.
 */
public final class SdkIntegrityGuard {

    private static boolean sLibraryLoaded = false;

    private SdkIntegrityGuard() {
    }

    /**
     * Loads the native library once; later calls do nothing.
     */
    public static synchronized void verify() {
        // The method is synchronized, so two threads cannot both load the library. The flag is set
        // only after loadLibrary returns, so a failed load is tried again on the next call.
        if (!sLibraryLoaded) {
            System.loadLibrary("scanengine");
            sLibraryLoaded = true;
        }
    }
}
