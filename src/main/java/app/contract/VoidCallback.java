/*
 * Signals success without passing any result value.
 */
package app.contract;

public interface VoidCallback {
    void onSuccess();
}
