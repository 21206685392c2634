// Stand-in for the rep parser SDK's ServerCallbackLogIn: the outcome of logging the guest user in.
package sonymobile.com.hardwareparser.auth

interface ServerCallbackLogIn {
    fun onLoginSuccess()

    fun onLoginError(errorMessage: String)

    fun onAppNotAuthorised()

    fun onAppNotAuthorisedRetry()
}
