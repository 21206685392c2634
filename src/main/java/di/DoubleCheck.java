package di;

/**
 * Caches the first result of the delegate. If the delegate throws, the field keeps the sentinel,
 * so the next get() calls the delegate again.
 */
public final class DoubleCheck<T> implements Provider<T>, dagger.Lazy<T> {

    /**
     * A private sentinel marks "not computed yet" apart from any value the delegate can return.
     */
    private static final Object UNINITIALIZED = new Object();

    private volatile Object cachedValue = UNINITIALIZED;
    private volatile Provider<T> delegate;

    private DoubleCheck(Provider<T> delegate) {
        this.delegate = delegate;
    }

    /**
     * Returns a lazy {@code Provider<T>} that wraps {@code delegate} in a {@link DoubleCheck} instance.
     */
    public static <P extends javax.inject.Provider<T>, T> dagger.Lazy<T> lazyFromFactory(final P delegate) {
        final Provider<T> p = ProviderAdapter.fromProvider(delegate);
        return lazyOf(p);
    }

    /**
     * Returns {@code delegate} if it is already lazy, otherwise wraps it in a {@link DoubleCheck} instance.
     */
    public static <P extends Provider<T>, T> dagger.Lazy<T> lazyOf(final P delegate) {
        // A provider that is already lazy is returned as it is, so it is never wrapped twice.
        if (delegate instanceof dagger.Lazy) {
            return (dagger.Lazy<T>) delegate;
        }
        return new DoubleCheck<>(Preconditions.requireNonNull(delegate));
    }

    /** Returns a {@code Provider<T>} that wraps {@code delegate} in a {@link DoubleCheck} instance, unless it already is one. */
    @SuppressWarnings("unchecked")
    public static <P extends Provider<T>, T> Provider<T> provider(final P delegate) {
        Preconditions.requireNonNull(delegate);
        // Wrapping is skipped for an existing DoubleCheck, so there is no second cache layer.
        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck<>(delegate);
    }

    private static Object checkResult(Object currentValue, Object calculatedValue) {
        if (currentValue != UNINITIALIZED && currentValue != calculatedValue) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + currentValue
                            + " & "
                            + calculatedValue
                            + ". This is likely due to a circular "
                            + "dependency.");
        }
        return calculatedValue;
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the delegate
    @Override
    public T get() {
        // The volatile field is read once, so after the first computation the fast path returns
        // without taking the lock.
        Object result = cachedValue;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // The field is read again under the lock, because another thread may have stored a
                // value while this one waited.
                result = cachedValue;
                if (result == UNINITIALIZED) {

                    result = delegate.get();
                    // The lock is reentrant, so a recursive get() from inside the delegate can
                    // store a value first. checkResult then accepts only that same object.
                    this.cachedValue = checkResult(cachedValue, result);

                    // The delegate is not needed any more.
                    delegate = null;
                }
            }
        }
        return (T) result;
    }
}
