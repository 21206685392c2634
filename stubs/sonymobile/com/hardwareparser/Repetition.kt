// Stand-in for the rep parser SDK's Repetition: one repetition counted on the machine.
package sonymobile.com.hardwareparser

class Repetition(
    val repetitionCount: Int,
    val weightKg: Float,
    val weightLb: Float,
    val extraKg: Float,
    val extraLb: Float,
    val exerciseName: String?,
    val timestamp: Long
)
