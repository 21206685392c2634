package disposables;

import io.reactivex.MaybeObserver;
import io.reactivex.Observer;

import io.reactivex.CompletableObserver;
import io.reactivex.internal.fuseable.QueueDisposable;

/**
 * A stateless, always empty disposable with helpers that hand it to observers.
 */
public enum EmptyDisposable implements QueueDisposable<Object> {
    /**
     * Reports itself as disposed.
     */
    INSTANCE,
        /**
     * Reports itself as not disposed.
     */
    NEVER;

    @Override
    public int requestFusion(int mode) {
        // Grants only the 2 bit of the requested mode. For example, 3 gives 2 and 1 gives 0.
        return mode & 2;
    }

    @Override
    public void clear() {
        // nothing to do
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @Override
    public boolean offer(Object value) {
        // Nothing may be offered, because this queue is always empty.
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public boolean offer(Object v1, Object v2) {
        throw new UnsupportedOperationException("Should not be called!");
    }

    @Override
    public Object poll() {
        // Always null because it is always empty.
        return null;
    }

    /**
     * Hands INSTANCE to the observer, then signals completion.
     * @param observer the observer to signal on
     */
    public static void completeMaybe(MaybeObserver<?> observer) {
        // The disposable goes to the observer before the terminal signal, and the same order holds
        // in every helper below.
        observer.onSubscribe(INSTANCE);
        observer.onComplete();
    }

    /**
     * Hands INSTANCE to the observer, then signals the given exception.
     * @param observer the observer to signal on
     * @param t the exception to signal
     */
    public static void error(Throwable t, Observer<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(t);
    }
    /**
     * Hands INSTANCE to the observer, then signals the given exception.
     * @param observer the observer to signal on
     * @param t the exception to signal
     */
    public static void errorCompletable(Throwable t, CompletableObserver observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(t);
    }

    /**
     * Hands INSTANCE to the observer, then signals the given exception.
     * @param observer the observer to signal on
     * @param t the exception to signal
     */
    public static void errorMaybe(Throwable t, MaybeObserver<?> observer) {
        observer.onSubscribe(INSTANCE);
        observer.onError(t);
    }

    @Override
    public void dispose() {
        // deliberately no-op
    }

    @Override
    public boolean isDisposed() {
        // INSTANCE always reports disposed and NEVER never does. dispose changes neither, since
        // the constants hold no state.
        return this == INSTANCE;
    }
}
