/*
 * Runs a multi-step profile completion flow. onCreate builds one CheckoutState from theme colours,
 * the stored profile and profile settings, and hands it to the shared CheckoutViewModel and to a
 * StepNavigator. An observer then turns numeric event codes from the view model into actions: step
 * UI changes, saving, leaving to the main screen, the terms web view, the POI picker, the image
 * upload dialog and a country popup menu. Results from launched pickers write into that same state
 * and post events back. viewModel.state must be assigned before the observer and navigator are set
 * up, because both read it.
 */
package de.lorletec.ui.auth

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import checkout.AvatarFragment
import checkout.BillingAddressFragment
import checkout.CheckoutEvent
import checkout.CheckoutState
import checkout.CheckoutViewModel
import checkout.StepNavigator
import checkout.SummaryFragment
import app.config.BoolConstants
import app.db.adapter.AppSettings
import de.lorletec.core.db.model.UserProfile
import de.lorletec.R
import de.lorletec.core.jobs.profile.BankAccountSyncJob
import de.lorletec.core.jobs.profile.CompleteProfileJob
import de.lorletec.core.jobs.project.LoadShopSettingsJob
import de.lorletec.databinding.ActivityCompleteProfileBinding
import de.lorletec.model.common.Image
import de.lorletec.ui.MainActivity
import de.lorletec.ui.auth.fragment.LegalTextHelper
import de.lorletec.ui.base.QueuedEventActivity
import de.lorletec.ui.base.BaseImageUploadDialogFragment
import de.lorletec.ui.profile.SelectPoiActivity
import de.lorletec.ui.webview.WebViewDialogFragment
import de.lorletec.utils.ImageCompat
import app.image.ImageUtils
import app.image.ServiceClient
import ui.ime.ImeInsetsHelper
import app.image2.ImageLoader
import app.imagepicker.ImagePicker
import app.pusher.PusherService
import app.util.AndroidUtils
import app.util.ButtonStyler
import app.util.ViewUtils
import app.util.ViewUtils2
import java.util.Calendar
import javax.inject.Inject

class CompleteProfileActivity : QueuedEventActivity<ActivityCompleteProfileBinding>() {

    /**
     * Created at the end of onCreate; every caller uses ?. so a call made before then does
     * nothing.
     */
    private var stepNavigator: StepNavigator? = null

    @Inject
    lateinit var webUtils: ServiceClient

    @Inject
    lateinit var glideUtils: ImageLoader

    @Inject
    lateinit var pusherClient: PusherService

    /**
     * Stays false unless BoolConstants.CUSTOM_APP is set, in which case it takes mandatoryPicture
     * from the app settings. It decides whether the avatar is required, whether step 2 shows the
     * close button, and whether back from BillingAddressFragment goes to step 1 or finishes.
     */
    private var customAppEnabled = false

    private val viewModel by viewModels<CheckoutViewModel>()

    /**
     * Only called from the dismissal callback of the terms web view dialog opened for event code
     * 10.
     */
    private fun loadProjectStatus() {
        BankAccountSyncJob(this).run()
    }

    /**
     * The save button becomes visible only inside the job's callback, after the result has been
     * stored as the state's customer.
     */
    private fun startPreloadJob() {
        LoadShopSettingsJob(this)
            .withCallback {
                viewModel.state.customer = it
                ViewUtils2.show(binding.saveButton)
            }
            .run()
    }

    /**
     * Posts code 6, turns the save button into a disabled loading button, then runs
     * CompleteProfileJob on the current state. The error callback and the block passed to run both
     * restore the button and post code 7, but only the run block moves to step 3.
     */
    private fun saveProfile() {
        viewModel.postEvent(CheckoutEvent(6))

        // disable save button
        val mDisabledColor = binding.saveButton.let {
            ButtonStyler.getDisabledColor(it.context, it.textColors.defaultColor)
        }
        ButtonStyler.applyTint(binding.saveButton, mDisabledColor)
        binding.saveButton.isEnabled = false
        binding.saveButton.setText(R.string.loading)
        if (DEBUG) Log.d(TAG, "saveProfile: runStart")


        val state = viewModel.state
        CompleteProfileJob(state, this)
                .withUiErrorCallback { _, _ ->
                    if (DEBUG) Log.d(TAG, "saveProfile: onError")
                    (binding.saveButton.icon as? Animatable)?.stop()
                    binding.saveButton.icon = null
                    binding.saveButton.isEnabled = true
                    binding.saveButton.setText(R.string.action_save)
                    viewModel.postEvent(CheckoutEvent(7))
                }
                .run {
                    if (DEBUG) Log.d(TAG, "saveProfile: runEnd")
                    (binding.saveButton.icon as? Animatable)?.stop()
                    binding.saveButton.icon = null
                    binding.saveButton.isEnabled = true
                    binding.saveButton.setText(R.string.action_save)
                    stepNavigator?.showStep(3)
                    viewModel.postEvent(CheckoutEvent(7))
                }
    }

    /**
     * Connects the push client before opening MainActivity, then finishes so this screen leaves
     * the back stack.
     */
    private fun leaveToMain() {
        pusherClient.connect()
        MainActivity.start(this, false)
        finish()
    }

    /**
     * Steps 1 and 3 hide the close button and step 2 shows it only when customAppEnabled is true;
     * any other value leaves it unchanged.
     */
    private fun updateStepUi(step: Int) {
        if (DEBUG) Log.d(TAG, "updateUiOnStep: " + CheckoutEvent.stepName(step))
        when (step) {
            1 -> ViewUtils2.hide(binding.closeButton)
            2 -> ViewUtils2.setVisible(binding.closeButton, customAppEnabled)
            3 -> ViewUtils2.hide(binding.closeButton)
        }
    }

    /**
     * Menu item ids are country keys passed through hashCode (see the popup built for event code
     * 12), so the key is found again by hashing each key. If two keys share a hash, the first in
     * map iteration order wins. With no match or no map, the text view stays as it was.
     */
    private fun onPoiMenuItemSelected(textView: TextView, item: MenuItem): Boolean {
        val id = item.itemId
        val countries = config.countryNames
        val selected = countries?.entries?.firstOrNull {
            id == it.key.hashCode()
        }

        if (selected != null) {
            textView.text = selected.value
            // The key is kept in the tag, because the text only holds the display name.
            textView.tag = selected.key
        }
        // Returns false, so the click is reported as not consumed.
        return false
    }

    override fun getScreenName(): String {
        return "Complete profile"
    }

    override fun createBinding(layoutInflater: LayoutInflater): ActivityCompleteProfileBinding {
        binding = ActivityCompleteProfileBinding.inflate(layoutInflater).apply {
            // onBackPressed goes through the dispatcher, so the close button gets the same
            // fragment-based handling as the callback registered in onCreate.
            closeButton.setOnClickListener { onBackPressed() }
        }
        return binding
    }

    override fun onPostViewCreated() {
        LegalTextHelper.setHeadlineText(resources, binding.titleText, binding.subtitleText)
        // The secondary tint is applied only when theming is enabled; otherwise the layout's own
        // styling stays.
        if (configuration.isThemeEnabled) {
            configuration.applySecondaryTint(this, binding.saveButton)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A non-empty EXTRA_POI sets both the studio id and the title. An empty or missing id
        // clears both. Code 3 is posted in either case.
        if (requestCode == 214 && resultCode == Activity.RESULT_OK
            && data != null) {
            val poiId = data.getStringExtra("EXTRA_POI")
            val state = viewModel.state
            if (poiId != null && poiId.isNotEmpty()) {
                state?.studioId = poiId
                state?.studioName = data.getStringExtra("EXTRA_POI_TITLE")
            } else {
                state?.studioId = null
                state?.studioName = null
            }
            viewModel.postEvent(CheckoutEvent(3))
        } else if (ImagePicker.isPickerResult(requestCode, resultCode, data)) {
            val media = ImagePicker.getPickedImages(data)
            if (media != null && media.isNotEmpty()) {
                viewModel.state?.avatar = ImageCompat.fromPicker(media[0])
                viewModel.state?.avatarBitmap = ImageUtils.loadThumbnailForImage(this, viewModel.state?.avatar)
                viewModel.postEvent(CheckoutEvent(5))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImeInsetsHelper.applyInsetPadding(window, this.binding.root, this.binding.profileLayout)

        val theme = configuration
        // The cast throws if profileInfo is not a UserProfile.
        val userProfile = config.profileInfo as UserProfile
        val stats = config.profileSettings

        val mNormalColor: Int
        val mSelectedColor: Int
        val mHintColor: Int
        val mProgressColor: Int
        val mCheckedTextColor: Int
        // When theming is enabled, the colours come from the theme. Otherwise they come from app
        // resources, with white as the checked text colour.
        if (theme.isThemeEnabled) {
            mNormalColor = theme.primaryColor
            mSelectedColor = theme.accentColor
            mHintColor = theme.uncheckedColor
            mProgressColor = theme.secondaryColor
            mCheckedTextColor = Color.parseColor("#333333")
        } else {
            mNormalColor = ContextCompat.getColor(this, R.color.white)
            mSelectedColor = ContextCompat.getColor(this, R.color.button)
            mHintColor = ContextCompat.getColor(this, R.color.hint)
            mProgressColor = ContextCompat.getColor(this, R.color.progress)
            mCheckedTextColor = Color.WHITE
        }
        // The normal button text uses the selected colour and the selected text uses the checked
        // text colour, swapping the roles of the colour pair.
        val mNormalButtonTextColor = ColorStateList.valueOf(mSelectedColor)
        val mSelectedButtonTextColor = ColorStateList.valueOf(mCheckedTextColor)
        val mHintText = "${getString(R.string.req_optional)}: ${getString(R.string.avatar)}"
        val mNormalIcon = ViewUtils.getTintedDrawable(R.drawable.ic_add_photo, this, mSelectedColor)

        // The arguments are positional, so their order must match the CheckoutState constructor.
        // glideUtils is passed in as the state's image loader.
        val state = CheckoutState(
            -1,
            mSelectedColor,
            mNormalColor,
            -1,
            ContextCompat.getColor(this, R.color.checked_text),
            R.string.places_hint,
            mHintColor,
            mProgressColor,
            mNormalButtonTextColor,
            mSelectedButtonTextColor,
            mNormalIcon,
            mHintText,
            glideUtils
        )
        state.apply {
            address = userProfile.address
            zip = userProfile.zip
            city = userProfile.city
            email = userProfile.email
            countryNames = config.countryNames
            val dob = userProfile.birthdate
            // A zero epoch time is treated like a missing date: new Date(0) leaves birthdate at
            // its default instead of 1 January 1970.
            if (dob != null && dob.time != 0L) {
                val cal = Calendar.getInstance()
                cal.time = dob
                birthdate = cal
            }

            val appearance = userProfile.appearance
            if (appearance != null) {
                // textSize receives the weight only when the appearance is present; otherwise it
                // keeps its default.
                textSize = appearance.weight()
            }
            // The body mass index from the profile settings is stored in lineSpacing.
            lineSpacing = stats.bodyMassIndex

            firstName = userProfile.firstName
            lastName = userProfile.lastName

            gender = userProfile.gender
            studioId = stats.poiId
            studioName = stats.title

            val avatar = userProfile.avatarUrl
            // A null or empty URL leaves avatar unset, so no empty Image is created.
            if (avatar != null && avatar.isNotEmpty()) {
                this.avatar = Image(userProfile.avatarUrl)
            }

            // Only custom app builds can require an avatar and a studio. Elsewhere both keep their
            // defaults.
            if (BoolConstants.CUSTOM_APP) {
                customAppEnabled = (theme.settings as AppSettings).mandatoryPicture
                requireAvatar = customAppEnabled
                requireStudio = true
            }

            // These requirement flags are set on every build, after the custom app branch.
            requireName = true
            requireBirthdate = true
            requireCity = true
            requireZip = true
            requireCountry = true
            requireEmail = true
        }
        viewModel.state = state

        // Each event is dispatched on its code, and unlisted codes are ignored. The payload is
        // cast without a check: code 1 needs an Int and code 12 needs a TextView, or the cast
        // throws.
        viewModel.eventData?.observe(this) {
            if (DEBUG) Log.d(TAG, "command.observe: " + CheckoutEvent.eventName(it))
            when (it.code) {
                1 -> {
                    updateStepUi(it.payload as Int)
                }
                14 -> {
                    saveProfile()
                }
                15 -> {
                    leaveToMain()
                }
                10 -> {
                    // The terms dialog opens only when a non-empty CUSTOMER_ID is stored;
                    // otherwise the event is dropped silently.
                    val customerId = prefs.getString("CUSTOMER_ID", null)
                    if (customerId != null && customerId.isNotEmpty()) {
                        WebViewDialogFragment.show(
                            getString(R.string.terms),
                            webUtils.getRestUrl(customerId),
                            supportFragmentManager
                        ) {
                            loadProjectStatus()
                        }
                    }
                }
                2 -> {
                    // The keyboard is hidden first so it does not stay over the launched picker.
                    AndroidUtils.hideKeyboard(this)
                    SelectPoiActivity.startGymPicker(this, !BoolConstants.CUSTOM_APP)
                }
                4 -> {
                    AndroidUtils.hideKeyboard(this)
                    // The upload dialog is limited to a single image with no video; the picked
                    // result arrives in onActivityResult.
                    val params = BaseImageUploadDialogFragment.MediaUploadParams()
                    params.allowMultipleItems = false
                    params.showImages = true
                    params.showVideo = false
                    params.configuration(configuration)
                    ImageUtils.showActivityUploadDialog(this, params)
                }
                12 -> {
                    // menu item id as key and title as value
                    val textView = it.payload as TextView
                    val popupMenu = PopupMenu(this, textView)
                    val menu = popupMenu.menu
                    val categoriesMap = config.countryNames
                    categoriesMap?.forEach { mapEntry ->
                        val menuTrackingId = mapEntry.key
                        val menuTitle = mapEntry.value

                        // Using key.hashCode() as the item id is what lets onPoiMenuItemSelected
                        // map the click back to a country key.
                        menu.add(
                            0, menuTrackingId.hashCode(),
                            0, menuTitle
                        )
                    }

                    popupMenu.setOnMenuItemClickListener { item ->
                        onPoiMenuItemSelected(textView, item)
                    }

                    popupMenu.show()
                }
            }
        }

        // Built after viewModel.state is set, and given the same state and view model as the rest
        // of the flow.
        stepNavigator = StepNavigator(this, state, viewModel, R.id.content_frame, binding.saveButton)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val frag = supportFragmentManager.findFragmentById(R.id.content_frame)
                // With no fragment or on AvatarFragment, back finishes. BillingAddressFragment
                // returns to step 1 only when customAppEnabled is true, and SummaryFragment
                // returns to step 2. Any other fragment consumes the press and does nothing.
                if (frag == null || frag is AvatarFragment) {
                    finish()
                } else if (frag is BillingAddressFragment) {
                    if (customAppEnabled) {
                        stepNavigator?.showStep(1)
                    } else {
                        finish()
                    }
                } else if (frag is SummaryFragment) {
                    stepNavigator?.showStep(2)
                }
            }
        })

        // Started last, once the observer and navigator exist, so the callback can show the save
        // button.
        startPreloadJob()

        ImeInsetsHelper.adjustForKeyboard(this, binding.root, binding.contentFrame, false)
    }

    companion object {

        /**
         * Every Log.d call in this class is behind this flag.
         */
        private val DEBUG = false

        private const val TAG = "DBG.CompleteProfileAct"

        fun start(activity: Activity) {
            val intent = Intent(activity, CompleteProfileActivity::class.java)
            // The activity starts in a fresh task and clears the old one, so back from here leaves
            // the app instead of returning to the caller.
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK
                    or Intent.FLAG_ACTIVITY_NEW_TASK)
            activity.startActivity(intent)
        }
    }
}
