/*
 * Collects debug lines in one shared in-memory list. log and logErrorAndDrain add the caller's
 * source location and the current date to each line, and logErrorAndDrain then returns everything
 * gathered and empties the list. logEvent adds a timestamped category-and-number line instead.
 * Every read or write of the list is guarded by this object's monitor, so threads can share it.
 */
package sonymobile.com.hardwareparser.callbacks

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Date
import sonymobile.com.hardwareparser.ComponentLabels
import sonymobile.com.hardwareparser.LogCategory

object DebugLog {

    /**
     * Reassigned by drainEntries and by the trim in logEvent, so it must only be read or swapped
     * while holding the lock.
     */
    private var entries: ArrayList<String> = arrayListOf()

    @SuppressLint("SimpleDateFormat")
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    private fun drainEntries(): List<String> {
        synchronized(this) {
            // Copies before swapping, so the returned list is independent of the fresh list
            // assigned below.
            val out = arrayListOf<String>().apply { addAll(entries) }

            entries = arrayListOf()

            return out
        }
    }

    private fun appendEntry(entry: String) {
        synchronized(this) { entries.add(entry) }
    }

    @SuppressLint("LogNotTimber")
    fun logErrorAndDrain(inputString: String): List<String> {
        val entry = "$inputString  ******************* Error *******************"

        val loggedEntry = entry + ": " + callerLocation() + " date: " + Date() + " "

        appendEntry(loggedEntry)

        return drainEntries()
    }

    @SuppressLint("LogNotTimber")
    fun log(inputString: String) {
        val entry = "$inputString: " + callerLocation() + " date: " + Date() + " "
        appendEntry(entry)
    }

    fun logEvent(name: LogCategory, action: Int, data: String = "") {
        val typeLabel = ComponentLabels.labelFor(name)
        synchronized(this) {
            entries.add("${dateFormat.format(Date())} $typeLabel$action: $data")

            // Keep only the newest 25 entries once more than 50 have been collected
            if (entries.size > 50) {
                // Example: at 51 entries the oldest 26 are dropped, leaving 25. Only logEvent
                // trims, so entries added by log keep growing the list until the next drain or
                // event.
                entries = ArrayList(entries.takeLast(25))
            }
        }
    }

    private fun callerLocation(): String? {
        val thread = Thread.currentThread()
        val ste = thread.stackTrace
        // Skips a fixed number of frames to reach the code that called the logging method, and
        // gives null when the stack is too shallow.
        var caller: String? = if (ste.size > 4) ste[4].toString() else null
        if (caller != null) {
            // StackTraceElement text ends in a parenthesised source and line, so this keeps text
            // such as "(Foo.kt:12)".
            caller = caller.substring(caller.indexOf("("))
        }

        return caller
    }

}
