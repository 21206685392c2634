package timer;

/**
 * Interval training: an optional prepare phase, then for each round its intervals of work, each
 * followed by rest; between two rounds a break instead of the rest (the rest when the break is 0).
 * Zero-length phases are left out.
 */
public class IntervalTimer extends WorkoutTimer {

    /**
     * @param rounds     rounds, at least one is run
     * @param intervals  work intervals per round, at least one is run
     * @param workSec    work time of an interval, in seconds
     * @param restSec    rest after an interval, in seconds
     * @param introMs    prepare time before the first round, in milliseconds
     * @param breakSec   break between two rounds, in seconds
     */
    public IntervalTimer(int rounds, int intervals, int workSec, int restSec, int introMs, int breakSec) {
        int roundCount = Math.max(1, rounds);
        int intervalCount = Math.max(1, intervals);
        add(PHASE_PREPARE, introMs, 1, 1);
        for (int r = 1; r <= roundCount; r++) {
            for (int i = 1; i <= intervalCount; i++) {
                add(PHASE_WORK, workSec * 1000L, r, i);
                boolean lastOfRound = i == intervalCount;
                boolean lastOfAll = lastOfRound && r == roundCount;
                if (lastOfAll) {
                    break;
                }
                if (lastOfRound && breakSec > 0) {
                    add(PHASE_BREAK, breakSec * 1000L, r, i);
                } else {
                    add(PHASE_REST, restSec * 1000L, r, i);
                }
            }
        }
    }

    private void add(int type, long durationMs, int round, int interval) {
        if (durationMs > 0) {
            phases.add(new Phase(type, durationMs, round, interval));
        }
    }
}
