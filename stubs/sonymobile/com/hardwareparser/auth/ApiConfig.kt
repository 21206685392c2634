// Stand-in for the rep parser SDK's ApiConfig: where its server is. The machine maker's server cannot be had, so a setting points at this machine.
package sonymobile.com.hardwareparser.auth

object ApiConfig {
    var baseUrl: String = System.getProperty("hardwareparser.baseUrl", "http://localhost:8080/api/")
    var socketUrl: String = System.getProperty("hardwareparser.socketUrl", "http://localhost:8080")

    /** The asset of the server's certificate to trust; none here. */
    fun getCertificateName(): String = ""
}
