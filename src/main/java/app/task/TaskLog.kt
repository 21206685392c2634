/*
 * Logging helpers for tasks: Task.log writes the queue, padded message and task name to
 * TaskRunner.logger at FINE, and formatNanos rounds a nanosecond duration to s, ms or µs.
 */
package app.task

import okhttp3.internal.concurrent.TaskQueue
import okhttp3.internal.concurrent.TaskRunner

internal fun Task.log(q: TaskQueue, message: String) {
    log(this, q, message)
}

/**
 * Formats a duration in nanoseconds, rounded to its time unit and padded to six characters.
 */
fun formatNanos(t: Long): String {
    val str: String
    // The thresholds switch units where rounding would reach 1000. For example, 999,499 ns gives
    // 999 µs, while 999,500 ns gives (999,500+500,000)/1,000,000 = 1 ms.
    if (t <= -999500000) {
        str = "${(t - 500000000) / 1000000000} s "
    } else if (t <= -999500) {
        str = "${(t - 500000) / 1000000} ms"
    } else if (t <= 0) {
        str = "${(t - 500) / 1000} \u00b5s"
    } else if (t < 999500) {
        str = "${(t + 500) / 1000} \u00b5s"
    } else if (t < 999500000) {
        str = "${(t + 500000) / 1000000} ms"
    } else {
        str = "${(t + 500000000) / 1000000000} s "
    }
    return String.format("%6s", str)
}

@JvmName("logTask")
private fun log(task: Task, q: TaskQueue, message: String) {
    TaskRunner.logger.fine(q.toString() + " " + String.format("%-22s", message) + ": " + task.name)
}
