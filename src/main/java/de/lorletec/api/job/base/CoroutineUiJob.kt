package de.lorletec.api.job.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import extensions.showShortToast
import extensions.toContext
import kotlinx.coroutines.launch

abstract class CoroutineUiJob<RESULT>(lifecycleOwner: LifecycleOwner) :
    CoroutineJob<RESULT>(lifecycleOwner) {

    private fun showMessage(message: String) {
        showShortToast(lifecycleOwner.toContext(), message)
    }

    override fun onError(isUiThread: Boolean, t: Throwable, message: String) {
        // On the UI thread only the message is shown; errorCallback is invoked only on the
        // background path, after the switch to the lifecycle scope.
        if (isUiThread) {
            showMessage(message)
        } else {
            // switch to the lifecycle scope; skipped once the job is destroyed
            lifecycleOwner.lifecycleScope.launch {
                if (isDestroyed()) return@launch
                errorCallback?.invoke()
                showMessage(message)
            }
        }
    }
}
