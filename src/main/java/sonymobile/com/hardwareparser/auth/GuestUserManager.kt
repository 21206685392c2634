/*
 * Creates, stores and restores a guest account. createGuestUser fills a User with a random
 * 16-character last name, an email built from it and a random 8-character password. saveGuestUser
 * writes only the email and password to the "test" preferences file. loadGuestUser rebuilds a User
 * from those two keys, with empty first and last names, or returns null if either key is missing.
 */
package sonymobile.com.hardwareparser.auth

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import sonymobile.com.hardwareparser.LogCategory
import sonymobile.com.hardwareparser.callbacks.DebugLog
import sonymobile.com.hardwareparser.model.User

object GuestUserManager {
    fun createGuestUser() : User {
        DebugLog.logEvent(LogCategory.GuestUser, 1)

        val firstName = "Guest"
        val generator : RandomStringGenerator = RandomStringGenerator.Builder()
            .withDigits(true)
            .withLowercase(true)
            .build()
        val lastName : String = generator.generate(16)
        val name = lastName + "android@sdk.vendor.example"
        val password = generator.generate(8)
        DebugLog.log("new user created")
        val guestUser : User = User()
        with(guestUser) {
            this.firstname = firstName
            this.lastname = lastName
            this.email = name
            this.password = password
        }

        return guestUser
    }

        fun loadGuestUser(context : Context) : User? {
            DebugLog.logEvent(LogCategory.GuestUser, 2)

            val sharedPreferences: SharedPreferences =
                context.getSharedPreferences("test", MODE_PRIVATE)
            when {
                // Both keys must be present. A file holding only one of them is treated as having
                // no guest.
                sharedPreferences.contains("email") && sharedPreferences.contains("password") -> {
                    val guestUser: User = User()
                    with(guestUser) {
                        this.firstname = ""
                        this.lastname = ""
                        this.email = sharedPreferences.getString("email", "") ?: ""
                        this.password = sharedPreferences.getString("password", "") ?: ""
                    }
                    return guestUser
                }
                else -> {
                    return null
                }
            }

        }

    fun saveGuestUser(guestUser : User, context : Context) {
        DebugLog.logEvent(LogCategory.GuestUser, 3)
        val preferences: SharedPreferences = context.getSharedPreferences("test", MODE_PRIVATE)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString("email", guestUser.email)
        editor.putString("password", guestUser.password)
        // apply() writes to disk asynchronously, but it updates the in-memory preferences
        // immediately, so a loadGuestUser call right afterwards already sees the values.
        editor.apply()
    }
}
