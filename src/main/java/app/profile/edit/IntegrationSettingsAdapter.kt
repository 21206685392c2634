/*
 * Drives the integration settings list, which has sync switches, a studio check-in switch, id text
 * fields and rows that open other screens. onInitItems decides once which rows exist and in what
 * order. onBindSwitch reads switch state from the preference callbacks, and setCheckedState writes
 * it back. Actions the adapter can't do itself go to the ProfileEditViewModel through postCommand.
 * Text fields edit the profile object in place, keyed by the same ProfileField values used when
 * binding.
 */
package app.profile.edit

import android.content.Context
import android.view.View
import app.config.BoolConstants
import adapters2.RecyclerAdapterController
import app.contract.AppConfig
import app.db.store.MembershipFeatureChecks
import app.prefs.AuthDataStore
import app.prefs.PreferenceStore
import app.profile.field.EditItem
import app.profile.field.ProfileField
import app.workout.SyncFlags
import de.lorletec.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.importData.ImportDataWorker
import de.lorletec.ui.profile.edit.ProfileEditAdapter
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import fit.importer.FitDataImporter

class IntegrationSettingsAdapter(context: Context?, private val settings: AppConfig, profile: UserProfile?,
                                 prefs: PreferenceStore, private val activityCommands: ProfileEditViewModel,
                                 authDataStore: AuthDataStore) :
        ProfileEditAdapter(context, profile, settings.getSession(), prefs, authDataStore) {

    init {
        onInitItems()
    }

    override fun onItemClicked(item: EditItem<Any>, position: Int, view: View, holder: BaseHolder) {
        when (item.item) {
            ProfileField.app_settings_google_fit_enable -> {
                // item.enabled mirrors the switch, so a tap on the row opens the sync settings
                // only while syncing is on.
                if (item.enabled) {
                    activityCommands.postCommand(ProfileField.app_settings_google_fit_settings, true)
                }
            }

            ProfileField.egym_wellpass, ProfileField.sportrick_profile, ProfileField.esolution ->
                activityCommands.postCommand(item.item)
            else -> {}
        }
    }

    override fun setCheckedState(item: EditItem<Any>?, position: Int, enabled: Boolean) {
        // The new state is stored on the item before any branch runs, so even unhandled fields
        // keep it.
        item?.enabled = enabled
        when (item?.item) {
            ProfileField.app_settings_google_fit_enable -> {
                if (enabled) {
                    // Switching on passes the switch key and the gfit setting names to
                    // SyncFlags.putTrue, redraws the row, then asks the view model to open the
                    // sync settings.
                    SyncFlags.putTrue(callbacks.preferences, item!!.item.name, *ProfileField.gfitSettingNames())
                    notifyItemChanged(position)
                    activityCommands.postCommand(ProfileField.app_settings_google_fit_settings, true)
                } else {
                    // Switching off stores false, cancels the periodic import job and revokes the
                    // importer's access before the row is redrawn.
                    callbacks.writeBoolean(item!!.item.name, false)
                    ImportDataWorker.cancelPeriodic(context)
                    FitDataImporter(SyncFlags(callbacks.preferences, *ProfileField.gfitSettingNames()))
                        .revokeAccess(context)
                    notifyItemChanged(position)
                }
            }

            ProfileField.app_settings_runtastics_enable -> {
                // The state goes to the item click listener in the position argument: 1 for on, -1
                // for off, with no view or holder.
                itemClickListener?.onItemClick(item, if (enabled) 1 else -1, null, null)
                notifyItemChanged(position)
            }

            // No preference is written here; the view model receives the state and handles it.
            ProfileField.studio_checkin -> activityCommands.postCommand(ProfileField.studio_checkin, enabled)

            ProfileField.sportrick_login -> {
                activityCommands.postCommand(ProfileField.sportrick_login, enabled)
                // Switching the login off removes the profile row, which onInitItems adds only
                // while logged in.
                if (!enabled) {
                    removeItemAndNotify(ProfileField.sportrick_profile)
                }
            }
            else -> {}
        }
    }

    override fun onBindSwitch(holder: SwitchHolder, item: EditItem<Any>, position: Int) {
        when (item.item) {
            ProfileField.app_settings_google_fit_enable -> {
                // authorize
                var enable = callbacks.readBoolean(item.item.name)
                // A stored true counts only if the importer still confirms authorization; if it
                // does not, false is written back so later binds also show the switch off.
                if (enable) {
                    enable = FitDataImporter(SyncFlags(callbacks.preferences, *ProfileField.gfitSettingNames()))
                        .ensureAuthorized(context)
                    if (!enable) {
                        callbacks.writeBoolean(item.item.name, false)
                    }
                }
                item.enabled = enable
                // The row stays clickable only while enabled, which limits the settings shortcut
                // in onItemClicked to active syncing.
                holder.container.isClickable = enable
                holder.setSwitchState(item.enabled, item)
            }

            ProfileField.app_settings_runtastics_enable -> {
                val enable = callbacks.readBoolean(item.item.name)
                item.enabled = enable
                holder.container.isClickable = enable
                holder.setSwitchState(item.enabled, item)
            }

            ProfileField.studio_checkin -> {
                val enabled = callbacks.readBoolean(ProfileField.studio_checkin.name)
                holder.setSwitchState(enabled, item)
            }

            // On only when the preferences hold the SPORTRICK_ENABLED key and the secondary
            // callbacks report authentication; a null secondaryCallbacks counts as off.
            ProfileField.sportrick_login ->
                holder.setSwitchState(callbacks.contains("SPORTRICK_ENABLED") && secondaryCallbacks?.isAuthenticated() == true, item)
            else -> {}
        }
    }

    override fun onBindText(holder: TextHolder?, item: EditItem<Any>?, position: Int) {
        when (item?.item) {
            ProfileField.egym_wellpass -> holder?.setTextFor(profile.wellpass_tan, item)
            else -> {}
        }
    }

    override fun onBindTextField(holder: TextFieldHolder?, item: EditItem<Any>?, position: Int) {
        when (item?.item) {
            // The hr sensor field maps to profileRecord.sensorId. onTextChanged must keep the same
            // pairing or edits land in the wrong setting.
            ProfileField.training_hr_sensor_id -> holder?.setTextWithModel(profile.profileRecord.sensorId, item)

            ProfileField.training_workout_id -> holder?.setTextWithModel(profile.settings.local_workout_id, item)

            ProfileField.training_body_scan_id -> holder?.setTextWithModel(profile.profileRecord.bodyScanIqId, item)
            else -> {}
        }
    }

    override fun onTextChanged(holder: RecyclerAdapterController.BaseViewHolder?, item: EditItem<Any>?, text: String?) {
        // Each id field writes the raw text, possibly null, into the same profile property that
        // onBindTextField reads for it.
        when (item?.item) {
            // profile
            ProfileField.training_workout_id -> profile.settings.local_workout_id = text

            ProfileField.training_hr_sensor_id -> profile.profileRecord.sensorId = text

            ProfileField.training_body_scan_id -> profile.profileRecord.bodyScanIqId = text

            else -> {}
        }
    }

    override fun onInitItems() {
        items = ArrayList()
        // These visibility flags are evaluated once per build, so changes in membership, beacons
        // or login show up only after onInitItems runs again.
        val showPermissionSettings = !MembershipFeatureChecks.isFeatureDisabled()
        // Checking in at the studio needs a gym with beacons.
        val showStudioCheckin = profile.profileRecord.enableBeacons
        val showSportrickLogin = BoolConstants.BOOL_ALIAS_31 && settings.projectData.enableSportrick()
        // The profile row needs the login row's conditions plus an existing, authenticated login.
        val showSportrickConfig = showSportrickLogin && callbacks.contains("SPORTRICK_ENABLED") && secondaryCallbacks.isAuthenticated()
        val showEsolution = settings.hasEsolution()
        val showWellpassLink = settings.projectData.enableEgymWellpass()

        // entry for Runtastics
        addItem(ProfileField.app_settings_runtastics_enable)

        // Optional rows are left out entirely when their flag is false, so the rows after them
        // move up.
        addOptionalItem(ProfileField.app_settings_google_fit_enable, showPermissionSettings)

        addOptionalItem(ProfileField.studio_checkin, showStudioCheckin)

        // Both id rows get a hint built from the same was_connected_s_to_other_app string,
        // formatted with a different argument.
        addItemWithValue(ProfileField.training_hr_sensor_id, getStringFormatted(R.string.was_connected_s_to_other_app, "12"))

        addItemWithValue(ProfileField.training_workout_id, getStringFormatted(R.string.was_connected_s_to_other_app, "6"))

        addOptionalItem(ProfileField.sportrick_login, showSportrickLogin)
        addOptionalItem(ProfileField.sportrick_profile, showSportrickConfig)

        addOptionalItem(ProfileField.esolution, showEsolution)
        addOptionalItem(ProfileField.egym_wellpass, showWellpassLink)

        addItemWithValue(ProfileField.training_body_scan_id, getStringRes(R.string.connect_external_body_scan_id))
    }
}
