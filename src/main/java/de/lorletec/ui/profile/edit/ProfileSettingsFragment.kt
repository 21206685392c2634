/*
 * Edits the user's profile settings on top of BaseProfileEditFragment. A PersonalInfoAdapter shows
 * the cached profile, and taps on the gender, studio, country, account and birth-date rows open
 * menus or pickers or post commands to the activity-scoped view model. On save, differences
 * between currentProfile and cachedProfile become at most one ProfileUpdateJob. Countries load
 * asynchronously through the injected JobsPresenter and reach the adapter on the main thread.
 * EventBus profile events and a successful activity result with request code 214 both re-copy the
 * stored profile into the adapter, and a language change asks for an app restart before the host
 * is told editing finished.
 */
package de.lorletec.ui.profile.edit

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.core.callback.JobsPresenter
import app.config.BoolConstants
import app.ui.datepicker.DatePickerLauncher
import de.lorletec.R
import de.lorletec.core.db.model.Country
import de.lorletec.core.db.model.UserProfile
import de.lorletec.core.jobs.AuthenticatedJob
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.ui.dialog.ConfirmationDialog
import de.lorletec.ui.profile.SelectPoiActivity
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import app.extensions.select
import app.image.ServiceClient
import app.image.ValidationUtil
import app.profile.edit.PersonalInfoAdapter
import app.profile.field.EditItem
import app.profile.field.ProfileField
import app.core.ui.Language
import menu.ActionMenus
import app.model3.Gender
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.prefs.AuthDataStore
import app.api.request2.ProfileRequest
import app.search.TextItem
import app.util.AndroidUtils
import app.util.EqualityUtils
import app.util.TimeUtils
import java.util.Calendar
import javax.inject.Inject

class ProfileSettingsFragment : BaseProfileEditFragment() {
    @Inject
    lateinit var mCache: JobsPresenter
    @Inject
    lateinit var authDataStore: AuthDataStore
    @JvmField
    @Inject var helper: ServiceClient? = null
    /**
     * Null until the JobsPresenter callback delivers a list; stays null when BOOL_ALIAS_13 is set
     * or the project disallows countries, which disables the country menu.
     */
    private var countries: List<Country>? = null
    /**
     * Null until a country is picked; then holds that country's project, or the default chosen in
     * the country menu, and is passed to SelectPoiActivity.
     */
    private var project: String? = null
    private val viewModel: ProfileEditViewModel by activityViewModels()
    /**
     * Set in onStop and cleared in onStart, so the email check in onStart runs only after a real
     * stop/start cycle, not on first start.
     */
    private var wasStopped = false
    /**
     * Stays 0 until loadAccentColor runs; it is handed to the birth-date picker.
     */
    private var accentColor = 0

    override fun loadUserProfiles() {
        super.loadUserProfiles()
        cachedProfile.appearanceData.load()
    }

    override fun getScreenName(): String = "Profile Settings"

    override fun finishEditing() {
        // only show the alert, if the text changed
        val savedText = this.savedText
        // When savedText is null there is nothing to compare, so the host is notified straight
        // away without a dialog.
        if (savedText != null && !EqualityUtils.stringsEqual(savedText, cachedProfile.language)) {
            ConfirmationDialog.showDialog(
                context,
                "",
                getString(R.string.hint_language),
                getString(R.string.restart),
                getString(R.string.cancel),
                null
            ) { _: DialogInterface?, which: Int ->
                when (which) {
                    // Only the positive and negative buttons act; any other dismissal leaves the
                    // screen open without notifying the host.
                    DialogInterface.BUTTON_POSITIVE ->
                        AndroidUtils.restartApp(
                            context
                        )

                    DialogInterface.BUTTON_NEGATIVE -> notifyHostFinished()
                }
            }
        } else {
            notifyHostFinished()
        }
    }

    override fun notifyHostFinished() {
        super.notifyHostFinished()
        // Only when nothing was saved and the profile is pro does the activity view model receive
        // the is_professional command.
        if (!savedFlag) {
            if (cachedProfile.isPro) {
                viewModel.postCommand(ProfileField.is_professional)
            }
        }
    }

    /**
     * Reloads the profile record after a pause; the null check guards a cachedProfile that was
     * never loaded.
     */
    override fun onResumeAfterPause() {
        val profile = cachedProfile
        if (profile != null) {
            profile.profileRecord.load()
        }
    }

    override fun onItemClick(
        item: EditItem<Any>,
        position: Int,
        v: View,
        holder: RecyclerView.ViewHolder
    ) {
        when (item.item) {
            ProfileField.gender -> {
                AndroidUtils.hideKeyboard(activity)
                val ctx = context
                val list = ArrayList<TextItem>()
                // The listener maps the clicked item id back through Gender.fromDescriptionResId,
                // so menu ids are expected to be the description resource ids.
                for (g in Gender.values()) {
                    list.add(TextItem(ctx, g.descriptionResId))
                }
                ActionMenus.show(
                    context,
                    (holder as ProfileEditAdapter.ValueHolder).valueView,
                    list
                ) { item1: MenuItem ->
                    cachedProfile.gender =
                        Gender.fromDescriptionResId(item1.itemId)
                    presenter.notifyItemChanged(position)
                    // Returning false lets the menu handle the click in its usual way after the
                    // profile and row are updated.
                    false
                }
            }

            ProfileField.studio -> {
                AndroidUtils.hideKeyboard(activity)
                SelectPoiActivity.startForEvent(
                    this,
                    cachedProfile.profileRecord.toProfilePoi(),
                    project,
                    requestId
                )
            }

            ProfileField.country -> {
                AndroidUtils.hideKeyboard(activity)
                // With no loaded countries the tap only hides the keyboard and shows no menu.
                if (countries.isNullOrEmpty()) return
                // we build a list from our country array
                val list = ArrayList<TextItem>(countries?.size ?: 0)
                for (c in countries!!) {
                    list.add(TextItem(c.name, c.id))
                }
                // now we show the popup menu
                ActionMenus.show(
                    context,
                    (holder as ProfileEditAdapter.ValueHolder).valueView,
                    list
                ) { item ->
                    if (countries != null) {
                        val countryId = item.itemId
                        // default project
                        project = select(
                            BoolConstants.CUSTOM_APP,
                            "prj::PROJECT_ID_PLACEHOLDER_1",
                            "prj::PROJECT_ID_PLACEHOLDER_2"
                        )
                        // Linear search by id; the first match sets the country code and its
                        // project, then the loop stops.
                        for (c in countries!!) {
                            // we search our clicked countryId in our countries
                            if (c.id == countryId) {
                                cachedProfile.country = c.code
                                project = c.country_project
                                presenter.notifyItemChanged(position)
                                break
                            }
                        }
                    }
                    false
                }
            }

            ProfileField.account_email -> viewModel.postCommand(ProfileField.account_email)
            ProfileField.account_password -> viewModel.postCommand(
                ProfileField.account_password
            )

            ProfileField.birth_date -> {
                // When enableMagicline is on, the birth date cannot be edited here and the tap is
                // ignored.
                if (userStore.projectData.enableMagicline()) {
                    return
                }

                AndroidUtils.hideKeyboard(activity)

                // the birth date must lie between 100 and 10 years ago
                val start = Calendar.getInstance()
                start.add(Calendar.YEAR, -100)
                val end = Calendar.getInstance()
                end.add(Calendar.YEAR, -10)
                DatePickerLauncher.create(childFragmentManager)
                    .accentColor(accentColor).selectedDate(cachedProfile.birthdate).maxDate(end).minDate(start)
                    .show { selectedDate: Calendar ->
                        TimeUtils.clearTime(selectedDate)
                        // After TimeUtils.clearTime, only a date different from the stored
                        // birthdate updates the profile, the row and the heart rate.
                        if (selectedDate.time != cachedProfile.birthdate) {
                            cachedProfile.birthdate = selectedDate.time
                            presenter.notifyItemChanged(position)
                            // Training heart rate is derived as 220 minus the age in years, e.g.
                            // age 30 gives 190; it is recomputed only when the birth date changes.
                            cachedProfile.profileRecord.trainingHeartRate = 220 - cachedProfile.ageInYears()
                        }
                    }
            }
            else -> {}
        }
    }

    /**
     * Reports changes only when the base class sees changes and the username read back from the
     * adapter passes ValidationUtil, so an invalid username counts as nothing to save.
     */
    override fun presenterHasChanges(): Boolean {
        if (!super.presenterHasChanges()) {
            return false
        }
        val username = presenter.getValueFrom(EditItem<Any?>(ProfileField.username)) as String
        return ValidationUtil.validateUsername(context, username)
    }

    /**
     * Uses the session theme's accent when theming is enabled, otherwise the trainer_primary
     * colour resource.
     */
    override fun loadAccentColor() {
        val theme = userStore.session
        if (theme.isThemeEnabled) {
            accentColor = theme.accentColor
        } else {
            accentColor = ContextCompat.getColor(requireContext(), R.color.trainer_primary)
        }
    }

    override fun loadCountries() {
        // load the countries for the country item
        if (!BoolConstants.BOOL_ALIAS_13) {
            // Loads only while countries is still null and the project allows countries, so a
            // finished load is not repeated.
            if (countries == null && userStore.projectData.isCountryAllowed) {
                mCache.loadCountries(
                    false,
                    true,
                    object : JobsPresenter.Callback<List<Country>>() {
                        override fun onResult(
                            result: List<Country>,
                            position: Int,
                            fromCache: Boolean
                        ) {
                            this@ProfileSettingsFragment.countries = result
                            // Names are localized on the stored list before the adapter receives
                            // it.
                            Language.localizeNames(result, resources, context)
                            if (presenter != null) {
                                // The callback may arrive on any thread; on the main thread the
                                // adapter is updated directly, otherwise the update is posted to
                                // mainHandler, which exists whenever this branch can run because
                                // the same BOOL_ALIAS_13 flag gates both.
                                if (Looper.myLooper() == Looper.getMainLooper()) {
                                    (presenter as PersonalInfoAdapter).setCountries(
                                        this@ProfileSettingsFragment.countries
                                    )
                                } else {
                                    mainHandler!!.post {
                                        (presenter as PersonalInfoAdapter).setCountries(
                                            this@ProfileSettingsFragment.countries
                                        )
                                    }
                                }
                            }
                        }
                    })
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 214 && resultCode == Activity.RESULT_OK) {
            refreshProfileAdapter()
        }
    }

    /**
     * Resets the adapter, clears the JobsPresenter cache and posts the username command before the
     * base teardown.
     */
    override fun onDestroy() {
        presenter?.onReset()
        mCache.clearAll()
        viewModel.postCommand(ProfileField.username)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        if (wasStopped) {
            wasStopped = false
            // Picks up an email change made elsewhere, such as through the account_email command,
            // by comparing the adapter profile with the stored profile info.
            if (presenter.profile.userEmail != userStore.profileInfo.userEmail) {
                presenter.profile.userEmail = userStore.profileInfo.userEmail
                presenter.refreshItemOf(ProfileField.account_email)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onUpdateProfileSettingsEvent(event: ProfileRequest) {
        // When checkAndHandleValue claims the event for this requestId, handling ends there;
        // otherwise the adapter is refreshed from the stored profile.
        if (checkAndHandleValue(event, requestId)) {
            return
        }
        refreshProfileAdapter()
    }

    /**
     * Copies the stored profile fields into the adapter, redraws the studio row and adds or
     * removes the studio check-in row according to enableBeacons.
     */
    private fun refreshProfileAdapter() {
        // we need to copy the fields
        val adapter = presenter as PersonalInfoAdapter
        adapter.copyProfileFields(userStore.profileInfo as UserProfile)
        // we also need to update the studio field
        var studioIndex = presenter.indexOfType(ProfileField.studio)
        presenter.notifyItemChanged(studioIndex)
        // we add or remove the studio checkin item
        if (cachedProfile.profileRecord.enableBeacons) {
            if (studioIndex >= 0) {
                // The check-in row goes directly below the studio row, e.g. studio at index 4 puts
                // check-in at 5, and only when a studio row exists.
                studioIndex += 1
                presenter.insertItemIfAbsent(ProfileField.studio_checkin, studioIndex)
            }
        } else {
            presenter.removeItemAndNotify(ProfileField.studio_checkin)
        }
    }

    /**
     * Merges field patches and profession patches into one list and appends at most one
     * ProfileUpdateJob, and none when nothing differs.
     */
    override fun addJobs(patchJobs: ArrayList<AuthenticatedJob<*>?>) {
        val patchOperations = ProfileUpdateJob.getProfileChanges(currentProfile, cachedProfile)
        val professions = ProfileUpdateJob.getProfessionChanges(
            currentProfile,
            cachedProfile,
            false
        )

        if (!professions.isNullOrEmpty()) {
            run { patchOperations.addAll(professions) }
        }

        var profileJob: ProfileUpdateJob? = null

        if (!patchOperations.isNullOrEmpty()) {
            profileJob = ProfileUpdateJob.createChangeJob(
                patchOperations,
                currentProfile.id,
                requestId
            )
        }

        if (BoolConstants.TRAINING_NUTRITION_TITLES_FROM_CMS && profileJob != null) {
            if (!EqualityUtils.stringsEqual(
                    currentProfile.language,
                    cachedProfile.language
                )
            ) {
                // With CMS titles enabled, a language change also asks the job to update
                // translations.
                profileJob.updateTranslations = true
            }
        }

        if (profileJob != null) {
            patchJobs.add(profileJob)
        }
    }

    /**
     * Countries may still be null here; the load callback passes them to the adapter once they
     * arrive.
     */
    override fun initPresenter() {
        presenter = PersonalInfoAdapter(
            context,
            userStore.session,
            cachedProfile,
            session,
            authDataStore
        )
        (presenter as PersonalInfoAdapter).setCountries(countries)
    }

    companion object {
        /**
         * A main-looper handler used to deliver country results from other threads; it is not
         * created when BOOL_ALIAS_13 disables country loading.
         */
        private val mainHandler =
            if (BoolConstants.BOOL_ALIAS_13) null else Handler(Looper.getMainLooper())
    }
}
