// Stand-in for the rep parser SDK's CookieJarHolder: the one cookie jar of its server session and socket.
package sonymobile.com.hardwareparser.auth

import com.franmontiel.persistentcookiejar.ClearableCookieJar
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import sonymobile.com.hardwareparser.CurrentMachineHolder

object CookieJarHolder {
    val cookieJar: ClearableCookieJar by lazy { PersistentCookieJar(CurrentMachineHolder.context) }
}
