// Stand-in for the rep parser SDK's Sensor: a rep unit of a machine, by its BLE address.
package sonymobile.com.hardwareparser.model

class Sensor {
    var mac: String? = null
}
