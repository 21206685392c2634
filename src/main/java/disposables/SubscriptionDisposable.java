package disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Cancellable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Disposable that exposes the cancel operation of the wrapped cancellable.
 */
public final class SubscriptionDisposable extends AtomicReference<Cancellable> implements Disposable {

    private static final long serialVersionUID = 5718521705281392066L;

    /**
     * Constructs a Disposable that cancels the given cancellable once when disposed.
     * @param cancelable the initial cancellable
     */
    public SubscriptionDisposable(Cancellable cancelable) {
        super(cancelable);
    }

    @Override
    public void dispose() {
        // The plain read is a cheap early exit. getAndSet(null) lets only one caller take the
        // cancellable, so cancel runs at most once.
        if (get() != null) {
            Cancellable c;
            c = getAndSet(null);
            if (c != null) {
                try {
                    c.cancel();
                } catch (Exception ex) {
                    Exceptions.throwIfFatal(ex);
                    RxJavaPlugins.onError(ex);
                }
            }
        }
    }

    @Override
    public boolean isDisposed() {
        // Counts as disposed whenever the reference is null, including when it was constructed
        // with null.
        return get() == null;
    }
}
