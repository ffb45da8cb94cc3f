// Stand-in for the camera scanning screen (a device and the native engine, neither here): it can
// check no licence key, so it refuses at once.
package com.microblink.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * The segment scanner; it finishes at once with RESULT_CANCELED.
 */
public class SegmentScanActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
