/*
 * Wraps a Provider so that its delegate runs at most once. The first get computes and stores the
 * result under a lock, and every later call returns the stored value. The volatile instance field
 * allows the first read to happen without locking. of returns a provider that is already a
 * DoubleCheckProvider unchanged, so it is never wrapped twice.
 */
package app.di2;

import javax.inject.Provider;

public final class DoubleCheckProvider<T> implements Provider<T> {
    private static final Object UNINITIALIZED = new Object();
    /**
     * The UNINITIALIZED sentinel, rather than null, marks "not computed". A delegate that returns
     * null is therefore cached like any other result.
     */
    private volatile Object instance = UNINITIALIZED;
    private volatile Provider<T> delegate;

    private DoubleCheckProvider(Provider<T> delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P delegate) {
        di.Preconditions.requireNonNull(delegate);
        return delegate instanceof DoubleCheckProvider ? delegate : new DoubleCheckProvider<T>(delegate);
    }

    private static Object reentrantCheck(Object currentInstance, Object newInstance) {
        Object obj = UNINITIALIZED;
        // A recursive get made from inside delegate.get may already have stored a value. The same
        // object is accepted, and a different object throws.
        if (currentInstance == obj || currentInstance == newInstance) {
            return newInstance;
        }
        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + currentInstance + " & " + newInstance + ". This is likely due to a circular dependency.");
    }

    @Override
    public T get() {
        Object result = this.instance;
        Object obj = UNINITIALIZED;
        if (result == obj) {
            synchronized (this) {
                result = this.instance;
                if (result == obj) {
                    result = this.delegate.get();
                    this.instance = reentrantCheck(this.instance, result);
                    // The delegate is cleared only after instance is set, so later calls never
                    // reach it and it can be collected.
                    this.delegate = null;
                }
            }
        }
        return (T) result;
    }
}
