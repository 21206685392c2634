/*
 * Gives every screen a shared base: dependency injection and content setup in onCreate, snackbars,
 * dialogs, login and logout handling, invitation prompts and screen tracking. onCreate injects the
 * fields, then initScreen sets the content from a layout id or from a view binding and calls
 * onPostViewCreated. EventBus handlers on the main thread turn invitation results, beacon events,
 * result messages and server password changes into snackbars, dialogs or a logout. Snackbar
 * builders share one layout recipe: attach to getSnackbarParent, add margins on the left, right
 * and bottom, and use the alert background. Login and verification state are read from
 * PreferenceStore and the profile in AppConfig, with cached copies kept in this instance.
 */
package de.lorletec.ui.base

import analytics.AnalyticsHelper
import analytics.ScreenNames
import app.config.ActivityLauncher
import app.contract.AppConfig
import app.contract.ChainBuilder
import app.contract.ThemeView
import app.contract.VoidCallback
import org.greenrobot.eventbus.Subscribe
import app.extensions.createFragmentByName
import app.injection.AdapterBinder
import app.prefs.PreferenceStore
import app.util.AndroidUtils
import app.util.CloudinaryUrls
import app.util.ViewBindingFactory
import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.Snackbar.SnackbarLayout
import de.lorletec.BaseApp
import de.lorletec.LorleTecApp
import de.lorletec.R
import de.lorletec.common.model.ConversationInvitation
import de.lorletec.core.api.service.AuthService
import de.lorletec.core.jobs.auth.LogoutJob
import de.lorletec.core.jobs.conversation.ConversationInvitationJob
import de.lorletec.core.jobs.conversation.LeaveConversationJob
import de.lorletec.core.jobs.event.VoidRequest
import de.lorletec.core.jobs.vacations.VacationInvitationJob
import de.lorletec.ui.auth.RegisterActivity
import de.lorletec.ui.dialog.InformationDialogFragment
import de.lorletec.ui.dialog.WorkoutInvitationDialog
import de.lorletec.ui.messages.VideoChat
import dagger.Lazy
import javax.inject.Inject
import com.birbit.android.jobqueue.Job
import com.birbit.android.jobqueue.JobManager
import com.birbit.android.jobqueue.TagConstraint
import notification.BeaconEvent
import feedback.MessageHolder
import feedback.ResultHolder
import org.greenrobot.eventbus.ThreadMode
import org.joda.time.DateTime
import permissions.dispatcher.PermissionRequest

abstract class BaseActivity<B : ViewBinding> : BindingHolder<B>(), ChainBuilder, AnalyticsHelper.ScreenSource {

    /**
     * Injected in onCreate before super.onCreate; holds the authentication flag, the last
     * authentication time and the logout-started marker.
     */
    @Inject
    lateinit var prefs: PreferenceStore

    /**
     * Dagger Lazy: the AppConfig is resolved on the first get() and then reused.
     */
    @Inject
    lateinit var settingsLazy: Lazy<AppConfig>

    /**
     * The provider may yield null; enqueueJob and cancelJobsByTag then do nothing.
     */
    @Inject
    lateinit var jobManagerLazy: Lazy<JobManager?>

    @Inject
    lateinit var authServiceLazy: Lazy<AuthService?>
    /**
     * Logout progress dialog; built lazily by showProgressDialog and set back to null by
     * dismissProgressDialog, so the next use builds a fresh one.
     */
    @JvmField
    protected var progressDialog: ProgressDialog? = null
    /**
     * When non-null, isLoggedIn returns this value instead of reading prefs.isAuthenticated.
     */
    private var cachedLoggedIn: Boolean? = null
    /**
     * Filled on the first read of isEmailVerified and overwritten by cacheVerifiedStatus; until
     * then it stays null.
     */
    private var cachedVerified: Boolean? = null

    /**
     * View Binding - parameterized binding.
     */
    // The field `binding` is BindingHolder's (Java), so screens may declare their own typed binding.
    private var snackbar: Snackbar? = null
    /**
     * Default answer of shouldCheckNetwork; a screen can clear it to skip the no-network dialog in
     * onStart.
     */
    @JvmField
    protected var showNoNetworkDialog: Boolean = true

    /**
     * Set by screens whose content is a single fragment, before super.onCreate.
     */
    protected var fragmentOnly: Boolean = false

    /**
     * Each access goes through the Lazy, so the first use triggers creation of AppConfig.
     */
    protected val config: AppConfig
        get() = settingsLazy.get()

    /**
     * Theme/session view taken from the current AppConfig on every access.
     */
    protected val configuration: ThemeView
        get() = config.getSession()

    protected open val layoutResId: Int
        /**
         * override to return valid resource identifier, e. g.
         * ```
         * R.layout.my_layout
         * ```
         * If not overridden, the content is set up via view binding in [setupViewBinding].
         *
         * @return a R.layout resource identifier or -1 if not implemented or view binding used.
         */
        get() = -1

    /**
     * Creates the binding for this screen and stores it in [binding].
     * @param layoutInflater the layout inflater
     * @return the binding
     */
    @Suppress("UNCHECKED_CAST")
    protected open fun createBinding(layoutInflater: LayoutInflater): B {
        // Inflates the binding class resolved from this screen's runtime class; the result is
        // stored in the inherited binding field before it is returned.
        val bi = ViewBindingFactory.createBinding(javaClass, layoutInflater)
        binding = bi as B
        return binding
    }

    fun showDialogFragment(
        clz: Class<out DialogFragment>,
        title: String?,
        message: String?,
        showProgress: Boolean,
        showOk: Boolean,
        icon: Int,
        closeDelayMs: Long
    ) {
        // The class name serves as both the fragment tag and the name passed to
        // createFragmentByName, so one instance per dialog class can be found again.
        val tag = clz.getName()
        val fm = supportFragmentManager
        var df = fm.findFragmentByTag(tag) as DialogFragment?
        if (df != null) {
            // An open dialog of the same class is dismissed first, so showing it again replaces it
            // rather than stacking a second copy.
            df.dismiss()
        }

        df = createFragmentByName(tag) as DialogFragment

        // The receiving dialog reads these keys; for example, onWorkoutBeaconPopup passes the
        // beacon id as KEY_TITLE, no message, showOk true, icon 0 and close delay 0.
        val args = Bundle()
        args.putString("KEY_TITLE", title)
        args.putString("KEY_MESSAGE", message)
        args.putBoolean("KEY_PROGRESS", showProgress)
        args.putBoolean("KEY_OK", showOk)
        args.putInt("KEY_ICON", icon)
        args.putLong("KEY_CLOSE_DELAY", closeDelayMs)

        df.setArguments(args)

        df.show(fm, tag)
    }

    protected val isEmailVerified: Boolean
        get() {
            // Only the first read goes to the profile; later reads return the cached value until
            // cacheVerifiedStatus refreshes it.
            if (cachedVerified == null) {
                cachedVerified = config.getProfileInfo().isVerified()
            }
            return cachedVerified!!
        }

    override fun isScreenNameFromExtras(): Boolean {
        return ScreenNames.defaultIsScreenNameFromExtras(this)
    }

    override fun shouldTrackScreen(): Boolean {
        return ScreenNames.defaultShouldTrackScreen(this)
    }

    /**
     * Uses the same default as getScreenClass, so both report the same string unless a screen
     * overrides one of them.
     */
    override fun getScreenName(): String? {
        // derived classes can still override this method if this
        // does not suffice
        return ScreenNames.defaultScreenClass(this)
    }

    override fun getScreenClass(): String? {
        // derived classes can still override this method if this
        // does not suffice
        return ScreenNames.defaultScreenClass(this)
    }

    protected open fun showErrorToast() {
        Toast.makeText(this, R.string.txt_error_request, Toast.LENGTH_SHORT).show()
    }

    protected open fun onBeforeContentSet() {
    }

    /**
     * Shows this screen's progress indicator; screens with one override this and [hideProgress].
     */
    open fun showProgress() {
    }

    open fun hideProgress() {
    }

    /**
     * The view that holds this screen's fragments, for screens that host them.
     */
    protected open fun getFragmentContainer(): ViewGroup? = null

    /**
     * Whether onStart warns about a missing network connection.
     */
    open fun shouldCheckNetwork(): Boolean = showNoNetworkDialog

    /**
     * True for a screen that sets up its own toolbar (ImportActivity). This base installs no
     * default toolbar, so the answer changes nothing here.
     */
    open fun hasCustomToolbar(): Boolean = false

    protected open fun onPostViewCreated() {
    }

    /**
     * Re-reads the verification flag from the profile, so isEmailVerified reflects a change made
     * after its first read.
     */
    protected open fun cacheVerifiedStatus() {
        cachedVerified = config.getProfileInfo().isVerified()
    }

    protected fun enqueueJob(job: Job?) {
        // With no JobManager available, the job is dropped without notice.
        val queue = jobManagerLazy.get() ?: return
        queue.addJobInBackground(job)
    }

    /**
     * Opens the login and registration host. [finishActivity] closes this screen too; [clearTask]
     * starts the host as the root of a new task, as LorleTecApp.startRegistration does, otherwise
     * on top of this screen.
     */
    protected fun startLogin(finishActivity: Boolean, clearTask: Boolean) {
        if (clearTask) {
            LorleTecApp.startRegistration(this)
        } else {
            startActivity(Intent(this, RegisterActivity::class.java))
        }
        if (finishActivity) {
            finish()
        }
    }

    protected fun cancelJobsByTag(eventId: String) {
        val queue = jobManagerLazy.get() ?: return
        // Cancels, in the background, every job that carries the given id as any of its tags.
        queue.cancelJobsInBackground(null, TagConstraint.ANY, eventId)
    }

    protected fun isSessionExpired(): Boolean {
        // Compares elapsed milliseconds against one hour; for example, a last authentication 90
        // minutes ago gives 5,400,000 > 3,600,000, so the session counts as expired, while exactly
        // 3,600,000 does not.
        return DateTime.now().getMillis() - prefs.lastAuthTime > ONE_HOUR
    }

    protected open fun initScreen() {
        // Content must exist before onPostViewCreated, which a screen may use to access its views.
        this.setupContent()

        onPostViewCreated()

        // Reads the login state once after the content is set; the value is not kept.
        isLoggedIn
    }

    protected open fun setupContent() {
        val layout = this.layoutResId
        // Only positive ids count as layouts; the default -1, like 0, falls through to view
        // binding.
        if (layout > 0)
            setContentView(layout)
        else
            setupViewBinding()
    }

    /**
     * Sets the content from the binding created by [createBinding].
     */
    protected open fun setupViewBinding() {
        val li = getLayoutInflater()
        // createBinding already stores the binding; assigning it again here keeps the field set
        // even when an override only returns it.
        this.binding = createBinding(li)
        setContentView(binding.root)
    }

    /**
     * Shows the snackbar built by showSnackbarRes, then clears it, so a second show() does
     * nothing. setSnackbarAction and setSnackbarActionColor only take effect between showSnackbarRes
     * and show().
     */
    override fun show() {
        // When showSnackbarRes found no parent, snackbar is null and nothing is shown.
        if (snackbar != null) {
            snackbar!!.show()
        }
        snackbar = null
    }

    override fun setSnackbarAction(resId: Int, callback: VoidCallback?): BaseActivity<B> {
        if (snackbar != null) {
            // The callback may be null; the click then only triggers the Snackbar's own dismissal.
            snackbar!!.setAction(resId) { v: View? -> if (callback != null) callback.onSuccess() }
        }
        return this
    }

    override fun setSnackbarActionColor(`val`: Int): BaseActivity<B> {
        if (snackbar != null) snackbar!!.setActionTextColor(`val`)
        return this
    }

    @SuppressLint("RestrictedApi")
    override fun showSnackbarRes(resId: Int, duration: Int): BaseActivity<B>? {
        val root = getSnackbarParent()
        if (root == null)
            return null

        snackbar = Snackbar.make(root, resId, duration)
        val layout = snackbar!!.view as SnackbarLayout
        val lp = layout.getLayoutParams() as ViewGroup.MarginLayoutParams
        // 8 dp, converted to pixels, is added to the existing left, right and bottom margins; the
        // top margin stays unchanged.
        val margin = AndroidUtils.dpToPixels(getResources(), 8)
        lp.setMargins(
            lp.leftMargin + margin, lp.topMargin, lp.rightMargin + margin,
            lp.bottomMargin + margin
        )
        layout.setLayoutParams(lp)
        layout.setBackgroundResource(R.drawable.bg_alert)

        return this
    }


    protected fun showStringSnackbar(resId: Int, withRetry: Boolean) {
        val title = getString(resId)
        showSnackbar(title, withRetry)
    }

    /**
     * Show a Material Design snackbar.
     *
     * @param titleStr
     * the title to show
     * @param withRetry
     * if true, a button to retry will be shown
     * @param highlighted
     * if true, the title is shown in red
     */
    @SuppressLint("RestrictedApi")
    protected fun showSnackbar(titleStr: String, withRetry: Boolean = false, highlighted: Boolean = false) {
        val root = getSnackbarParent()
        if (root == null)
            return

        // Created with empty text because the default views are removed below and replaced by the
        // custom content layout.
        val snackbar = Snackbar.make(root, "", Snackbar.LENGTH_LONG)
        snackbar.setTextColor(ContextCompat.getColor(this, R.color.white))
        val layout = snackbar.view as SnackbarLayout
        layout.removeAllViews()

        val lp = layout.getLayoutParams() as ViewGroup.MarginLayoutParams
        val margin = AndroidUtils.dpToPixels(getResources(), 8)
        lp.setMargins(
            lp.leftMargin + margin, lp.topMargin, lp.rightMargin + margin,
            lp.bottomMargin + margin
        )
        layout.setLayoutParams(lp)
        layout.setBackgroundResource(R.drawable.bg_alert)

        // Inflating with the snackbar layout as parent attaches the custom content to it, and v is
        // that parent.
        val v = layoutInflater.inflate(R.layout.mdtp_snackbar_content_layout, layout)
        val title = v.findViewById<TextView>(R.id.snackbar_title)
        title.text = titleStr

        if (highlighted)
            // highlight the message
            title.setTextColor(ContextCompat.getColor(this, R.color.red))

        // The retry button dismisses the snackbar and starts refreshAuth with cookies cleared on
        // all devices; without retry, a tap anywhere on the content just dismisses it.
        if (withRetry) {
            val button = v.findViewById<TextView>(R.id.snackbar_button_retry)
            button.visibility = View.VISIBLE
            button.setOnClickListener({ v1: View -> onSnackbarRetry(snackbar, this, v1) })
        } else
            v.setOnClickListener({ v2: View -> onSnackbarTitleClick(snackbar, v2) })

        snackbar.show()
    }

    @SuppressLint("RestrictedApi")
    protected fun showLoginResult(resultMessage: String, isError: Boolean = false) {
        val root = getSnackbarParent()
        if (root == null)
            return

        val snackbar = Snackbar.make(root, "", Snackbar.LENGTH_LONG)
        snackbar.setTextColor(ContextCompat.getColor(this, R.color.white))
        val layout = snackbar.view as SnackbarLayout
        layout.removeAllViews()

        val lp = layout.getLayoutParams() as ViewGroup.MarginLayoutParams
        // Uses a wider 32 dp inset than the other snackbars.
        val margin = AndroidUtils.dpToPixels(getResources(), 32)
        lp.setMargins(
            lp.leftMargin + margin, lp.topMargin, lp.rightMargin + margin,
            lp.bottomMargin + margin
        )
        layout.setLayoutParams(lp)
        layout.setBackgroundResource(2131231594)

        val v = layoutInflater.inflate(2131558861, layout)
        val message = v.findViewById<TextView>(2131363673)
        message.text = resultMessage

        if (isError)
            message.setTextColor(ContextCompat.getColor(this, R.color.red))

        v.setOnClickListener({ v2: View -> onSnackbarDismissClick(snackbar, v2) })

        // Errors stay up for LENGTH_LONG; a success message uses a custom 1000 ms duration.
        if (isError)
            snackbar.setDuration(Snackbar.LENGTH_LONG).show()
        else
            snackbar.setDuration(1000).show()
    }

    /**
     * Returns the view to attach the snackbar to: the first child of the content view, or null if
     * there is none. Override this method to attach snackbars to another view.
     *
     * @return the view to attach the snackbar to
     */
    protected open fun getSnackbarParent(): ViewGroup? {
        // Snackbars attach to the first child of the window content, so the screen's root view
        // must be a ViewGroup for the cast to hold; an empty content view yields null and no
        // snackbar.
        val root: ViewGroup? = this.findViewById<View>(android.R.id.content) as ViewGroup?
        return if (root != null && root.getChildCount() > 0) root.getChildAt(0) as ViewGroup else null
    }

    private fun showProgressDialog() {
        // No dialog is shown on a screen that is already finishing.
        if (isFinishing()) return

        if (progressDialog == null) {
            progressDialog = ProgressDialog(this)
            progressDialog!!.setTitle(R.string.txt_logging_out)
            progressDialog!!.setMessage(getString(R.string.txt_please_wait))
            progressDialog!!.setIndeterminate(true)
            // Not cancelable, so the user cannot leave it open while logout runs; it is removed by
            // dismissProgressDialog, including in onStart.
            progressDialog!!.setCancelable(false)
        }

        progressDialog!!.show()
    }

    private fun dismissProgressDialog() {
        if (progressDialog != null) {
            // Any exception from dismiss is ignored, and the reference is cleared in every case.
            try {
                progressDialog!!.dismiss()
            } catch (t: Throwable) {
            }

            progressDialog = null
        }
    }

    val isLoggedIn: Boolean
        get() = if (cachedLoggedIn != null) cachedLoggedIn!! else prefs.isAuthenticated

    val needsVerification: Boolean
        get() = isLoggedIn && !isEmailVerified

    fun refreshAuth(clearCookies: Boolean, logoffAllDevices: Boolean) {
        // The logout-started marker is written before anything else, including the dialog and the
        // job.
        prefs.setLogoutStarted()

        // The progress dialog appears only when prefs still show an authenticated user; otherwise
        // a leftover dialog is closed.
        if (prefs.isAuthenticated) this.showProgressDialog()
        else dismissProgressDialog()

        // The block passed to the logout job closes the progress dialog and opens the registration
        // host.
        LogoutJob(clearCookies, logoffAllDevices, this).run {
            dismissProgressDialog()

            LorleTecApp.startRegistration(this)
        }
    }

    fun checkAuthenticated(): Boolean = notifyNotAuthenticated(true)

    /**
     * Despite the name, returns true when the user may go on: logged in and, if checkVerified is
     * set, verified. A logged-out user gets a snackbar with retry, which starts refreshAuth; an
     * unverified user gets a plain one.
     */
    fun notifyNotAuthenticated(checkVerified: Boolean = true): Boolean {
        if (!isLoggedIn) {
            showStringSnackbar(R.string.txt_login_needed, true)
            return false
        }

        if (checkVerified && !isEmailVerified) {
            showStringSnackbar(R.string.txt_unverified_account, false)
            return false
        }

        return true
    }

    // only invitations of type 0 offer actions
    protected open fun createInvitationActions(conversationType: Int): TextCallback? {
        // For type 0, decline enqueues a job that leaves the conversation and accept opens a video
        // chat for the conversation id; for any other type no callback exists, so both buttons
        // only dismiss.
        return if (conversationType == 0) object : TextCallback {
            override fun onDeclined(conversationId: String) {
                enqueueJob(LeaveConversationJob(conversationId))
            }

            override fun onAccepted(conversationId: String) {
                VideoChat.startWithTargetId(this@BaseActivity, conversationId)
            }
        } else null
    }

    @SuppressLint("RestrictedApi")
    private fun showInvitationSnackbar(invitation: ConversationInvitation?) {
        if (invitation == null) return

        val root = getSnackbarParent()
        if (root == null) return

        // LENGTH_INDEFINITE keeps the invitation visible until the user accepts or declines.
        val snackbar = Snackbar.make(root, "", Snackbar.LENGTH_INDEFINITE)
        val layout = snackbar.view as SnackbarLayout
        layout.removeAllViews()

        val lp = layout.getLayoutParams() as ViewGroup.MarginLayoutParams
        val margin = AndroidUtils.dpToPixels(getResources(), 8)
        lp.setMargins(
            lp.leftMargin + margin, lp.topMargin, lp.rightMargin + margin,
            lp.bottomMargin + margin
        )
        layout.setBackgroundResource(R.drawable.bg_alert)

        val root2 = layoutInflater.inflate(
            R.layout.mdtp_snackbar_content_layout_invitation,
            layout
        )
        val title = root2.findViewById<TextView>(R.id.snackbar_title)

        // Title order: a non-empty titleSpan is used as is; otherwise the localized invitation
        // text followed by the title in bold, or by the initiator in bold when the title is null
        // or empty.
        if (invitation.titleSpan != null && invitation.titleSpan.length > 0) {
            title.setText(invitation.titleSpan)
        } else if (invitation.title == null || invitation.title.length == 0) {
            title.setText(Html.fromHtml(getString(R.string.txt_invitation_to_details) + ": <b>" + invitation.initiator + "</b>"))
        } else {
            title.setText(Html.fromHtml(getString(R.string.txt_invitation_to_details) + ": <b>" + invitation.title + "</b>"))
        }
        val accept = root2.findViewById<TextView>(R.id.snackbar_button_accept)
        val dismiss = root2.findViewById<TextView>(R.id.snackbar_button_dismiss)

        val imageView = root2.findViewById<ImageView>(R.id.snackbar_image)
        // With no image URL but a Cloudinary id, a URL for a 64 dp by 64 dp image is built and
        // stored back into the invitation object.
        if (invitation.imageUrl == null || invitation.imageUrl.length == 0) {
            if (invitation.cloudinary_id != null && invitation.cloudinary_id.length > 0) {
                val dp64 = AndroidUtils.dpToPixels(this, 64)
                invitation.imageUrl = CloudinaryUrls.buildImageUrl(
                    invitation.cloudinary_name,
                    invitation.cloudinary_id,
                    invitation.width,
                    invitation.height,
                    dp64,
                    dp64
                )
            }
        }

        // Without an image the view is hidden and the body is placed below the title, so the
        // layout does not keep space for the picture.
        if (invitation.imageUrl == null || invitation.imageUrl.length == 0) {
            imageView.visibility = View.GONE
            val bodyView = root2.findViewById<View>(R.id.snackbar_body)
            val bodyParams = bodyView.getLayoutParams() as RelativeLayout.LayoutParams
            bodyParams.addRule(RelativeLayout.BELOW, R.id.snackbar_title)
        } else {
            Glide.with(this).load(invitation.imageUrl).into(imageView)
        }

        // Both buttons look up the actions again through createInvitationActions, so a screen's
        // override decides what accept and decline do.
        accept.setOnClickListener { v: View? -> acceptInvitation(this, invitation, snackbar, v) }

        dismiss.setOnClickListener { v: View? -> declineInvitation(this, invitation, snackbar, v) }

        snackbar.show()
    }

    protected fun hideKeyboard() {
        AndroidUtils.hideKeyboard(this)
    }

    /**
     * Positive button lets the permission request proceed; negative cancels it.
     */
    protected fun showPermissionRationale(permissionRequest: PermissionRequest, message: String?) {
        AlertDialog.Builder(this, 2132017544).setMessage(message)
            .setPositiveButton(2131951901) { d: DialogInterface, which: Int -> onPermissionConfirm(permissionRequest, d, which) }
            .setNegativeButton(2131951902) { d: DialogInterface, which: Int -> onPermissionCancel(permissionRequest, d, which) }
            .show()
    }

    override fun attachBaseContext(base: Context) {
        // Every screen's context is wrapped by BaseApp before the activity uses it.
        super.attachBaseContext(BaseApp.wrapContext(base))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHideDialog(result: MessageHolder) {
        ActivityLauncher.showVisionResultDialog(getSupportFragmentManager(), result.message)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPasswordChangedOnServerEvent(event: VoidRequest?) {
        // Keeps cookies but logs off all devices, then returns to the registration host.
        this.refreshAuth(false, true)
    }

    /**
     * Shows the workout invitation dialog for a beacon event.
     * @param beaconEvent the incoming event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWorkoutBeaconPopup(beaconEvent: BeaconEvent) {
        showDialogFragment(
            WorkoutInvitationDialog::class.java,
            beaconEvent.beaconId, null, false, true, 0, 0
        )
    }

    /**
     * A failed result is ignored, and a null value makes showInvitationSnackbar return without
     * showing anything.
     */
    fun handleInvitationEvent(requestResult: ResultHolder<ConversationInvitation?>) {
        // Failed results are not shown.
        if (requestResult.hasFailed) return

        showInvitationSnackbar(requestResult.value)
    }

    /**
     * Shows a dialog when there is no network connection and dismisses a pending progress dialog.
     */
    override fun onStart() {
        super.onStart()
        // Checked on every start, not only on creation, so returning to a screen without a
        // connection shows the dialog again.
        if (this.shouldCheckNetwork() && !AndroidUtils.isNetworkConnected(this)) {
            InformationDialogFragment.showInformation(
                supportFragmentManager, R.string.txt_no_internet_title,
                R.string.txt_no_internet_description
            )
        }
        // Clears a progress dialog left over from a logout that began before the screen went to
        // the background.
        dismissProgressDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onConversationInvitation(result: ConversationInvitationJob.ConversationInvitationRequest) {
        handleInvitationEvent(result)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVacationInviteEvent(result: VacationInvitationJob.VacationInvitationResult) {
        handleInvitationEvent(result)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home/up button closes this screen instead of navigating up the hierarchy.
        if (item.getItemId() == android.R.id.home) {
            finish()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection happens before super.onCreate so the injected fields are ready for code
        // running during creation; a screen already finishing skips it.
        if (!isFinishing()) AdapterBinder.inject(this)

        super.onCreate(savedInstanceState)

        // A screen that called finish() during super.onCreate gets no content setup.
        if (isFinishing()) return

        this.initScreen()
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on each resume, using the ScreenSource answers above.
        AnalyticsHelper.trackScreen(this)
    }

    companion object {
        /**
         * One hour in milliseconds: 60 × 60 × 1000 = 3,600,000.
         */
        private const val ONE_HOUR = 60L * 60 * 1000

        private fun acceptInvitation(activity: BaseActivity<*>, invitation: ConversationInvitation, p: Snackbar, v: View?) {
            val cb = activity.createInvitationActions(invitation.type)
            if (cb != null) cb.onAccepted(invitation.id)

            p.dismiss()
        }

        private fun declineInvitation(activity: BaseActivity<*>, invitation: ConversationInvitation, p: Snackbar, v: View?) {
            val cb = activity.createInvitationActions(invitation.type)
            if (cb != null) cb.onDeclined(invitation.id)

            p.dismiss()
        }

        private fun onPermissionConfirm(permissionRequest: PermissionRequest, d: DialogInterface?, which: Int) {
            permissionRequest.proceed()
        }

        private fun onPermissionCancel(permissionRequest: PermissionRequest, d: DialogInterface?, which: Int) {
            permissionRequest.cancel()
        }

        /**
         * The retry action dismisses the snackbar and then logs out, clearing cookies on all
         * devices, before the registration host starts.
         */
        private fun onSnackbarRetry(p: Snackbar, activity: BaseActivity<*>, v: View) {
            p.dismiss()
            activity.refreshAuth(true, true)
        }

        private fun onSnackbarTitleClick(p: Snackbar, v: View) {
            p.dismiss()
        }

        private fun onSnackbarDismissClick(p: Snackbar, v: View) {
            p.dismiss()
        }
    }
}
