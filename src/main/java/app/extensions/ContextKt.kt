/*
 * Android helpers that get a Context from a lifecycle owner or a result caller, show short or long
 * toasts, and run work on the main thread while the Activity is not finishing. Toast helpers that
 * take a nullable Context do nothing on null. The Fragment variants use requireContext, so they
 * throw when the fragment is not attached.
 */
package app.extensions

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.activity.result.ActivityResultCaller

internal fun LifecycleOwner.toContext(): Context {
   // A Fragment resolves through requireContext, which throws if it is detached; an owner that is
   // none of the three types throws IllegalStateException.
   return when (this) {
        is Fragment -> requireContext()
        is Activity -> this
        is Context -> this
        else -> throw IllegalStateException("Unknown Context type: $this")
    }
}

internal fun ActivityResultCaller.toContext(): Context {
    // Same resolution rules as the LifecycleOwner overload above.
    return when(this) {
        is Fragment -> requireContext()
        is Activity -> this
        is Context -> this
        else -> throw IllegalStateException("Unknown Context type: $this")
    }
}

/**
 * Both values are evaluated before the call, unlike an inline if expression.
 */
internal fun <T> select(selector: Boolean, ifTrue: T, ifFalse: T): T {
    return if(selector) ifTrue else ifFalse
}

fun showShortToast(context: Context?, message: CharSequence) {
    if(context == null) return
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

fun showShortToast(context: Context?, @StringRes messageId: Int) {
    if(context == null) return
    Toast.makeText(context, messageId, Toast.LENGTH_SHORT).show()
}

fun Fragment.showShortToast(message: CharSequence) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

fun Fragment.showShortToast(@StringRes messageId: Int) {
    Toast.makeText(requireContext(), messageId, Toast.LENGTH_SHORT).show()
}

fun showLongToast(context: Context?, message: CharSequence) {
    if(context == null) return
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

fun showLongToast(context: Context?, @StringRes messageId: Int) {
    if(context == null) return
    Toast.makeText(context, messageId, Toast.LENGTH_LONG).show()
}

fun Fragment.showLongToast(@StringRes messageId: Int) {
    Toast.makeText(requireContext(), messageId, Toast.LENGTH_LONG).show()
}

/**
 * If called on the main thread, executes action immediately.
 * Otherwise, executes [runOnUiThread] on the [Activity].
 * In both cases, the action is executed only if the [Activity] is not finishing.
 */
fun Activity.runOnUiSafely(action: Runnable) {
    if(isFinishing) return
    // On the main thread the action runs synchronously, so its effects are visible before this
    // function returns.
    if(Thread.currentThread() == Looper.getMainLooper().thread) {
        action.run()
    } else {
        runOnUiThread {
            // Checked again because the activity can start finishing between posting and running.
            if(!isFinishing) action.run()
        }
    }
}

/**
 * Post the [action] onto the main thread, executing it only if the [Activity] is not finishing.
 */
fun Activity.postOnUiThread(action: Runnable) {
    if(isFinishing) return
    runOnUiThread {
        if(!isFinishing) action.run()
    }
}
