package app.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

/**
 * Runs one task on the main thread after a delay, once or again and again, and can be paused:
 * resume goes on with the time that was left. A new schedule replaces the task; after shutdown or
 * release nothing more runs.
 */
public class Scheduler {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable task;
    private long period;
    private long dueAt;
    private long remaining;
    private boolean paused;
    private boolean stopped;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            Runnable t = task;
            if (t == null || stopped) {
                return;
            }
            if (period > 0) {
                dueAt = SystemClock.uptimeMillis() + period;
                handler.postAtTime(this, dueAt);
            } else {
                task = null;
            }
            t.run();
        }
    };

    public void schedule(Runnable task, long delayMillis) {
        schedule(task, delayMillis, 0);
    }

    public void schedule(Runnable task, long delay, TimeUnit unit) {
        schedule(task, unit.toMillis(delay), 0);
    }

    /**
     * Runs the task after the delay and then every period (milliseconds); a period of 0 runs it
     * once.
     */
    public void schedule(Runnable task, long delayMillis, long periodMillis) {
        if (stopped) {
            return;
        }
        handler.removeCallbacks(tick);
        this.task = task;
        this.period = periodMillis;
        this.paused = false;
        this.dueAt = SystemClock.uptimeMillis() + delayMillis;
        handler.postAtTime(tick, dueAt);
    }

    public void pause() {
        if (task == null || paused) {
            return;
        }
        handler.removeCallbacks(tick);
        remaining = Math.max(0, dueAt - SystemClock.uptimeMillis());
        paused = true;
    }

    public void resume() {
        if (task == null || !paused || stopped) {
            return;
        }
        paused = false;
        dueAt = SystemClock.uptimeMillis() + remaining;
        handler.postAtTime(tick, dueAt);
    }

    public boolean isPaused() {
        return paused;
    }

    public void cancel() {
        handler.removeCallbacks(tick);
        task = null;
        paused = false;
    }

    public void shutdown() {
        cancel();
        stopped = true;
    }

    public void release() {
        shutdown();
    }
}
