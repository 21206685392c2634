/*
 * Extends the stream privacy adapter for the profile editor. The base class handles its own rows
 * first; this class then maps the gym visibility, marketing consent and AI consent switches onto
 * fields of the profile object. Rows that open screens post their ProfileField to the
 * ProfileEditViewModel. buildItems sets the full row list, and some rows depend on profile data at
 * build time.
 */
package app.profile.edit

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.activity.ComponentActivity
import app.contract.ThemeView
import app.prefs.PreferenceStore
import app.profile.field.EditItem
import app.profile.field.ProfileField
import app.util.AndroidUtils
import de.lorletec.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel

class PrivacySettingsAdapter(
    activity: ComponentActivity?, private val activityCommands: ProfileEditViewModel,
    themeView: ThemeView?, profile: UserProfile?, prefs: PreferenceStore?, debug: Boolean
) : app.profile.stream.PrivacySettingsAdapter(activity, themeView, profile, prefs, debug) {

    override fun setCheckedState(item: EditItem<Any>?, position: Int, state: Boolean) {
        // The base adapter handles its own fields first; the cases below then copy the switch
        // state straight into the profile object.
        super.setCheckedState(item, position, state)
        when (item!!.item) {
            // privacy
            ProfileField.show_profile_in_gym -> profile.show_profile_in_gym = state

            ProfileField.show_gym_in_profile -> profile.show_gym_in_profile = state

            ProfileField.marketing_consent_privacy -> profile.marketingConsent = state

            ProfileField.ai_consent_privacy -> profile.has_ai_profiling = state
            else -> {}
        }
    }

    override fun onBindSwitch(holder: SwitchHolder, item: EditItem<Any>, position: Int) {
        // super binds first, and then the four profile-backed switches are set from the profile,
        // so for these rows the profile value is what shows.
        super.onBindSwitch(holder, item, position)
        when (item.item) {
            // privacy
            ProfileField.show_profile_in_gym -> holder.setSwitchState(profile.show_profile_in_gym, item)

            ProfileField.show_gym_in_profile -> holder.setSwitchState(profile.show_gym_in_profile, item)

            ProfileField.marketing_consent_privacy -> holder.setSwitchState(profile.marketingConsent, item)

            ProfileField.ai_consent_privacy -> holder.setSwitchState(profile.has_ai_profiling, item)
            else -> {}
        }
    }

    override fun onItemClicked(item: EditItem<Any>, position: Int, view: View, holder: BaseHolder) {
        // Hides the soft keyboard on every row click before the click is dispatched.
        AndroidUtils.hideKeyboard(context as Activity)
        when (item.item) {
            ProfileField.account_blocked -> activityCommands.postCommand(ProfileField.account_blocked)

            ProfileField.privacy_activity_log -> activityCommands.postCommand(ProfileField.privacy_activity_log)

            ProfileField.privacy_policy -> activityCommands.postCommand(ProfileField.privacy_policy)

            ProfileField.privacy_info_about_personal_data ->
                activityCommands.postCommand(ProfileField.privacy_info_about_personal_data)

            ProfileField.privacy_export_personal_data ->
                activityCommands.postCommand(ProfileField.privacy_export_personal_data)

            ProfileField.ai_privacy_dashboard ->
                activityCommands.postCommand(ProfileField.ai_privacy_dashboard)
            else -> {}
        }
    }

    override fun buildItems(context: Context) {
        super.buildItems(context)
        // The list is reset after super.buildItems, so only the rows added below are shown, in
        // this order.
        items = ArrayList()
        addItem(ProfileField.account_hide)
        addItem(ProfileField.paricipate_fn_scoring)
        addItem(ProfileField.show_profile_in_gym)
        addItem(ProfileField.show_gym_in_profile)
        addItem(ProfileField.privacy_allow_publish)
        addOptionalItem(ProfileField.privacy_facebook_allow_gdpr, gdprEnabled)
        addItem(ProfileField.privacy_activity_log)
        addItem(ProfileField.privacy_info_about_personal_data)
        addItem(ProfileField.privacy_export_personal_data)
        addItem(ProfileField.privacy_policy)
        addItem(ProfileField.account_blocked)
        val b = profile.profileRecord.poiId
        // The gym data row appears only when the profile has a non-empty poiId.
        addOptionalItem(ProfileField.privacy_gym_data, b != null && !b.isEmpty())
        // The marketing consent row gets a description only when buildConsentText returns text;
        // otherwise null is passed.
        addItemWithDescription(ProfileField.marketing_consent_privacy, null, buildConsentText())

        addItem(ProfileField.ai_consent_privacy)

        // The dashboard row depends on has_ai_profiling at build time; toggling the consent switch
        // changes the profile field, but the row is added or removed only on the next build.
        if (profile.has_ai_profiling) addItem(ProfileField.ai_privacy_dashboard)

        // A header row titled with R.string.creators comes before the entries that follow it.
        addIndexedItem(ProfileField.header, R.string.creators)
        addItem(ProfileField.privacy_google_analytics)
        addItem(ProfileField.privacy_cloudinary_explaination)

        addItem(ProfileField.delete_account)
    }

    // consent description only for Swedish profiles
    private fun buildConsentText(): String? =
        if ("sv" == profile.language) {
            // The backend_version_app string is the only format argument for the field's
            // description resource.
            val sb = getStringRes(R.string.backend_version_app)
            String.format(getStringRes(ProfileField.marketing_consent_privacy.descrRes), sb)
        } else null
}
