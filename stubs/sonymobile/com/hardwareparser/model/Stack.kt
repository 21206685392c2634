// Stand-in for the rep parser SDK's Stack: the main and extra weight stacks of a machine.
package sonymobile.com.hardwareparser.model

class Stack {
    var main: ArrayList<Plate>? = null
    var extra: ArrayList<Plate>? = null

    /** One position of a stack, its weight in kg and lb. */
    class Plate {
        var kg: Float? = null
        var lb: Float? = null
    }
}
