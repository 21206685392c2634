// Stand-in for the rep parser SDK's RepData: a reading of the machine's rep unit, read against the machine in use.
package sonymobile.com.hardwareparser.rep

import sonymobile.com.hardwareparser.CurrentMachineHolder
import sonymobile.com.hardwareparser.callbacks.MachineUtils

/** count is the repetition, s1 and s2 the positions on the main and extra weight stacks (0 the lightest). */
class RepData(
    val count: Int = 0,
    val t1: Int = 0,
    val t2: Int = 0,
    val t3: Int = 0,
    val t4: Int = 0,
    val s1: Int = 0,
    val s2: Int = 0,
    val type: RepDataType = RepDataType.UNKNOWN,
    val mac: String = "",
    val serial: String = ""
) {
    /** A packet read from a BLE scan. */
    constructor(packet: sonymobile.com.hardwareparser.ble.RepData) : this(
        packet.repetition, packet.sensorOne, packet.sensorTwo, packet.sensorThree, packet.sensorFour,
        packet.sensorTen, packet.sensorEleven, packet.blePacketType, packet.mac, packet.serialNumber
    )

    private val machine = CurrentMachineHolder.getCurrentMachine()?.takeIf { it.hasMac(mac) }

    /** The id of the machine in use when this came from one of its sensors, else null. */
    val machineId: String? = machine?._id
    /** One key a reading, so that a reading heard twice counts once. */
    val key: String = "$serial/$count/$type"
    val number: Int = count
    val weightKg: Float = plate(machine?.let { MachineUtils.getMainKgs(it) }, s1)
    val weightLb: Float = plate(machine?.let { MachineUtils.getMainLbs(it) }, s1)
    val extraKg: Float = plate(machine?.let { MachineUtils.getExtraKgs(it) }, s2)
    val extraLb: Float = plate(machine?.let { MachineUtils.getExtraLbs(it) }, s2)
    val exerciseName: String? = machine?.let { MachineUtils.getExerciseNames(it).firstOrNull() }
    val timestamp: Long = System.currentTimeMillis()

    fun summary(): String = "count=$count type=$type mac=$mac serial=$serial s1=$s1 s2=$s2"

    private fun plate(weights: List<Float>?, position: Int): Float =
        if (weights.isNullOrEmpty()) 0f else weights[position.coerceIn(0, weights.size - 1)]
}
