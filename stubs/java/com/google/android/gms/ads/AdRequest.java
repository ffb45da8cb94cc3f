// Stand-in for Google Mobile Ads (an ad service, not served here): nothing is ever loaded.
package com.google.android.gms.ads;

/**
 * A request for an ad.
 */
public class AdRequest {

    public static final String DEVICE_ID_EMULATOR = "EMULATOR";

    /**
     * Builds an AdRequest.
     */
    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
