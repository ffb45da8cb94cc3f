// Stand-in for material-dialogs (its support-library dependencies are not served): hands on to
// android.app.AlertDialog.
package com.afollestad.materialdialogs;

/**
 * The buttons of a dialog.
 */
public enum DialogAction {
    POSITIVE,
    NEUTRAL,
    NEGATIVE
}
