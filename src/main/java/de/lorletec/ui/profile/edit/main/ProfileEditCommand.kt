/*
 * Bundles a profile field with a silent flag and an optional message.
 */
package de.lorletec.ui.profile.edit.main

import app.profile.field.ProfileField

class ProfileEditCommand(
    val command: ProfileField,
    val silent: Boolean,
    val message: String? = null
)
