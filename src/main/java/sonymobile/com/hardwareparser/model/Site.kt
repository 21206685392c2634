/*
 * hasBeacon returns false when no beacon list is set.
 */
package sonymobile.com.hardwareparser.model

class Site {
    var name: String? = null
    var beacon: ArrayList<String>? = null

    fun hasBeacon(tag: String): Boolean {
        return beacon?.contains(tag) ?: false
    }
}
