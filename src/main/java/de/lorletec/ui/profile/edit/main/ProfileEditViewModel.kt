/*
 * Keeps two LiveData channels of ProfileEditCommand, which fragments that share this ViewModel
 * observe. Each post method wraps the field in a new command and sets it, and only the primary
 * channel carries a message. Because both use setValue, callers must be on the main thread.
 */
package de.lorletec.ui.profile.edit.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.profile.field.ProfileField

/**
 * Shared ViewModel that passes profile edit commands to its observers
 */
class ProfileEditViewModel : ViewModel() {

    val primaryCommands = MutableLiveData<ProfileEditCommand>()
    val secondaryCommands = MutableLiveData<ProfileEditCommand>()

    fun postCommand(command: ProfileField, silent: Boolean = false, message: String? = null) {
        primaryCommands.setValue(ProfileEditCommand(command, silent, message))
    }

    fun postSecondaryCommand(command: ProfileField, silent: Boolean = false) {
        secondaryCommands.setValue(ProfileEditCommand(command, silent))
    }

}
