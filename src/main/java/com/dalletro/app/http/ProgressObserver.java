/*
 * Wraps BaseObserver so that a loading dialog brackets the request: onSubscribe keeps the
 * Disposable and asks the dialog handler to show, while onError, onComplete and a cancel by the
 * user ask it to dismiss. Show and dismiss are sent as Handler messages, so they run on the
 * handler's looper rather than on the calling thread.
 */
package com.dalletro.app.http;

import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * <p>描述：请求时显示加载框的Observer <p>
 * The loading dialog shows when the request starts and closes when it ends. When cancelable
 * (the default), cancelling the dialog also cancels the request.
 */
public abstract class ProgressObserver<T> extends BaseObserver<T> implements ProgressCancelListener {
    private ProgressDialogHandler mProgressDialogHandler;
    private Disposable mDisposable;

    public ProgressObserver(Context context) {
        this(context, true);
    }

    public ProgressObserver(Context context, boolean cancelable) {
        mProgressDialogHandler = new ProgressDialogHandler(context, this, cancelable);
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            // The handler is dropped after the first dismiss, so later dismiss or show calls do
            // nothing.
            mProgressDialogHandler = null;
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        mDisposable = d;
        showProgressDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissProgressDialog();
    }

    @Override
    public void onCancelProgress() {
        // Disposing stops the request, so no more callbacks come from it; the dialog is then
        // dismissed here.
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
        dismissProgressDialog();
    }
}
