package de.lorletec.ui.auth

/**
 * A command from the login host to its dialogs: code 1 means the request is done, code 2 that it
 * failed and the dialog should stop loading.
 */
class AuthCommand(val code: Int)
