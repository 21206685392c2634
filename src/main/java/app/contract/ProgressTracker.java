package app.contract;

/**
 * Holds an int progress value that can be set, tested against a target and reset.
 */
public interface ProgressTracker {

    void setProgress(int i);

    int getProgress();

    boolean isReached(int i);

    void reset();
}
