// Stand-in for the rep parser SDK's ApiKeyProvider: the key that the app was set up with.
package sonymobile.com.hardwareparser.auth

import sonymobile.com.hardwareparser.CurrentMachineHolder

object ApiKeyProvider {

    fun getApiKey(): String = CurrentMachineHolder.clientSecret
}
