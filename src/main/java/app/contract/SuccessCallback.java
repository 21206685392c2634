/*
 * Reports success with no value, or failure with a message string.
 */
package app.contract;

public interface SuccessCallback {
    void onSuccess();

    void onFailure(String ex);
}
