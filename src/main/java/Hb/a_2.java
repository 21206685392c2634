package Hb;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import functional.ValueConsumer;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableAutoConnect;

public abstract class a_2<T> extends Observable<T> {

    public abstract void G0(ValueConsumer<? super Disposable> connection);

    public Observable<T> E0(int numberOfSubscribers) {
        return F0(numberOfSubscribers, Functions.emptyConsumer());
    }

    /**
     * A count of zero or less connects at once and returns this source itself. Otherwise the count
     * and the connection callback are passed to the wrapper.
     */
    public Observable<T> F0(int numberOfSubscribers, ValueConsumer<? super Disposable> connection) {
        if (numberOfSubscribers <= 0) {
            G0(connection);
            return RxJavaPlugins.onAssembly(this);
        }
        return RxJavaPlugins.onAssembly(new ObservableAutoConnect<>(this, numberOfSubscribers, connection));
    }

    public Observable<T> H0() {
        return RxJavaPlugins.onAssembly(new ObservableRefCount<>(this));
    }
}
