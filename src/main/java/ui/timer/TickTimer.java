/*
 * One step of a timed sequence. run records a start time and calls onTick, and ms is how long the
 * step lasts. pause measures the time since that start and resume restarts the clock.
 * takeRemaining then subtracts the measured time from ms, so a paused step goes on with only what
 * was left.
 */
package ui.timer;

public class TickTimer implements Runnable {
    /**
     * Clock reading from System.nanoTime taken at run or resume.
     */
    private long startTime;
    private long elapsedMs;

    /**
     * Length of the step in ms; takeRemaining overwrites it with what is left.
     */
    public long ms;
    public int[] values;
    public boolean repeating;

    public TickTimer(long ms, int... values) {
        this.ms = ms;
        this.values = values;
    }

    /**
     * Example: with ms 5000, paused after 2000 ms, it returns 3000 and stores it. ms itself can go
     * negative, while the returned value is clamped to 0.
     */
    public long takeRemaining() {
        long remaining = this.ms - this.elapsedMs;
        this.ms = remaining;
        if (remaining < 0) {
            return 0L;
        }
        return remaining;
    }

    /**
     * Hooks for subclasses, empty here.
     */
    public void onPause() {
    }

    public void onTick() {
    }

    /**
     * Converts nanoseconds to ms, measured from the last run or resume.
     */
    public void pause() {
        this.elapsedMs = (System.nanoTime() - this.startTime) / 1000000;
    }

    public void resume() {
        this.startTime = System.nanoTime();
    }

    public void onStop() {
    }

    /**
     * Restarts the clock before onTick, so elapsed time counts from when the step actually ran.
     */
    @Override // java.lang.Runnable
    public final void run() {
        this.startTime = System.nanoTime();
        onTick();
    }

    /**
     * A step built with no arguments lasts 0 ms and is not repeating.
     */
    public TickTimer() {
    }

    public TickTimer(boolean repeating) {
        this.repeating = repeating;
    }
}
