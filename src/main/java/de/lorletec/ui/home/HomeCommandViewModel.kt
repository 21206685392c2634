package de.lorletec.ui.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

class HomeCommandViewModel : ViewModel() {
    private val activityCommands = MutableLiveData<CommandEvent>()
    private val fragmentCommands = MutableLiveData<CommandEvent>()

    fun observe(lifecycleOwner: LifecycleOwner, observer: Observer<CommandEvent>) {
        // Owners of type ComponentActivity observe activityCommands, and every other owner observes
        // fragmentCommands. postCommand writes only to activityCommands.
        if (lifecycleOwner is ComponentActivity) {
            activityCommands.removeObserver(observer)
            activityCommands.observe(lifecycleOwner, observer)
        } else {
            fragmentCommands.removeObserver(observer)
            fragmentCommands.observe(lifecycleOwner, observer)
        }
    }

    /**
     * Post command to the activity-side observers.
     *
     * @param command the actual command
     * @param force stored on the posted event
     */
    fun postCommand(command: HomeCommand, force: Boolean = true) {
        activityCommands.postValue(CommandEvent(command, force))
    }
}
