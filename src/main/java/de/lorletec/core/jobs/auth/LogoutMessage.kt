/*
 * Picks the logout text: the all-devices string first, then a non-empty custom message, then the
 * default text.
 */
package de.lorletec.core.jobs.auth

import android.content.Context
import de.lorletec.R

class LogoutMessage(private val loggedOutAllDevices: Boolean, private val message: String? = null) {

    fun getMessage(context: Context): String {
        return if (loggedOutAllDevices) context.getString(R.string.you_are_logged_out_all_devices)
        else message?.takeIf { it.isNotEmpty() } ?: context.getString(R.string.you_are_logged_out)
    }

    fun isForAllDevices(): Boolean {
        return loggedOutAllDevices
    }
}
