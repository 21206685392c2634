package disposables;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;

/**
 * A Disposable container holding one replaceable underlying Disposable.
 */
public final class SequentialDisposable extends AtomicReference<Disposable> implements Disposable {
    /**
     * The no-arg constructor leaves the reference null, and h() reflects the current value.
     */
    private static final long serialVersionUID = -754898800686245608L;

    /**
     * Creates an empty SequentialDisposable.
     */
    public SequentialDisposable() {
        // default constructor sets null
    }

    /**
     * Creates a SequentialDisposable with the initial underlying Disposable.
     * @param initialDisposable the initial Disposable
     */
    public SequentialDisposable(Disposable initialDisposable)  {
        // lazySet is enough here because no other thread can see this object while it is still
        // being constructed.
        lazySet(initialDisposable);
    }
    /**
     * Replaces the underlying Disposable.
     * @param next the new Disposable
     */
    public boolean replace(Disposable next) {
        return DisposableHelper.replace(this, next);
    }

    /**
     * Updates the underlying Disposable.
     * @param next the new Disposable
     */
    public boolean update(Disposable next) {
        return DisposableHelper.set(this, next);
    }

    @Override
    public void dispose() {
        DisposableHelper.dispose(this);
    }

    @Override
    public boolean isDisposed() {
        return DisposableHelper.isDisposed(get());
    }
}
