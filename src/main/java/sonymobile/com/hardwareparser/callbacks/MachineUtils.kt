/*
 * Turns a Machine into the flat list shapes that ListenerDispatcher.sendNewMachine takes. These
 * are exercise names in machine order, and main and extra plate weights in kilograms or pounds,
 * each sorted ascending. Null names or weights are skipped. A missing stack or plate list gives an
 * empty list and logs a debug line. Each getter also logs its own Util event number.
 */
package sonymobile.com.hardwareparser.callbacks

import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.model.Machine

object MachineUtils {

    fun getExerciseNames(machine: Machine): List<String> {
        DebugLog.logEvent(LogCategory.Util, 1)
        val out = arrayListOf<String>()

        // Null names are dropped rather than padded, so list positions can drift from
        // machine.exercises.
        machine.exercises.forEach { exx ->
            exx.name?.let { out.add(it) } ?: DebugLog.log("exercise name is null")
        }

        return out
    }

    fun getMainKgs(machine: Machine): List<Float> {
        DebugLog.logEvent(LogCategory.Util, 2)

        val out = arrayListOf<Float>()
        val stack = machine.stack
        val main = stack?.main

        if (stack != null && main != null) {
            // The kg and lb lists are built and sorted separately. When a plate lacks one unit,
            // position i in the kg list need not be the same plate as position i in the lb list.
            main.forEach { plate -> plate.kg?.let { out.add(it) } }
        } else {
            DebugLog.log("machine stack or main is null")
        }
        // Example: plates of 20, 5 and 10 give [5.0, 10.0, 20.0].
        out.sort()
        return out

    }

    fun getMainLbs(machine: Machine): List<Float> {
        DebugLog.logEvent(LogCategory.Util, 3)

        val out = arrayListOf<Float>()
        val stack = machine.stack
        val main = stack?.main

        if (stack != null && main != null) {
            main.forEach { plate -> plate.lb?.let { out.add(it) } }

        } else {
            DebugLog.log("machine stack or main is null")
        }
        out.sort()
        return out
    }

    fun getExtraKgs(machine: Machine): List<Float> {
        DebugLog.logEvent(LogCategory.Util, 4)

        val out = arrayListOf<Float>()
        val stack = machine.stack
        val extra = stack?.extra

        if (stack != null && extra != null) {
            extra.forEach { plate -> plate.kg?.let { out.add(it) } }
        } else {
            DebugLog.log("machine stack")
        }
        out.sort()
        return out
    }

    fun getExtraLbs(machine: Machine): List<Float> {
        DebugLog.logEvent(LogCategory.Util, 5)

        val out = arrayListOf<Float>()
        val stack = machine.stack
        val extra = stack?.extra

        if (stack != null && extra != null) {
            extra.forEach { plate -> plate.lb?.let { out.add(it) } }
        } else {
            DebugLog.log("machine stack")
        }

        out.sort()
        return out
    }
}
