package com.transsion.widgetslib.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Stand-in for the vendor widget library's prompt dialog: an alert dialog with a title, a
 * message or a view of its own, and a negative and a positive button, put together by Builder.
 * It is the platform AlertDialog; a button press runs its listener and closes the dialog.
 */
public class PromptDialog extends AlertDialog {

    protected PromptDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context mContext;
        private final PromptDialog mDialog;

        public Builder(Context context) {
            mContext = context;
            mDialog = new PromptDialog(context);
        }

        public Context getContext() {
            return mContext;
        }

        public Builder setTitle(CharSequence title) {
            mDialog.setTitle(title);
            return this;
        }

        public Builder setTitle(int titleId) {
            return setTitle(mContext.getText(titleId));
        }

        public Builder setMessage(CharSequence message) {
            mDialog.setMessage(message);
            return this;
        }

        public Builder setMessage(int messageId) {
            return setMessage(mContext.getText(messageId));
        }

        public Builder setView(View view) {
            mDialog.setView(view);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mDialog.setButton(BUTTON_NEGATIVE, text, listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mDialog.setButton(BUTTON_POSITIVE, text, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean cancel) {
            mDialog.setCanceledOnTouchOutside(cancel);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mDialog.setOnDismissListener(listener);
            return this;
        }

        public PromptDialog show() {
            mDialog.show();
            return mDialog;
        }
    }
}
