/*
 * Callback pair that reports a camera Result on success or the Exception on failure.
 */
package app.sizing;

import app.camera.Result;

public interface LoadCallback {
    void onSuccess(Result result);

    void onError(Exception e);
}
