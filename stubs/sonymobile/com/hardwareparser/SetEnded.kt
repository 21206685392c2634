// Stand-in for the rep parser SDK's SetEnded: the end of a set on the machine, with its repetitions.
package sonymobile.com.hardwareparser

class SetEnded(
    val repetitionCount: Int,
    val weightKg: Float,
    val weightLb: Float,
    val extraKg: Float,
    val extraLb: Float,
    val exerciseName: String?,
    val timestamp: Long
)
