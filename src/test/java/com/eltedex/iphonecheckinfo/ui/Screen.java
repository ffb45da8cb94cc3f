package com.eltedex.iphonecheckinfo.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Starts the app as the launcher does and drives its main screen.
 */
final class Screen {

    private Screen() {
    }

    /** Starts the manifest's launcher activity for the app's own package. */
    static CheckIMEIActivity start() throws ClassNotFoundException {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A launcher other than CheckIMEIActivity makes the cast below throw.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        return (CheckIMEIActivity) Robolectric.buildActivity(launcher, launch).setup().get();
    }

    /** The popup window shown last. */
    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the view and lets the main looper run what the click posted. */
    static void click(View view) {
        // performClick returns false when no listener is set, so a row that ignores clicks fails
        // here.
        assertTrue(view.performClick());
        // Runs what the click posted to the main looper before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, and the clock, until the condition holds (at most ten seconds). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, apart from the looper's clock advanced below.
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            // Advances the looper's clock in 100 ms steps so timed fades and posted work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Gives wall-clock time to work on other threads before the next check.
            Thread.sleep(10);
        }
    }

    /** The drawable resource that the image view shows, or 0. */
    static int iconOf(ImageView view) {
        // Any drawable other than a bitmap gives 0, so it never matches a resource and waitFor
        // times out.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromResId();
    }

    /** Types the text into the IMEI field and lets the fades finish. */
    static void type(CheckIMEIActivity activity, String text) {
        activity.edtImei.setText(text);
        settle();
    }

    /** Lets the main looper run for a second, so that fades finish. */
    static void settle() {
        // Advances the looper's clock by one second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
