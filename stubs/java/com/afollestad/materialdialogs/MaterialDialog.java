// Stand-in for material-dialogs (its support-library dependencies are not served): hands on to
// android.app.AlertDialog.
package com.afollestad.materialdialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog with a title, a text and up to two buttons.
 */
public class MaterialDialog {

    private final AlertDialog dialog;

    private MaterialDialog(AlertDialog.Builder builder) {
        dialog = builder.create();
    }

    /**
     * Told when a button is clicked.
     */
    public interface SingleButtonCallback {
        void onClick(MaterialDialog dialog, DialogAction which);
    }

    /**
     * Builds and shows a MaterialDialog.
     */
    public static class Builder {

        private final Context context;
        private final AlertDialog.Builder builder;
        private SingleButtonCallback onNegative;
        private MaterialDialog materialDialog;

        public Builder(Context context) {
            this.context = context;
            builder = new AlertDialog.Builder(context);
        }

        public Builder title(int titleRes) {
            builder.setTitle(titleRes);
            return this;
        }

        public Builder content(String content) {
            builder.setMessage(content);
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getString(contentRes));
        }

        public Builder positiveText(int positiveRes) {
            builder.setPositiveButton(positiveRes, null);
            return this;
        }

        public Builder negativeText(int negativeRes) {
            builder.setNegativeButton(negativeRes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (onNegative != null) {
                        onNegative.onClick(materialDialog, DialogAction.NEGATIVE);
                    }
                }
            });
            return this;
        }

        public Builder onNegative(SingleButtonCallback callback) {
            onNegative = callback;
            return this;
        }

        public MaterialDialog show() {
            materialDialog = new MaterialDialog(builder);
            materialDialog.dialog.show();
            return materialDialog;
        }
    }
}
