/*
 * Declares the callback that receives rep data, together with the text tags for payload types and
 * a lookup from tag to enum.
 */
package sonymobile.com.hardwareparser.socket

import sonymobile.com.hardwareparser.rep.RepData

interface RepHandler {
    enum class PayloadType(val value: kotlin.String) {
        COMBINED("combined"),
        WEIGHT("weight"),
        REP("rep"),
        DONE("done");

        companion object Lookup {
            /**
             * Uses an exact, case-sensitive match. Null or unknown text gives null; for example,
             * "rep" gives REP but "Rep" gives null.
             */
            fun fromValue(value: kotlin.String?): PayloadType? {
                return value?.let { v ->
                    PayloadType.values().firstOrNull { it.value.contentEquals(v) }
                }
            }
        }
    }

    /**
     * Handles new rep data.
     * @param repData The rep data to handle.
     */
    fun onRepData(repData: RepData)
}
