package app.task

/**
 * Task that runs an action
 */
class ActionTask(name: String, daemon: Boolean, private val action: () -> Unit) : Task(name, daemon) {

    /**
     * Always returns -1, the same value nextRunTime starts at.
     */
    override fun execute(): Long {
        action()
        return -1L
    }
}
