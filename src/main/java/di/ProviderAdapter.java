/*
 * Wraps a javax.inject.Provider as a di Provider; each get() calls through to it with no caching.
 */
package di;

public final class ProviderAdapter {

    public static <T> Provider<T> fromProvider(final javax.inject.Provider<T> provider) {
        Preconditions.requireNonNull(provider);
        return new Provider<T>() {
            @Override
            public T get() {
                return provider.get();
            }
        };
    }
}
