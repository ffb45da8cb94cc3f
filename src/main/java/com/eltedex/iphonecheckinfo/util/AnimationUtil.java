package com.eltedex.iphonecheckinfo.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Fades views in and out.
 */
public final class AnimationUtil {

    private static final long DURATION = 300;

    private AnimationUtil() {
    }

    /**
     * Shows the view and fades it from transparent to opaque.
     */
    public static void fadeIn(View view) {
        view.setVisibility(View.VISIBLE);
        // Alpha is reset first, so the fade always starts from transparent, even after a fade-out
        // that was cut short.
        view.setAlpha(0f);
        // Clearing the listener removes any fadeOut listener left on the view's animator. Left in
        // place, it would hide the view when this fade ends.
        view.animate().alpha(1f).setDuration(DURATION).setListener(null);
    }

    /**
     * Fades the view out and leaves it hidden.
     */
    public static void fadeOut(final View view) {
        view.animate().alpha(0f).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // INVISIBLE keeps the view's space in the layout, so nothing around it moves.
                view.setVisibility(View.INVISIBLE);
            }
        });
    }
}
