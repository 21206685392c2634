/*
 * Adds auto-connect and reference-counting entry points to a connectable observable. Every
 * Observable it returns passes through RxJavaPlugins.onAssembly, so registered assembly hooks can
 * wrap it. Subclasses supply connect, which the zero-count path calls directly.
 */
package Hb;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.observables.ConnectableObservable;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.operators.observable.ObservableRefCount;
import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableAutoConnect;

public abstract class a_2<T> extends ConnectableObservable<T> {

    public abstract void connect(Consumer<? super Disposable> connection);

    public Observable<T> autoConnect(int numberOfSubscribers) {
        return autoConnect(numberOfSubscribers, Functions.emptyConsumer());
    }

    /**
     * A count of zero or below connects at once and hands back this same source. A positive count
     * defers connect until that many observers have subscribed.
     */
    public Observable<T> autoConnect(int numberOfSubscribers, Consumer<? super Disposable> connection) {
        if (numberOfSubscribers <= 0) {
            connect(connection);
            return RxJavaPlugins.onAssembly(this);
        }
        return RxJavaPlugins.onAssembly(new ObservableAutoConnect<>(this, numberOfSubscribers, connection));
    }

    public Observable<T> refCount() {
        return RxJavaPlugins.onAssembly(new ObservableRefCount<>(this));
    }
}
