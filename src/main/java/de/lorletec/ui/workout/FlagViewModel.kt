/*
 * Holds a Boolean LiveData that only setTrue writes. Observers passed to observe are wrapped in
 * BooleanObserverAdapter and then ChangedObserver, so each delivery calls them with true.
 */
package de.lorletec.ui.workout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import kotlin.jvm.internal.FunctionAdapter

class FlagViewModel : ViewModel() {
    private val flag: MutableLiveData<Boolean> = MutableLiveData()

    fun observe(lifecycleOwner: LifecycleOwner, observer: (Boolean) -> Unit) {
        // LiveData calls the observer only while the owner is at least started, and also delivers
        // an already set value right after registering.
        flag.observe(lifecycleOwner, ChangedObserver(BooleanObserverAdapter(observer)))
    }

    fun setTrue() {
        flag.value = true
    }

    private class ChangedObserver(private val function: (Boolean) -> Unit) : Observer<Boolean>, FunctionAdapter {
        override fun onChanged(value: Boolean) = function(value)

        override fun getFunctionDelegate() = function

        /**
         * Two ChangedObservers are equal when their wrapped functions are equal, which LiveData
         * uses when it looks for an observer that is already registered.
         */
        override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }

    // наблюдатель всегда получает true
    private class BooleanObserverAdapter(private val observer: (Boolean) -> Unit) : (Boolean) -> Unit {
        override fun invoke(value: Boolean) = observer(true)
    }
}
