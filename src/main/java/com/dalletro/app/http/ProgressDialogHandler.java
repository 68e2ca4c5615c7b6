/*
 * Shows and hides a single LoadDialog in response to Handler messages, so callers post
 * SHOW_PROGRESS_DIALOG or DISMISS_PROGRESS_DIALOG instead of touching the dialog directly. The
 * work runs on the thread of the handler's Looper.
 */
package com.dalletro.app.http;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.dalletro.app.view.LoadDialog;

/**
 * <p>描述：进度加载框 <p>
 *
 */

public class ProgressDialogHandler extends Handler {

    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private Context context;
    private ProgressCancelListener mProgressCancelListener;
    private boolean cancelable;

    private LoadDialog loadDialog;

    public ProgressDialogHandler(Context context, ProgressCancelListener mProgressCancelListener, boolean cancelable) {
        this.context = context;
        this.mProgressCancelListener = mProgressCancelListener;
        this.cancelable = cancelable;
    }

    private void initProgressDialog() {
        // A show request while a dialog already exists does nothing, so repeated show messages
        // never stack dialogs.
        if (loadDialog == null) {
            loadDialog = new LoadDialog.Builder(context).loadText("").canCancel(cancelable).build();
            // Only a cancelable dialog reports back; cancelling it calls onCancelProgress on the
            // listener given at construction.
            if (cancelable) {
                loadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }

            if (!loadDialog.isShowing()) {
                loadDialog.show();
            }
        }
    }

    private void dismissProgressDialog() {
        if (loadDialog != null) {
            loadDialog.dismiss();
            // Clearing the field lets the next show message build a fresh dialog.
            loadDialog = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the two constants are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }

}
