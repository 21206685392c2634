package app.async;

import feedback.ResultHolder;

/**
 * A ResultHolder with no value, carrying only its tag and a cancellation flag.
 */
public class CancellableTask extends ResultHolder<Void> {
    /**
     * Set when the task should be cancelled.
     */
    public boolean cancelled;

    public CancellableTask(String tag) {
        super(tag);
    }
}
