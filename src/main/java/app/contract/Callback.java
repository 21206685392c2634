package app.contract;

/**
 * A typed success callback with no failure method.
 */
public interface Callback<T> {
    /**
     * Action for the value Object
     *
     * @param result result
     */
    void onSuccess(T result);
}
