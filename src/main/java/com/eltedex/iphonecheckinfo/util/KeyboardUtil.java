package com.eltedex.iphonecheckinfo.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Opens and closes the soft keyboard for a view.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    /**
     * Closes the keyboard of the view's window.
     */
    public static void dismissKeyboard(View view) {
        // With flags 0, the keyboard is hidden whether it was opened implicitly or forced.
        inputMethodManager(view).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Focuses the view and asks for the keyboard.
     */
    public static void requestKeyboard(View view) {
        // The keyboard is shown only for the view that holds input focus, so focus comes first.
        view.requestFocus();
        // SHOW_IMPLICIT marks this as not a direct user request, so the system may decline to show
        // the keyboard.
        inputMethodManager(view).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    private static InputMethodManager inputMethodManager(View view) {
        return (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
