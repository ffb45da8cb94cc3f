package com.eltedex.iphonecheckinfo.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Reads and writes the clipboard's plain text.
 */
public final class MyClipboardManager {

    private MyClipboardManager() {
    }

    /**
     * @return the text of the primary clip, or "" when there is none
     */
    public static String readFromClipboard(Context context) {
        ClipData clip = clipboard(context).getPrimaryClip();
        // No clip, or a clip with no items, reads as "", so callers never get null.
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read. coerceToText also turns a URI or intent item into text.
        return clip.getItemAt(0).coerceToText(context).toString();
    }

    /**
     * Makes the text the primary clip.
     */
    public static void copyToClipboard(Context context, String text) {
        // The clip's label is left empty; only the text matters.
        clipboard(context).setPrimaryClip(ClipData.newPlainText("", text));
    }

    private static ClipboardManager clipboard(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }
}
