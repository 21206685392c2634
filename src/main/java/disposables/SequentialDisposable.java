package disposables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * A Disposable container holding one replaceable underlying Disposable.
 */
public final class SequentialDisposable extends AtomicReference<Bb.c_2> implements Bb.c_2 {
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
    public SequentialDisposable(Bb.c_2 initialDisposable)  {
        // lazySet is enough here because no other thread can see this object while it is still
        // being constructed.
        lazySet(initialDisposable);
    }
    /**
     * Replaces the underlying Disposable.
     * @param next the new Disposable
     */
    public boolean replace(Bb.c_2 next) {
        return Eb.c_2.g(this, next);
    }

    /**
     * Updates the underlying Disposable.
     * @param next the new Disposable
     */
    public boolean update(Bb.c_2 next) {
        return Eb.c_2.m(this, next);
    }

    @Override
    public void dispose() {
        Eb.c_2.a(this);
    }

    @Override
    public boolean h() {
        return Eb.c_2.b(get());
    }
}
