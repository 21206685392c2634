package app.task

import okhttp3.internal.concurrent.TaskQueue

/**
 * A task is designed to run in a [TaskQueue].
 */
abstract class Task(val name: String, val isDaemon: Boolean = true) {

    var queue: TaskQueue? = null
        private set

    var nextRunTime: Long = -1

    /**
     * Reassigning the same queue is a no-op; assigning a second queue throws
     * IllegalStateException.
     */
    fun assignQueue(queue: TaskQueue) {
        if (this.queue === queue) {
            return
        }
        check(this.queue == null) { "task is in multiple queues" }
        this.queue = queue
    }

    /**
     * Run the task
     */
    abstract fun execute(): Long

    override fun toString(): String {
        return name
    }
}
