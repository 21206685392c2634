package timer;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Runs a list of timed phases one after the other on the main thread. The listener hears each
 * phase as it begins and, every second, the time left in it ("m:ss").
 */
public abstract class WorkoutTimer {

    public interface Listener {
        /**
         * @param type      0 work, 1 rest, 2 break between rounds, 3 prepare
         * @param rounds    current round, from 1
         * @param intervals current interval of the round, from 1
         */
        void onPhaseChanged(int type, int rounds, int intervals);

        void onTick(String time);
    }

    public static final int PHASE_WORK = 0;
    public static final int PHASE_REST = 1;
    public static final int PHASE_BREAK = 2;
    public static final int PHASE_PREPARE = 3;

    protected static final class Phase {
        final int type;
        final long durationMs;
        final int round;
        final int interval;

        Phase(int type, long durationMs, int round, int interval) {
            this.type = type;
            this.durationMs = durationMs;
            this.round = round;
            this.interval = interval;
        }
    }

    protected final List<Phase> phases = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = this::onTickDue;
    private Listener listener;
    private int index = -1;
    private long remainingMs;
    private long lastTickAt;
    private boolean running;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Starts from the first phase; a running timer starts over.
     */
    public void start() {
        handler.removeCallbacks(tick);
        index = -1;
        running = true;
        nextPhase();
    }

    public void pause() {
        if (!running) {
            return;
        }
        handler.removeCallbacks(tick);
        remainingMs -= SystemClock.elapsedRealtime() - lastTickAt;
        running = false;
    }

    public void resume() {
        if (running || index < 0 || index >= phases.size()) {
            return;
        }
        running = true;
        scheduleTick();
    }

    /**
     * Stops and goes back to the beginning: the next start runs every phase again.
     */
    public void stop() {
        handler.removeCallbacks(tick);
        running = false;
        index = -1;
    }

    public void release() {
        stop();
        listener = null;
    }

    private void nextPhase() {
        index++;
        if (index >= phases.size()) {
            stop();
            return;
        }
        Phase phase = phases.get(index);
        remainingMs = phase.durationMs;
        if (listener != null) {
            listener.onPhaseChanged(phase.type, phase.round, phase.interval);
            listener.onTick(format(remainingMs));
        }
        scheduleTick();
    }

    private void scheduleTick() {
        lastTickAt = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, Math.min(1000L, Math.max(0L, remainingMs)));
    }

    private void onTickDue() {
        if (!running) {
            return;
        }
        remainingMs -= SystemClock.elapsedRealtime() - lastTickAt;
        if (remainingMs <= 0) {
            nextPhase();
            return;
        }
        if (listener != null) {
            listener.onTick(format(remainingMs));
        }
        scheduleTick();
    }

    /**
     * Whole seconds left, rounded up: 61.2 s shows "1:02".
     */
    protected static String format(long ms) {
        long seconds = (Math.max(0L, ms) + 999L) / 1000L;
        return String.format(Locale.ROOT, "%d:%02d", seconds / 60, seconds % 60);
    }
}
