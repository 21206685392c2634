/*
 * Holds a machine's type, exercises, sensors, stack and tag. machineType maps the type string onto
 * the Type enum, and hasMac checks whether any sensor has a given MAC; both log an event each time
 * they are called.
 */
package sonymobile.com.hardwareparser.model

import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.callbacks.DebugLog

class Machine {
    enum class Type {
        reps_only,
        tag_only,
        info_only
    }

    var _id: String? = null
    var type: String? = null
    var exercises = ArrayList<Exercise>()
    private var sensors: ArrayList<Sensor>? = null
    var stack: Stack? = null
    var tag: String? = null

    val machineType: Type get() {
        DebugLog.logEvent(LogCategory.Machine, 2)

        return if (type != null) {
            // valueOf throws IllegalArgumentException unless type exactly matches an enum name; a
            // null type gives reps_only.
            Type.valueOf(type!!)
        } else Type.reps_only
    }

    fun hasMac(mac: String): Boolean {
        DebugLog.logEvent(LogCategory.Machine, 1)

        // With no sensor list, or an empty one, no MAC can match.
        if (sensors == null || sensors!!.isEmpty()) return false

        return sensors!!.any { mac == it.mac }
    }
}
