// Stand-in for the rep parser SDK's RepDataType: what a packet of the machine's rep unit tells.
package sonymobile.com.hardwareparser.rep

enum class RepDataType {
    REPETITION, DONE, ERROR, HEARTBEAT, DEBUG, UNKNOWN
}
