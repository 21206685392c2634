package de.lorletec.api.job.base

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.extensions.showShortToast
import app.extensions.toContext
import kotlinx.coroutines.launch

abstract class CoroutineUiJob<RESULT>(lifecycleOwner: LifecycleOwner) :
    CoroutineJob<RESULT>(lifecycleOwner) {

    private fun showMessage(message: String) {
        showShortToast(lifecycleOwner.toContext(), message)
    }

    override fun onErrorShown(isUiThread: Boolean, t: Throwable, message: String) {
        // On the UI thread only the message is shown; jobEndCallback is invoked only on the
        // background path, after the switch to the lifecycle scope.
        if (isUiThread) {
            showMessage(message)
        } else {
            // switch to the lifecycle scope; skipped once the job is destroyed
            lifecycleOwner.lifecycleScope.launch {
                if (isGone) return@launch
                jobEndCallback?.invoke()
                showMessage(message)
            }
        }
    }
}
