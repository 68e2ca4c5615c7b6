/*
 * A Handler on the main looper that holds its owner only through a weak reference. handleMessage
 * passes each message on to the subclass's two-argument handleMessage together with the owner, and
 * drops it once the owner has been collected.
 */
package com.dalletro.app.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * <p>描述：弱引用持有宿主的Handler，宿主被回收后不再处理消息 <p>
 */
public abstract class BaseSafeHandler<T> extends Handler {
    private final WeakReference<T> mReference;

    public BaseSafeHandler(T t) {
        super(Looper.getMainLooper());
        mReference = new WeakReference<>(t);
    }

    @Override
    public void handleMessage(Message msg) {
        T t = mReference.get();
        if (t != null) {
            handleMessage(t, msg);
        }
    }

    protected abstract void handleMessage(T t, Message msg);
}
