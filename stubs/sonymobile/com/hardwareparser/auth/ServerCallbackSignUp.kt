// Stand-in for the rep parser SDK's ServerCallbackSignUp: the outcome of signing a guest user up.
package sonymobile.com.hardwareparser.auth

interface ServerCallbackSignUp {
    fun onSignUpSuccess()

    fun onSignUpError(errorMessage: String)

    fun onAppNotAuthorised()
}
