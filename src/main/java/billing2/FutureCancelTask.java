/*
 * When run, cancels the held Future with interruption if it has neither finished nor been
 * cancelled, then logs a warning and runs the optional callback. A Future that is already done or
 * cancelled leaves both untouched.
 */
package billing2;

import java.util.concurrent.Future;

public final class FutureCancelTask implements Runnable {
    public final Runnable callback;
    public final Future future;

    public FutureCancelTask(Future future, Runnable runnable) {
        this.future = future;
        this.callback = runnable;
    }

    @Override
    public final void run() {
        Future future = this.future;
        if (!future.isDone() && !future.isCancelled()) {
            Runnable runnable = this.callback;
            future.cancel(true);
            android.util.Log.w("BillingClient", "Async task is taking too long, cancel it!");
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}
