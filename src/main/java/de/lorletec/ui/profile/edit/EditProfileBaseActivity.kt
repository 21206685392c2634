/*
 * Hosts the profile edit screens in one fragment container, keeps the toolbar title in step with
 * the fragment back stack, and lets the user pick and upload a new avatar. onCreate reads the page
 * extra, loads the avatar through Glide and lets subclasses build content. It then registers a
 * back-stack listener and calls notifyBackStackChanged once, so the root list and title are set
 * before onContentReady. Back presses and the toolbar home arrow go first to an Activatable
 * fragment, then to the fragment back stack, then to confirmExit, which refuses while uploads are
 * pending. An avatar upload raises the pending count and the EventBus result handlers lower it
 * again.
 */
package de.lorletec.ui.profile.edit

import adapters2.RecyclerAdapterController
import analytics.AnalyticsHelper
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import app.contract.Checkable
import de.lorletec.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.service.BaseUploadService
import de.lorletec.core.service.ImageUploadService
import de.lorletec.databinding.ActivityEditProfileBinding
import de.lorletec.model.common.Image
import de.lorletec.ui.base.QueuedEventActivity
import de.lorletec.ui.base.BaseImageUploadDialogFragment
import de.lorletec.ui.base.ErrorHandlingActivity
import de.lorletec.ui.base.LoadingHost
import de.lorletec.ui.base.LoadingIndicator
import de.lorletec.ui.base.SimpleTextActivity
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.view.Activatable
import app.api.request2.AvatarRequest
import app.api.request2.EmptyRequest
import app.profile.field.ProfileField
import app.image.ImageUtils
import app.image.ServiceClient
import androidx.appcompat.content.res.AppCompatResources
import com.bumptech.glide.request.RequestOptions
import org.greenrobot.eventbus.ThreadMode
import app.livestreams.ToolbarController
import app.upload2.StreamType
import app.util.AndroidUtils
import app.util.ViewUtils2

import org.greenrobot.eventbus.Subscribe

abstract class EditProfileBaseActivity : QueuedEventActivity<ActivityEditProfileBinding>(), LoadingHost,
    Checkable {

    /**
     * Root list adapter. When it is non-null, notifyBackStackChanged gives it the current profile
     * and refreshes it each time the back stack becomes empty.
     */
    protected var settingsAdapter: ProfileSettingsAdapter? = null
    protected var listAdapter: RecyclerAdapterController<Int, ProfileSettingsAdapter.TextHolder>? = null
    /**
     * Set only by readPageExtra from the EXTRA_PAGE intent extra, which startEditProfile writes;
     * it is 0 when the extra is absent.
     */
    protected var page: Int = 0
        private set

    /**
     * Created in onCreate before the first notifyBackStackChanged. Until then it is null, and the
     * safe calls skip the title updates.
     */
    protected var titleManager: ToolbarController? = null
        private set

    /**
     * Replaces the fragment in the container and records the step on the back stack under
     * stackName, so the back-stack listener shows stackName as the toolbar subtitle. A null
     * fragment fails at the !! assertion.
     */
    private fun replaceFragment(fragment: Fragment?, stackName: String) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment!!, stackName)
            .addToBackStack(stackName)
            .commit()
    }

    fun addFragmentWithTitle(fragment: Fragment?, titleRes: Int) {
        replaceFragment(fragment, getString(titleRes))
    }

    /**
     * Passes the field to the fragment as EXTRA_TYPE and uses the field's title string as the
     * back-stack name, and so also as the subtitle.
     */
    protected fun addFragmentWithType(fragment: Fragment, type: ProfileField) {
        val args = Bundle()
        args.putSerializable("EXTRA_TYPE", type)
        fragment.arguments = args
        replaceFragment(fragment, getString(type.titleRes))
    }

    override fun createBinding(layoutInflater: LayoutInflater): ActivityEditProfileBinding {
        // Avatar and cover both open the same picker. progressBar must be set here for
        // showProgress and hideProgress to work.
        binding = ActivityEditProfileBinding.inflate(layoutInflater)
        binding.avatarImage.setOnClickListener { showAvatarPicker() }
        binding.coverImage.setOnClickListener { showAvatarPicker() }
        progressBar = binding.progressBar

        return binding
    }

    override fun getScreenName() = "Edit Profile"

    protected open fun hasUnsavedChanges() = false

    protected open fun onSetupContent() {}

    /**
     * Open so subclasses can set the page another way; the base version reads EXTRA_PAGE.
     */
    protected open fun readPageExtra() {
        page = intent.getIntExtra("EXTRA_PAGE", 0)
    }

    protected open fun onContentReady() {}

    override fun getProgressBar(): ProgressBar? {
        return progressBar
    }

    override fun setProgressVisible(show: Boolean) {
        LoadingIndicator.setLoading(this, show)
    }

    protected open fun onBackToRoot() {}

    /**
     * Unlike replaceFragment, this adds the new fragment on top of the current one, which stays in
     * the container beneath it. The title string serves as both tag and back-stack name.
     */
    fun openActivityLog() {
        val tag = getString(R.string.privacy_activity_log_title)
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, ActivityLogFragment(), tag)
            .addToBackStack(tag)
            .commit()
    }

    fun openPrivacyInfo() {
        val tag = getString(R.string.privacy_info_title)
        supportFragmentManager.beginTransaction()
            .add(R.id.fragmentContainer, PrivacyInfoFragment(), tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * Prefers the configured privacy URL, shown in SimpleTextActivity. Otherwise it fills the
     * placeholders of a fixed URL template and opens that in a web view, also passing it under
     * TAG_URL. If both are empty, nothing opens.
     */
    fun openPrivacyPolicy() {
        val url = configuration.configuredPrivacyUrl
        if (!url.isNullOrEmpty()) {
            SimpleTextActivity.launch(this, getString(R.string.privacy_policy_title), url, false)
        } else {
            val onlineUrl = ServiceClient.applyUrlPlaceholders("https://www.gym-portal.example/{lang}/datenschutzerklaerung/mobileApp")
            if (!onlineUrl.isNullOrEmpty()) {
                val b = Bundle()
                b.putString("TAG_URL", onlineUrl)
                WebViewActivity.startWebView(
                    this,
                    getString(R.string.privacy_policy_title),
                    onlineUrl,
                    b
                )
            }
        }
    }

    /**
     * Pending uploads block leaving and show a toast. With no back event marked and an empty back
     * stack, leaving is allowed. In every other case backPending is cleared and canGoBack decides.
     * Both callers set backPending first, so when nothing is pending they always end up at
     * canGoBack.
     */
    protected open fun confirmExit(): Boolean {

        return if (pendingCount > 0) {
            Toast.makeText(this, R.string.wait_for_pending_actions_before_exit, Toast.LENGTH_LONG).show()
            false
        } else if (!backPending && supportFragmentManager.backStackEntryCount == 0
        ) {
            true
        } else {
            backPending = false
            canGoBack()
        }
    }

    protected open fun canGoBack(): Boolean {
        return true
    }

    override fun hideProgress() {
        progressBar?.let { ViewUtils2.hide(it) }
    }

    /**
     * Set by onBackPressed and by the home arrow just before they call confirmExit; confirmExit
     * clears it.
     */
    private var backPending = false

    override fun showProgress() {
        progressBar?.let { ViewUtils2.show(it) }
    }

    /**
     * Pops one fragment if any are stacked. It reports the back event as handled even when the
     * stack is empty.
     */
    override fun handleBack(): Boolean {
        AndroidUtils.hideKeyboard(this)

        if (supportFragmentManager.backStackEntryCount > 0) supportFragmentManager.popBackStack()
        return true
    }

    /**
     * An Activatable fragment in the container gets the press first, and the default back runs
     * only if the fragment declines. Otherwise confirmExit must allow leaving and
     * hasUnsavedChanges must be false before the default back pops a fragment or finishes the
     * screen.
     */
    override fun onBackPressed() {
        val f = supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (f is Activatable) {
            if (!f.handleBackPress()) super.onBackPressed()
        } else {
            backPending = true
            if(confirmExit().not()) return
            if(hasUnsavedChanges()) return
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must exist before notifyBackStackChanged below sets the title.
        titleManager = ToolbarController(this, configuration)

        // Runs before onSetupContent, so page is already set while subclasses build their content.
        readPageExtra()
        loadProfileImage()
        onSetupContent()
        addBackStackListener()
        // The rows are built as on each return to the list.
        notifyBackStackChanged(this)
        onContentReady()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the image upload service together with the screen.
        ImageUploadService.stop(this)
    }

    /**
     * The home arrow tries, in order, the current fragment, then popping the back stack, then
     * confirmExit. If confirmExit refuses, it returns false and skips the default handling; if it
     * allows, the event falls through to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == android.R.id.home) {
            val f = supportFragmentManager.findFragmentById(R.id.fragmentContainer)

            // 1. fragments could use the toolbar -> let the fragment react to back arrow click
            if (f is Activatable && f.handleBackPress()) return true

            // 2. back in fragment stack
            if (tryPopBackStack()) return true

            // 3. close flow screen
            backPending = true
            if(confirmExit().not()) return false
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // While a logout is in progress, authentication is refreshed on every start.
        if (prefs.isLogoutStarted) this.refreshAuth(true, true)
    }

    /**
     * Returns true whenever the back event is consumed, including when unsaved changes stop the
     * pop. Returns false for an empty stack or when canGoBack refuses, so the home handler goes on
     * to confirmExit.
     */
    private fun tryPopBackStack(): Boolean {
        AndroidUtils.hideKeyboard(this)
        val backStackCount = supportFragmentManager.backStackEntryCount
        if (backStackCount > 0) {
            if (!canGoBack()) return false

            if (hasUnsavedChanges()) {
                return true
            }

            supportFragmentManager.popBackStack()
            return true
        }
        return false
    }

    private fun resetAvatar() {
        binding?.avatarImage?.setImageResource(R.drawable.ui_default__avatar)
        onAvatarReset()
    }

    protected open fun onAvatarReset() {
    }

    /**
     * Every push or pop refreshes either the subtitle or the root list.
     */
    private fun addBackStackListener() {
        supportFragmentManager.addOnBackStackChangedListener { notifyBackStackChanged(this) }
    }

    /**
     * Tells subclasses first, then loads the profile's avatar URL into the avatar view. The
     * default avatar drawable is shown if loading fails.
     */
    private fun loadProfileImage() {
        onAvatarReset()
        val rl = Glide.with(this)
            .applyDefaultRequestOptions(
                RequestOptions().error(AppCompatResources.getDrawable(this, R.drawable.ui_default__avatar))
            )
            .load(settingsLazy.get().profileInfo.getAvatarUrl(this))

        rl.into(binding.avatarImage)
    }

    /**
     * Avatar upload result, delivered on the main thread. A response for another session is
     * dropped without touching the pending count. Otherwise the count drops once whether or not
     * the upload failed, and subclasses are notified only on success with a non-null value.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUploadProfileAvatarEvent(event: AvatarRequest) {
        if (ErrorHandlingActivity.isInvalidResponse(event, sessionId)) return
        if (!handleError(event, sessionId) && event.value != null) {
            onAvatarReset()
        }
        decrementPending()
    }

    /**
     * Avatar delete result, handled like the upload result; on success the default avatar drawable
     * is shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteProfileAvatarEvent(e: EmptyRequest) {
        if (ErrorHandlingActivity.isInvalidResponse(e, sessionId)) return
        if (!handleError(e, sessionId)) {
            resetAvatar()
        }
        decrementPending()
    }

    /**
     * When an image is selected, it is shown at once and the pending count is raised so
     * confirmExit blocks leaving. An avatar upload for the profile's id then starts, and its
     * result event lowers the count.
     */
    private fun showAvatarPicker() {
        BaseImageUploadDialogFragment.createParams(supportFragmentManager, sessionId)
            .type(StreamType.NO_ACTION_NO_TITLES)
            .configuration(configuration)
            .listener(object : BaseImageUploadDialogFragment.EmptyImageListener() {
                override fun isImageSelected(image: Image): Boolean {
                    AnalyticsHelper.trackLifecycleScreen(this@EditProfileBaseActivity, "Change avatar")
                    ImageUtils.loadImage(this@EditProfileBaseActivity, binding?.avatarImage, image)

                    incrementPending()

                    BaseUploadService.newBuilder(sessionId)
                        .id(settingsLazy.get().profileInfo.id)
                        .type(StreamType.AVATAR)
                        .image(image)
                        .start(this@EditProfileBaseActivity)

                    return true
                }
            })
            .show()
    }

    companion object {
        @JvmStatic
        fun startEditProfile(activity: Activity, page: Int) {
            val i = AndroidUtils.newIntentForClassName(activity, "de.lorletec.ui.profile.edit.main.EditProfileActivity")
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            i.putExtra("EXTRA_PAGE", page)
            activity.startActivityForResult(i, 220)
        }

        @JvmStatic
        fun notifyBackStackChanged(activity: EditProfileBaseActivity) {
            val fragmentManager = activity.supportFragmentManager
            val count = fragmentManager.backStackEntryCount
            if (count == 0) {
                activity.onBackToRoot()
                val adapter = activity.settingsAdapter
                if (adapter != null) {
                    adapter.profile = activity.settingsLazy.get().profileInfo as UserProfile
                    adapter.onContextAttached(activity)
                    adapter.notifyDataSetChanged()
                    activity.titleManager?.setTitleRes(R.string.edit_profile_title)
                }
            } else {
                val entry = fragmentManager.getBackStackEntryAt(count - 1)
                val name = entry.name
                activity.titleManager?.setSubtitle(name)
            }
        }
    }
}
