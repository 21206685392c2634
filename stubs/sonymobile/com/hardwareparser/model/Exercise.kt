// Stand-in for the rep parser SDK's Exercise: an exercise done on a machine.
package sonymobile.com.hardwareparser.model

class Exercise {
    var name: String? = null
}
