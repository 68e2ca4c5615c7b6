/*
 * Callback run when the user cancels a cancelable loading dialog.
 */
package com.dalletro.app.http;

public interface ProgressCancelListener {
    void onCancelProgress();
}
