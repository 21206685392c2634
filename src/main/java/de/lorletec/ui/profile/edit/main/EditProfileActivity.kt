/*
 * Hosts the profile-edit hub: a settings list, a header showing the user's name, and a row of
 * header buttons. It also routes ProfileField commands from ProfileEditViewModel.primaryCommands
 * to fragments, web views, dialogs, imports or toggles. Outcomes such as a finished login, a
 * finished import or a reverted check-in go back through viewModel.postSecondaryCommand. launch
 * stores a page number under "EXTRA_PAGE". onContentReady then opens the matching pageTargets
 * fragment on top of the list. onCreate registers the observer, onSetupContent builds the list,
 * and handleBack goes through hasUnsavedChanges before the base class handles the press.
 */
package de.lorletec.ui.profile.edit.main

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import app.bluetooth.BluetoothManager2
import app.config.BoolConstants
import app.db.store.MembershipFeatureChecks
import app.extensions.createFragment
import app.fitness.data.ImportSource
import app.image.ServiceClient
import app.image.ShareIntents
import app.locale.ActivityLauncher
import app.prefs.AuthDataStore
import app.profile.field.ProfileField
import app.util.AndroidUtils
import app.util.BundleFactory
import adapters2.RecyclerAdapterController
import analytics.AnalyticsHelper
import bluetooth.permission.BluetoothPermissionChecker
import de.lorletec.R
import de.lorletec.api.utils.WorkScheduler
import de.lorletec.core.db.model.UserProfile
import de.lorletec.databinding.ActivityEditProfileBinding
import de.lorletec.ui.base.SimpleTextActivity
import de.lorletec.ui.dialog.EgymWellpassDialog
import de.lorletec.ui.dialog.SportrickSettingsDialog
import de.lorletec.ui.importData.ImportActivity
import de.lorletec.ui.profile.ExportPersonalDataActivity
import de.lorletec.ui.profile.BaseProfileActivity
import de.lorletec.ui.profile.edit.AccountBalanceFragment
import de.lorletec.ui.profile.edit.AileanParametersFragment
import de.lorletec.ui.profile.edit.BankDataFragment
import de.lorletec.ui.profile.edit.BlockedUsersFragment
import de.lorletec.ui.profile.edit.ChangeEmailFragment
import de.lorletec.ui.profile.edit.ChangePasswordFragment
import de.lorletec.ui.profile.edit.CommunitySettingsFragment
import de.lorletec.ui.profile.edit.ContactDataFragment
import de.lorletec.ui.profile.edit.EditProfileBaseActivity
import de.lorletec.ui.profile.edit.IntegrationsFragment
import de.lorletec.ui.profile.edit.BaseProfileEditFragment.DividerDecoration
import de.lorletec.ui.profile.edit.MembershipCancellationFragment
import de.lorletec.ui.profile.edit.MembershipFragment
import de.lorletec.ui.profile.edit.MembershipSuspensionsFragment
import de.lorletec.ui.profile.edit.MagiclineSyncFragment
import de.lorletec.ui.profile.edit.PendingChangesFragment
import de.lorletec.ui.profile.edit.PrivacySettingsFragment
import de.lorletec.ui.profile.edit.PrivacySettingsFragment2
import de.lorletec.ui.profile.edit.ProfessionalSettingsFragment
import de.lorletec.ui.profile.edit.ProfileSettingsFragment
import de.lorletec.ui.profile.edit.ShopSettingsFragment
import de.lorletec.ui.profile.edit.training.NutritionStyleFragment
import de.lorletec.ui.profile.edit.training.TrainingBeforeAfterFragment
import de.lorletec.ui.profile.edit.training.TrainingBodyCompositionFragment
import de.lorletec.ui.profile.edit.training.TrainingBodyDataFragment
import de.lorletec.ui.profile.edit.training.TrainingEssentialsFragment
import de.lorletec.ui.profile.edit.training.TrainingFragment
import de.lorletec.ui.profile.edit.training.TrainingInfoFragment
import de.lorletec.ui.profile.edit.training.WeightHistoryFragment
import de.lorletec.ui.webview.WebViewActivity
import de.lorletec.ui.webview.WebViewFragment
import javax.inject.Inject
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import logging.Logger

/**
 * Activity for editing the user profile
 */
class EditProfileActivity : EditProfileBaseActivity() {

    /**
     * Two-way channel: primaryCommands tell this activity what to open or toggle, and
     * postSecondaryCommand reports results back for the list to reflect.
     */
    private val viewModel: ProfileEditViewModel by viewModels()

    /**
     * Null until onCreate and released in onDestroy; calls go through ?. so they do nothing when
     * it is null.
     */
    private var permissionChecker: BluetoothPermissionChecker? = null


    /**
     * Source of the web addresses used by the web views, including the esolution, shop, booking,
     * settings and profile pages.
     */
    @Inject
    lateinit var webUtils: ServiceClient

    @Inject
    lateinit var authDataStore: AuthDataStore

    /**
     * Reads the output of the work tagged "ImportDataWorkerTag". Only EXTRA_TYPE 1 or 2 counts as
     * running. No output gives a null type, and a missing key gives 0; both return false.
     */
    private val isImportRunning: Boolean
        get() {
            val data = WorkScheduler.getOutputByTag(this, "ImportDataWorkerTag")
            val type = data?.getInt("EXTRA_TYPE", 0)
            return when (type) {
                1, 2 -> true
                else -> false
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before the observer is registered, because a studio_checkin command calls
        // setCheckinEnabled, which uses this checker.
        permissionChecker = BluetoothPermissionChecker(this)

        // Each command carries a field, a silent flag and a message. Fragments open either by
        // type, with the command passed along, or under a fixed title string. For toggle fields,
        // silent carries the requested on/off state. Fields not listed are ignored.
        viewModel.primaryCommands.observe(this) {
            when (it.command) {
                ProfileField.training_essentials -> addFragmentWithType(TrainingEssentialsFragment(), it.command)
                ProfileField.training_training -> addFragmentWithType(TrainingInfoFragment(), it.command)
                ProfileField.training_body_data -> addFragmentWithType(TrainingBodyDataFragment(), it.command)
                ProfileField.training_body_composition -> addFragmentWithType(TrainingBodyCompositionFragment(), it.command)
                ProfileField.training_nutrition_style -> addFragmentWithType(NutritionStyleFragment(), it.command)
                ProfileField.training_weight -> addFragmentWithType(WeightHistoryFragment(), it.command)
                ProfileField.health_muscle_distribution -> addFragmentWithTitle(
                    TrainingFragment(), R.string.profile_screen_muscle_distribution_note
                )

                ProfileField.training_before_after -> addFragmentWithType(TrainingBeforeAfterFragment(), it.command)
                ProfileField.is_professional -> addFragmentWithTitle(
                    ProfessionalSettingsFragment(),
                    R.string.lbl_contributor
                )

                ProfileField.account_email -> addFragmentWithTitle(ChangeEmailFragment(), R.string.change_email_headline)
                ProfileField.account_password -> addFragmentWithTitle(ChangePasswordFragment(), R.string.change_password_headline)
                ProfileField.contact_data -> addFragmentWithType(ContactDataFragment(), it.command)
                ProfileField.bank_data -> addFragmentWithType(BankDataFragment(), it.command)
                ProfileField.account_balance_header -> addFragmentWithType(AccountBalanceFragment(), it.command)
                // Opens the settings page in a separate WebViewActivity rather than as a fragment.
                ProfileField.membership_payment_history -> openWebPage()
                ProfileField.membership_suspend -> addFragmentWithType(MembershipSuspensionsFragment(), it.command)
                ProfileField.membership_cancel -> addFragmentWithType(MembershipCancellationFragment(), it.command)

                ProfileField.app_settings_runtastics_settings -> startImport(ImportSource.runtastic)
                ProfileField.app_settings_google_fit_settings -> startImport(ImportSource.google_fit)

                // it.silent is the switch's new state: true starts the permission flow and false
                // turns check-in off.
                ProfileField.studio_checkin -> setCheckinEnabled(it.silent)
                ProfileField.sportrick_login -> setSportrickEnabled(it.silent)
                ProfileField.sportrick_profile -> openSportrickProfile()
                // A username change only refreshes the header text; the list is not rebuilt.
                ProfileField.username -> updateProfileHeader()
                ProfileField.esolution -> addFragmentWithTitle(
                    WebViewFragment.newInstance(
                        webUtils.esolutionUrl(), ServiceClient.createWebViewArgs()
                    ), R.string.e_solution
                )

                ProfileField.egym_wellpass -> EgymWellpassDialog.show(this)

                // The five shop fields differ only in URL; each uses the command's own titleRes as
                // the page title.
                ProfileField.shop_my_orders -> WebViewActivity.startWebView(
                    this,
                    getString(it.command.titleRes),
                    webUtils.ordersUrl
                )

                ProfileField.shop_addresses -> WebViewActivity.startWebView(
                    this,
                    getString(it.command.titleRes),
                    webUtils.getAddressesUrl()
                )

                ProfileField.shop_cards -> WebViewActivity.startWebView(
                    this,
                    getString(it.command.titleRes),
                    webUtils.getCardsUrl()
                )

                ProfileField.shop_wish_list -> WebViewActivity.startWebView(
                    this,
                    getString(it.command.titleRes),
                    webUtils.getWishlistUrl()
                )

                ProfileField.shop_bonus -> WebViewActivity.startWebView(
                    this,
                    getString(it.command.titleRes),
                    webUtils.getBonusUrl()
                )

                ProfileField.account_blocked -> addFragmentWithTitle(
                    BlockedUsersFragment(),
                    R.string.profile_screen_section_title_blocked
                )

                ProfileField.privacy_activity_log -> openActivityLog()
                ProfileField.privacy_policy -> openPrivacyPolicy()
                ProfileField.privacy_info_about_personal_data -> openPrivacyInfo()
                ProfileField.privacy_export_personal_data -> ExportPersonalDataActivity.start(this)
                ProfileField.ai_privacy_dashboard -> addFragmentWithType(PrivacySettingsFragment(), it.command)

                // The message goes to the subtitle, not the title; a null message leaves the
                // subtitle unchanged.
                ProfileField.header -> setToolbarTitle(it.message)
                // silent true shows the progress indicator and false hides it.
                ProfileField.header_mini -> {
                    if (it.silent) showProgress() else hideProgress()
                }

                else -> {}
            }
        }


        // Fills the header once at start; the binding may still be null here, in which case
        // updateProfileHeader does nothing.
        updateProfileHeader()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy; the checker is only released, not reset to null.
        permissionChecker?.release()
    }


    /**
     * Looks up pageTargets by the current page. If the fragment in fragmentContainer is of that
     * target's class, the whole activity finishes and true is returned, so handleBack stops there.
     * For example, with page 3 and IntegrationsFragment showing, the activity closes. Page 0, a
     * page with no entry, or another fragment on screen returns false.
     */
    override fun hasUnsavedChanges(): Boolean {
        val target = pageTargets[page]
        if (target != null) {
            val fm = supportFragmentManager
            val f = fm.findFragmentById(R.id.fragmentContainer)
            if (target.fragmentClass.isInstance(f)) {
                finish()
                return true
            }
        }

        return false
    }

    override fun onSetupContent() {
        bindClickListeners()

        // The base class holds the binding generically; this cast throws if the layout is not
        // ActivityEditProfileBinding.
        val binding = binding as ActivityEditProfileBinding
        binding.recyclerView.setHasFixedSize(true)
        // The list adapter needs a UserProfile; any other profile type makes this cast throw.
        val profile = config.profileInfo as UserProfile
        val profileLoaded = prefs.isLoggedIn
        // The logged-in flag from prefs is passed as profileLoaded.
        settingsAdapter = ProfileMainEditList(this, profile, profileLoaded)
        // settingsAdapter was assigned on the line above, so the !! cannot fail here.
        listAdapter = RecyclerAdapterController(binding.recyclerView, settingsAdapter!!, false)
        listAdapter?.clearItems()
        binding.recyclerView.addItemDecoration(DividerDecoration(binding.recyclerView.context))
        // Items are identified by the string resource id of their label. Changing which resource a
        // row uses changes which branch it matches, and unmatched rows do nothing.
        listAdapter?.setOnItemClickListener { item, _, _, _ ->
            when (item) {
                R.string.privacy_settings_header -> addFragmentWithTitle(PrivacySettingsFragment2(), item)
                R.string.profile_screen_section_title_selectable_pages ->
                    addFragmentWithTitle(ProfessionalSettingsFragment(), item)
                // openFirstPage shows MembershipFragment under lbl_company_site, the same pairing
                // as pageTargets entry 2.
                R.string.lbl_company_site -> openFirstPage()
                R.string.profile_screen_chats_and_feed -> addFragmentWithTitle(CommunitySettingsFragment(), item)
                R.string.lbl_shop -> addFragmentWithTitle(ShopSettingsFragment(), item)
                // openMembershipPage shows ProfileSettingsFragment, not MembershipFragment.
                R.string.profile_screen_section_title_profile -> openMembershipPage()
                R.string.profile_screen_header_pending_changes -> addFragmentWithTitle(
                    PendingChangesFragment(),
                    item
                )

                R.string.magicline_sync_header -> addFragmentWithTitle(MagiclineSyncFragment(), item)
                R.string.i_sports_aileanparameters_data_screen_title ->
                    addFragmentWithTitle(AileanParametersFragment(), item)

                R.string.lbl_course_booking -> openBookingWebView()
                R.string.profile_screen_header_integrations -> addFragmentWithTitle(
                    IntegrationsFragment(),
                    item
                )

                else -> {}
            }
        }
    }

    /**
     * Page 0 means the list alone. Otherwise the fragment is built from the target's class by
     * createFragment. For example, page 4 opens NutritionStyleFragment titled
     * nutrition_screen_header. Page numbers without an entry, such as 1 or 5, leave the list
     * showing.
     */
    override fun onContentReady() {
        if (page == 0) return

        val target = pageTargets[page]
        if (target != null) {
            val f = createFragment(target.fragmentClass)
            addFragmentWithTitle(f, target.toolbarTitle)
        }
    }

    private fun updateProfileHeader() {
        // Nullable cast, so a call before the binding exists does nothing.
        val binding = binding as ActivityEditProfileBinding?
        binding?.titleText?.text = headerText
    }

    private val headerText: CharSequence?
        get() {
            // Four cases: first A and last B give "A\nB" on two lines; only a last name gives that
            // name; only a first name stays as is; neither gives the username.
            var title = config.profileInfo.firstName
            val lastName = config.profileInfo.lastName
            // no title? use relevant data we have
            if (title.isNullOrEmpty() && lastName.isNullOrEmpty()) {
                title = config.profileInfo.username
            } else if (!title.isNullOrEmpty() && !lastName.isNullOrEmpty()) {
                // we have a first name and a last name, so combine that
                title = "$title\n$lastName"
            } else if (title.isNullOrEmpty()) {
                title = lastName
            }
            return title
        }

    /**
     * A null titleManager makes this a no-op as well.
     */
    private fun setToolbarTitle(title: String?) {
        if (title != null) {
            titleManager?.setSubtitle(title)
        }
    }

    private fun bindClickListeners() {
        val b = binding as ActivityEditProfileBinding?
        if (b != null) {
            // The divider, not a button, opens the user's own public profile.
            b.firstDivider.setOnClickListener { openProfile() }
            b.fourthButton.setOnClickListener { shareApp() }
            b.firstButton.setOnClickListener { showContact() }
            b.fifthButton.setOnClickListener { showAgb() }
            b.secondButton.setOnClickListener { showImpressum() }
            // Calls the base class's refreshAuth with both flags set to true.
            b.thirdButton.setOnClickListener { refreshAuth(true, true) }
        }
    }

    private fun openSportrickProfile() {
        // The bundle sets "EXTRA_PROGRESS" to true for the web view fragment.
        val b = BundleFactory.createBooleanBundle("EXTRA_PROGRESS", true)
        val url = webUtils.sportrickProfileUrl()
        addFragmentWithTitle(WebViewFragment.newInstance(url, b), R.string.sportrick_header_short)
    }

    /**
     * Turning on shows a dialog. Its callback checks whether a login is now stored, writes
     * "SPORTRICK_ENABLED" only on success, and posts the result either way so the switch can
     * match. Turning off removes the key and clears the token.
     */
    private fun setSportrickEnabled(enabled: Boolean) {
        if (enabled) {
            SportrickSettingsDialog.showDialog(
                supportFragmentManager
            ) {
                val success = authDataStore.hasSportrickLogin()
                if (success) {
                    prefs.writeBoolean("SPORTRICK_ENABLED", true)
                }
                viewModel.postSecondaryCommand(ProfileField.sportrick_profile, success)
            }
        } else {
            prefs.removeKeys("SPORTRICK_ENABLED")
            authDataStore.setSportrickToken(null)
        }
    }

    /**
     * While an import is running, a toast is shown and nothing starts. Otherwise ImportActivity
     * starts, and its callback posts true for the matching settings field. Sources other than the
     * two handled ones post nothing.
     */
    private fun startImport(source: ImportSource) {
        if (isImportRunning) {
            Toast.makeText(this, R.string.import_data_msg_progress, Toast.LENGTH_SHORT).show()
        } else {
            ImportActivity.start(this, source) {
                if (source === ImportSource.runtastic) {
                    viewModel.postSecondaryCommand(ProfileField.app_settings_runtastics_settings, true)
                } else if (source === ImportSource.google_fit) {
                    viewModel.postSecondaryCommand(ProfileField.app_settings_google_fit_settings, true)
                }
            }
        }
    }

    /**
     * The permission callback gets a status code. 0 stores true under the field's enum name and
     * enables the BluetoothManager2 instance. The listed failure codes show a message, switch
     * check-in off and post the field with no value so the switch resets. Any other code does none
     * of these.
     */
    private fun setCheckinEnabled(enabled: Boolean) {
        if (enabled) {
            permissionChecker?.requestBluetoothAndLocation {
                var e: String? = null
                if (it == 0) {
                    prefs.writeBoolean(ProfileField.studio_checkin.name, true)
                    val bluetoothManager = BluetoothManager2.getInstance(this)
                    bluetoothManager.isEnabled = true

                } else if (it == 11 || it == 10) {
                    e = "Location service not enabled"
                } else if (it == 3 || it == 2) {
                    e = "Bluetooth Permissions not granted"
                } else if (it == 7 || it == 6) {
                    e = "Location Permissions not granted"
                }

                if (e != null) {
                    Toast.makeText(this, e, Toast.LENGTH_LONG).show()
                    disableCheckin()
                    viewModel.postSecondaryCommand(ProfileField.studio_checkin)
                }
            }
        } else {
            disableCheckin()
        }
    }

    /**
     * Stores false under the same key that setCheckinEnabled writes, then calls
     * BluetoothManager2.prepare().
     */
    private fun disableCheckin() {
        prefs.writeBoolean(ProfileField.studio_checkin.name, false)
        BluetoothManager2.prepare()
    }

    /**
     * A configured imprint value opens in SimpleTextActivity with that string as content. Without
     * one, a built-in page opens in a web view fragment, with its {lang} placeholder filled by
     * ServiceClient.applyUrlPlaceholders. showAgb and showContact follow the same pattern.
     */
    private fun showImpressum() {
        val s = configuration.getImprintUrl(this)
        if (s.isNullOrEmpty()) {
            addFragmentWithTitle(
                WebViewFragment.newInstance(ServiceClient.applyUrlPlaceholders("https://www.member-app.example/{lang}/impressum/mobileApp")),
                R.string.lbl_impressum
            )
        } else {
            SimpleTextActivity.launch(this, getString(R.string.lbl_impressum), s, false)
        }
    }

    /**
     * Silences the lint format check on common_label_share, which gets the app name as its
     * argument.
     */
    @SuppressLint("StringFormatInvalid")
    private fun shareApp() {
        val share = Intent(Intent.ACTION_SEND)
        share.type = "text/plain"
        val name = AndroidUtils.getString(this.resources, R.string.deeplink_url)
        share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.common_label_share, name))
        val url = ShareIntents.buildAppShareText(this, this.prefs)
        val e = BoolConstants.CUSTOM_APP
        // A custom app with a configured sharing URL sends that URL alone. Otherwise the text is
        // track_share_format filled with the app name and the ShareIntents text.
        if (e && !configuration.appSharingUrl.isNullOrEmpty()) {
            share.putExtra(Intent.EXTRA_TEXT, configuration.appSharingUrl)
        } else {
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.track_share_format, name, url))
        }
        // The analytics event is tracked before startActivity, so it is recorded even when no app
        // can handle the chooser and the exception is only logged.
        try {
            AnalyticsHelper.trackItemSelect("Share", getString(R.string.com_facebook_share_button_text))
            this.startActivity(Intent.createChooser(share, getString(R.string.profile_screen_btn_share)))
        } catch (ex: ActivityNotFoundException) {
            Logger.logError(ex)
        }
    }

    private fun showAgb() {
        val agb = configuration.configuredTermsUrl
        if (agb.isNullOrEmpty()) {
            addFragmentWithTitle(
                WebViewFragment.newInstance(ServiceClient.applyUrlPlaceholders("https://www.member-app.example/{lang}/agb/mobileApp")),
                R.string.lbl_agb
            )
        } else {
            SimpleTextActivity.launch(this, getString(R.string.lbl_agb), agb, false)
        }
    }

    private fun openProfile() {
        // Opens the profile for config.profileId.
        BaseProfileActivity.openProfileById(this, config.profileId)
    }

    private fun showContact() {
        val contact = configuration.getContactUrl(this)
        if (contact.isNullOrEmpty()) {
            addFragmentWithTitle(
                WebViewFragment.newInstance(ServiceClient.applyUrlPlaceholders("https://www.member-app.example/{lang}/kontakt/mobileApp")),
                R.string.lbl_contact
            )
        } else {
            SimpleTextActivity.launch(this, getString(R.string.lbl_contact), contact, false)
        }
    }

    private fun openFirstPage() {
        addFragmentWithTitle(MembershipFragment(), R.string.lbl_company_site)
    }

    private fun openWebPage() {
        // Opens webUtils.settingsUrl under the order_view_title_iki title.
        WebViewActivity.startWebView(this, getString(R.string.order_view_title_iki), webUtils.settingsUrl)
    }

    private fun openMembershipPage() {
        addFragmentWithTitle(ProfileSettingsFragment(), R.string.profile_screen_section_title_profile)
    }

    /**
     * Checks three cases in order. A verified email together with esolution booking enabled opens
     * esolutionUrl. Otherwise, if MembershipFeatureChecks.canBook allows it, gymUrl opens. In
     * every other case notificationsUrl opens under the same booking title.
     */
    private fun openBookingWebView() {
        if (isEmailVerified && config.projectData.enableEsolutionBooking()) {
            val url = webUtils.esolutionUrl()
            WebViewActivity.startWebView(this, getString(R.string.books_agency_header), url)
        } else if (MembershipFeatureChecks.canBook(config, prefs, authDataStore)) {
            WebViewActivity.startWebView(this, getString(R.string.profile_book_courses), webUtils.gymUrl)
        } else {
            WebViewActivity.startWebView(
                this,
                getString(R.string.profile_book_courses),
                webUtils.notificationsUrl
            )
        }
    }

    /**
     * A true result means the back press was consumed and the base class does not handle it.
     */
    override fun handleBack(): Boolean {
        val hasUnsaved = hasUnsavedChanges()
        if (hasUnsaved) return true

        return super.handleBack()
    }

    companion object {
        // pages that can be opened directly by the page extra
        private val pageTargets: HashMap<Int, ProfileEditTab> = hashMapOf(
            2 to ProfileEditTab(2, MembershipFragment::class.java, R.string.lbl_company_site),
            3 to ProfileEditTab(3, IntegrationsFragment::class.java, R.string.profile_screen_header_integrations),
            4 to ProfileEditTab(4, NutritionStyleFragment::class.java, R.string.nutrition_screen_header)
        )

        /**
         * Puts page under "EXTRA_PAGE" and launches through ActivityLauncher with request code
         * 220. The optional listener receives the activity result.
         */
        fun launch(activity: ActivityResultCaller, page: Int, listener: ActivityResultCallback<ActivityResult>? = null) {
            val intent = ActivityLauncher.newIntent(activity, EditProfileActivity::class.java)
            intent.putExtra("EXTRA_PAGE", page)
            ActivityLauncher.launch(activity, intent, 220, listener)
        }
    }
}
