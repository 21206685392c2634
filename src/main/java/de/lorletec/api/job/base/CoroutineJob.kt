/*
 * Runs one piece of background work on Dispatchers.IO and hands its result back to the main thread
 * through the owner's lifecycleScope, skipping delivery once the job is cancelled or the owner is
 * gone. Callers chain the with* setters on the main thread, then call one of run, runPaged or
 * runNotUi. Each launches a lazily started coroutine that may wait in tryToDelay, calls the
 * subclass's execute and then delivers. Any failure goes to one CoroutineExceptionHandler, which
 * builds a message and calls errorCallback, then on the main thread jobEndCallback,
 * uiErrorCallback and onErrorShown.
 */
package de.lorletec.api.job.base

import android.app.Activity
import android.content.Context
import android.util.Log
import androidx.annotation.MainThread
import androidx.annotation.StringRes
import androidx.annotation.WorkerThread
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import de.lorletec.R
import app.contract.ApiExceptionHandler
import app.prefs.PreferenceStore
import de.lorletec.api.ApiException
import app.injection.AdapterBinder
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.model2.Dimensions
import app.api.response.ApiResponse

/**
 *
 * Work with UI from background thread is not allowed.
 */
abstract class CoroutineJob<RESULT>(
    val lifecycleOwner: LifecycleOwner
) {
    /**
     * DEBUG is a constant false, so isDebug and every debug log in this class stay off.
     */
    companion object {
        private val DEBUG = false

        val isDebug get() = DEBUG
    }

    @Inject
    lateinit var prefs: PreferenceStore

    @Inject
    lateinit var auth: ApiExceptionHandler

    /**
     * Runs at construction, before any setter or run call, so prefs and auth are read only after
     * this; reading a lateinit field that was never set throws
     * UninitializedPropertyAccessException.
     */
    init {
        AdapterBinder.bind(this, lifecycleOwner)
    }

    /**
     * When true, each run variant waits three seconds before execute and drops the work if the
     * user is no longer logged in.
     */
    protected var delayEnabled: Boolean = false
        private set
    protected var retryCount = 0
        private set

    /**
     * Holds only the most recently launched coroutine; each run or runNet call overwrites it, so
     * cancelJob and isCancelled act on the latest one only.
     */
    private var job: Job? = null

    private var uiErrorCallback: ((Throwable, String) -> Unit)? = null
    private var errorCallback: ((Throwable, String) -> Unit)? = null
    protected var jobEndCallback: (() -> Unit)? = null
        private set

    /**
     * Created on the first failure in callApi, so it stays null while no call has failed.
     */
    private var errors: MutableList<Throwable>? = null

    protected var imageSize: Dimensions? = null
        private set

    /**
     * Handed back as the second argument of runPaged's callback, read at delivery time, so a later
     * withMode call before delivery changes it.
     */
    protected var mode: Int = 1
        private set

    /**
     * Before any run call job is null and this does nothing; after it, isCancelled turns true, so
     * pending deliveries are dropped.
     */
    fun cancelJob() {
        job?.cancel()
    }

    @MainThread
    fun withDelay(value: Boolean = true): CoroutineJob<RESULT> {
        this.delayEnabled = value
        return this
    }

    @MainThread
    fun withMode(value: Int): CoroutineJob<RESULT> {
        this.mode = value
        return this
    }

    /**
     * Page size of a paged load; 0 unless withLimit sets another value.
     */
    protected var limit: Int = 0
        private set

    @MainThread
    fun withLimit(value: Int): CoroutineJob<RESULT> {
        this.limit = value
        return this
    }

    @MainThread
    fun withImageSize(value: Dimensions): CoroutineJob<RESULT> {
        this.imageSize = value
        return this
    }

    /**
     * Callback is called on the UI after [errorCallback] and [jobEndCallback], before [onErrorShown]
     */
    @MainThread
    fun withUiErrorCallback(callback: (Throwable, String) -> Unit): CoroutineJob<RESULT> {
        this.uiErrorCallback = callback
        return this
    }

    /**
     * Callback is called before [uiErrorCallback] & [onErrorShown]
     */
    @MainThread
    fun withErrorCallback(callback: (Throwable, String) -> Unit): CoroutineJob<RESULT> {
        this.errorCallback = callback
        return this
    }

    /**
     * Called on the UI when the work is done, and on error before [uiErrorCallback]
     */
    @MainThread
    fun withJobEndCallback(callback: () -> Unit): CoroutineJob<RESULT> {
        this.jobEndCallback = callback
        return this
    }

    @MainThread
    fun withRetryCount(value: Int): CoroutineJob<RESULT> {
        this.retryCount = value
        return this
    }

    @MainThread
    fun run(): CoroutineJob<RESULT> {
        // A fresh scope per call, not bound to the owner's lifecycle, so only cancelJob stops the
        // work.
        val scope = CoroutineScope(Dispatchers.IO)
        // CoroutineExceptionHandler affects a whole coroutine even if it is in [launch(Dispatchers.IO)]
        val exceptionHandler = createExceptionHandler()

        // LAZY start with start() after the assignment ensures the body never runs while job still
        // holds null or an older job, which isCancelled would misread.
        job = scope.launch(exceptionHandler, CoroutineStart.LAZY) {
            // A false result means logged out, cancelled or gone; returning here skips every
            // callback, jobEndCallback included.
            if (!tryToDelay()) {
                return@launch
            }

            // Do the work in [launch(Dispatchers.IO)] and display the result in [launch(Dispatchers.Main)]
            execute(this)

            // With a null callback, deliverUi only runs jobEndCallback, and only if one was set.
            deliverUi(null)
        }
        job?.start()
        return this
    }

    @MainThread
    fun run(uiCallback: ((RESULT) -> Unit)?): CoroutineJob<RESULT> {
        val scope = CoroutineScope(Dispatchers.IO)
        // CoroutineExceptionHandler affects a whole coroutine even if it is in [launch(Dispatchers.IO)]
        val exceptionHandler = createExceptionHandler()

        job = scope.launch(exceptionHandler, CoroutineStart.LAZY) {
            if (!tryToDelay()) {
                return@launch
            }

            // Do the work in [launch(Dispatchers.IO)] and display the result in [launch(Dispatchers.Main)]
            val result = execute(this)

            // If uiCallback is null deliverUi is never reached, so jobEndCallback is not called
            // either.
            uiCallback?.let {
                deliverUi { it(result) }
            }
        }
        job?.start()
        return this
    }

    @MainThread
    fun runPaged(uiCallback: ((result: RESULT, mode: Int) -> Unit)?): CoroutineJob<RESULT> {
        val scope = CoroutineScope(Dispatchers.IO)
        // CoroutineExceptionHandler affects a whole coroutine even if it is in [launch(Dispatchers.IO)]
        val exceptionHandler = createExceptionHandler()

        job = scope.launch(exceptionHandler, CoroutineStart.LAZY) {
            if (!tryToDelay()) {
                return@launch
            }

            // Do the work in [launch(Dispatchers.IO)] and display the result in [launch(Dispatchers.Main)]
            val result = execute(this)

            uiCallback?.let {
                deliverUi { it(result, mode) }
            }
        }
        job?.start()
        return this
    }

    @WorkerThread
    fun runNotUi(callback: ((RESULT) -> Unit)) {
        val scope = CoroutineScope(Dispatchers.IO)
        // CoroutineExceptionHandler affects a whole coroutine even if it is in [launch(Dispatchers.IO)]
        val exceptionHandler = createExceptionHandler()

        job = scope.launch(exceptionHandler, CoroutineStart.LAZY) {
            if (!tryToDelay()) {
                return@launch
            }

            val result = execute(this)

            if (!isCancelled("runNotUi") && !isGone) {
                callback(result)
            }
        }
        job?.start()
    }

    /**
     * Checks cancellation twice, once on IO before posting and once on the main thread, because
     * the job can be cancelled or the owner removed in between. jobEndCallback always runs before
     * callback.
     */
    private fun deliverUi(callback: (() -> Unit)?) {
        if ((callback != null || jobEndCallback != null) && !isCancelled("runUi")) {
            lifecycleOwner.lifecycleScope.launch {
                if (isCancelled("runUi.Main") || isGone) {
                    return@launch
                }

                jobEndCallback?.invoke()
                callback?.invoke()
            }
        }
    }

    protected fun runNet(function: () -> Unit, callback: () -> Unit) {
        // Overwrites job, so a job started earlier by run can no longer be cancelled through
        // cancelJob.
        job = CoroutineScope(Dispatchers.IO).launch(createExceptionHandler(), CoroutineStart.LAZY) {
            // do the work off the main UI thread
            function()
            // jump back on the main thread for the UI work
            runUi(callback)
        }
        job?.start()
    }

    /**
     * in [function] an api call should be done and [callback] is called after that.
     */
    protected fun <T> runNet(function: () -> T, callback: (T) -> Unit) {
        job = CoroutineScope(Dispatchers.IO).launch(createExceptionHandler(), CoroutineStart.LAZY) {
            // do the work off the main UI thread
            val result = function()
            // jump back on the main thread for the UI work
            runUi(callback, result)
        }
        job?.start()
    }

    protected fun <T> runUi(function: ((T) -> Unit)?, result: T) {
        function?.let {
            deliverUi { it(result) }
        }
    }

    protected fun runUi(function: (() -> Unit)?) {
        function?.let {
            deliverUi { it() }
        }
    }

    @WorkerThread
    protected fun <T> callApi(function: () -> ApiResponse<T>): T? = try {
        function().data
    } catch (e: Throwable) {
        synchronized(this) {
            if (errors == null) {
                errors = arrayListOf()
            }
            errors?.add(e)
        }
        null
    }

    @WorkerThread
    protected suspend fun waitBlocking(deferred: Array<Deferred<Unit>?>) {
        deferred.forEach { it?.await() }
    }

    @MainThread
    protected open fun onErrorShown(showedUi: Boolean, t: Throwable, message: String) {
    }

    private fun createExceptionHandler(): CoroutineExceptionHandler {
        // For example, an ApiException with httpCode 503 yields the SERVER_ERROR text, while
        // another throwable whose localizedMessage is null yields "Unknown error". errorCallback
        // runs on the thread that reported the failure, and if the owner is gone, nothing else
        // runs.
        return CoroutineExceptionHandler { _, e ->
            val msg = (if (e is ApiException) apiErrorMessage(e) else e.localizedMessage)
                ?: "Unknown error"

            errorCallback?.invoke(e, msg)

            if (uiErrorCallback != null) {
                lifecycleOwner.lifecycleScope.launch {
                    if (isDebug) {
                        Log.e("DBG.CoroutineJob", "showErrorUi: ${e.message} $msg", e)
                    }
                    if (isGone) {
                        return@launch
                    }

                    jobEndCallback?.invoke()
                    uiErrorCallback?.invoke(e, msg)
                    onErrorShown(true, e, msg)
                }
            } else {
                // Without uiErrorCallback, onErrorShown runs right away with showedUi false, on
                // the failing thread rather than the main one.
                onErrorShown(false, e, msg)
            }
        }
    }

    @WorkerThread
    abstract suspend fun execute(coroutineScope: CoroutineScope): RESULT

    private suspend fun tryToDelay(): Boolean {
        if (delayEnabled) {
            if (DEBUG) Log.d("DBG.CoroutineJob", "tryToDelay: start")
            // With delay enabled: wait 3000 ms, then if prefs reports logged out, cancel and
            // return false; otherwise continue only if not cancelled and the owner is still
            // present.
            delay(3000L)
            if (DEBUG) Log.d("DBG.CoroutineJob", "tryToDelay: end")
            if (!prefs.isLoggedIn) {
                cancelJob()
                return false
            }
            return !isCancelled("tryToDelay") && !isGone
        }
        return true
    }

    protected val isGone: Boolean
        get() {
            // A fragment counts as gone once it is no longer added and an activity once it is
            // finishing; any other owner is never gone.
            return when (lifecycleOwner) {
                is Fragment -> !lifecycleOwner.isAdded
                is Activity -> lifecycleOwner.isFinishing
                else -> false
            }
        }

    protected fun CoroutineScope.launchAsync(vararg jobs: () -> Unit) {
        // Each function becomes a child coroutine of the given scope. execute does not wait for
        // them, so delivery can run before they finish, and a child's exception cancels the parent
        // and reaches the exception handler.
        jobs.forEach { launch { it() } }
    }

    // region helper

    protected fun resolveString(@StringRes res: Int): String {
        // Once the owner is gone this returns a fixed text instead of touching a detached context.
        if (isGone) {
            return "Unknown context error"
        }

        return when (val ctx = lifecycleOwner) {
            is Activity -> ctx.getString(res)
            is Fragment -> ctx.getString(res)
            is Context -> ctx.getString(res)
            else -> throw IllegalStateException("Unknown context error 2")
        }
    }

    @MainThread
    protected fun resolveContext(): Context {
        return when (val ctx = lifecycleOwner) {
            is Activity -> ctx
            is Fragment -> ctx.requireContext()
            is Context -> ctx
            else -> throw IllegalStateException("Unknown context error 2")
        }
    }

    protected open fun apiErrorMessage(t: ApiException): String? {
        // A 5xx code returns the server error text without calling auth. For other codes, auth
        // handles the error first; extraCode 0 means the exception's own message is used,
        // otherwise extraCode is resolved as a string resource.
        val httpCode = t.error.httpCode
        if (httpCode in 500..599) {
            return resolveString(R.string.SERVER_ERROR)
        }
        auth.handleApiException(t.error.code, t.error.httpCode)
        return if (t.error.extraCode == 0) t.localizedMessage
        else resolveString(t.error.extraCode)
    }

    protected fun isCancelled(tag: String): Boolean {
        // A null job reads as cancelled, so checks made before run assigns a job report true.
        return job?.isCancelled ?: true
    }

    // endregion helper
}
