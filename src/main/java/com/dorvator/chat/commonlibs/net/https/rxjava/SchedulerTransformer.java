package com.dorvator.chat.commonlibs.net.https.rxjava;

import com.trello.rxlifecycle3.LifecycleProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Thread switching for Retrofit/Rx calls, optionally bound to an activity or fragment lifecycle.
 */
public final class SchedulerTransformer {

    private SchedulerTransformer() {
    }

    /**
     * Works on io, delivers on the main thread.
     */
    public static <T> ObservableTransformer<T, T> transformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // subscribeOn decides where the upstream runs, and observeOn decides where
                // subscribers receive items.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
            }
        };
    }

    /**
     * As transformer(), and disposed when the provider's lifecycle ends.
     */
    public static <T> ObservableTransformer<T, T> transformer(final LifecycleProvider<?> provider) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // The lifecycle binding comes last, so disposal also covers emissions that are
                // already on their way to the main thread.
                return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .compose(provider.<T>bindToLifecycle());
            }
        };
    }

    /**
     * For streams that must start on the calling thread (permission requests): delivers on the main
     * thread, bound to the lifecycle.
     */
    public static <T> ObservableTransformer<T, T> compose(final LifecycleProvider<?> provider) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // There is no subscribeOn, so the upstream is subscribed on the caller's thread.
                return upstream.observeOn(AndroidSchedulers.mainThread()).compose(provider.<T>bindToLifecycle());
            }
        };
    }

    /**
     * Works and delivers on io, for background calls that touch no views.
     */
    public static <T> ObservableTransformer<T, T> transformerSync() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // There is no observeOn, so results arrive on an io thread and subscribers must
                // not touch views.
                return upstream.subscribeOn(Schedulers.io());
            }
        };
    }

    /**
     * Same as transformerSync(), and disposed when the provider's lifecycle ends.
     */
    public static <T> ObservableTransformer<T, T> transformerSync(final LifecycleProvider<?> provider) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io()).compose(provider.<T>bindToLifecycle());
            }
        };
    }
}
