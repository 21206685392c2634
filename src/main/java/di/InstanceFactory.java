/*
 * Hands out one fixed instance on every get() and can be used both as a factory and as a lazy
 * value.
 */
package di;

public final class InstanceFactory<T> implements Factory<T>, dagger.Lazy<T> {
    /**
     * Built through the private constructor, so it bypasses the null check in of and holds null.
     */
    private static final InstanceFactory<Object> EMPTY = new InstanceFactory<>(null);

    private final T instance;

    private InstanceFactory(T instance) {
        this.instance = instance;
    }

    /**
     * Returns a factory that always supplies {@code instance}.
     */
    public static <T> Factory<T> of(T instance) {
        return new InstanceFactory<>(Preconditions.checkNotNull(instance, "instance cannot be null"));
    }

    @Override
    public T get() {
        return instance;
    }
}
