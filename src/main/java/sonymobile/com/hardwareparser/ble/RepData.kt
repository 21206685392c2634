package sonymobile.com.hardwareparser.ble

import sonymobile.com.hardwareparser.rep.RepDataType

/**
 * Incoming data from the rep unit.
 */
class RepData(packetVersion: Int = -1, packetTypeVal: Int = -1, val repetition: Int = 0, rawAccel: Int = 0, rawGyro: Int = 0, rawSensor: Int = 0, val sensorOne: Int = 0,
              val sensorTwo: Int = 0,
              val sensorThree: Int = 0, val sensorFour: Int = 0,
              sensorFive: Int = 0, sensorSix: Int = 0,
              sensorSeven: Int = 0, sensorEight: Int = 0,
              sensorNine: Int = 0,
              val sensorTen: Int = 0, val sensorEleven: Int = 0,
              typeString: String = "", val blePacketType: RepDataType = RepDataType.UNKNOWN,
              val mac: String = "", val serialNumber: String = "")
