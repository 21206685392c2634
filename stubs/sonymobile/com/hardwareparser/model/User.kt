// Stand-in for the rep parser SDK's User: the guest user of the app on the machine maker's server.
package sonymobile.com.hardwareparser.model

class User {
    var firstname: String? = null
    var lastname: String? = null
    var email: String? = null
    var password: String? = null
}
