package com.dalletro.app.http;

import com.trello.rxlifecycle2.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>描述：线程切换 <p>
 * The request runs on the io scheduler, its results come on the main thread, and it is bound to the
 * life of the screen that starts it (RxAppCompatActivity, RxFragment or RxDialogFragment, through
 * bindToLifecycle): it completes at the event that closes the one it started in (started in
 * onCreate, it ends in onDestroy; started while resumed, in onPause).
 * The transformer is raw, so it composes onto any Observable, whatever the type argument that
 * callers write (RxSchedulers.&lt;Empty&gt;io2Main(this) on an Observable&lt;BaseResponse&lt;Empty&gt;&gt;).
 */
public class RxSchedulers {

    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer io2Main(final LifecycleProvider<?> provider) {
        return new ObservableTransformer() {
            @Override
            public ObservableSource apply(Observable upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(provider.bindToLifecycle());
            }
        };
    }
}
