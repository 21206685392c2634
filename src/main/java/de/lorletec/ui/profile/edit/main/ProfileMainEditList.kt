package de.lorletec.ui.profile.edit.main

import android.content.Context
import android.view.View

import app.contract.AppConfig
import app.db.store.MembershipFeatureChecks
import app.injection.AdapterBinder
import app.prefs.AuthDataStore
import app.prefs.PreferenceStore

import de.lorletec.R
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.ProfileSettingsAdapter

import javax.inject.Inject

class ProfileMainEditList(context: Context, userProfile: UserProfile, enabled: Boolean) : ProfileSettingsAdapter(userProfile,
    enabled) {

    @Inject
    lateinit var settings: AppConfig

    @Inject
    lateinit var prefs: PreferenceStore

    @Inject
    lateinit var authDataStore: AuthDataStore

    /**
     * Injection must run before onContextAttached, which reads settings, prefs and authDataStore;
     * reading a lateinit property before injection throws.
     */
    init {
        AdapterBinder.inject(this, context)
        onContextAttached(context)
    }

    private fun addItemIfVisible(resId: Int, visible: Boolean = true) {
        if (!visible) return
        items.add(resId)
    }

    public override fun onContextAttached(context: Context) {
        val config = settings
        val magicline = config.projectData.enableMagicline()
        // The list is rebuilt from scratch on each call, so repeated attaches never duplicate
        // rows; the add order below is the list order.
        items = ArrayList<Int?>()

        addItemIfVisible(R.string.display_name)
        addItemIfVisible(R.string.email, !profile.email.isNullOrEmpty())
        addItemIfVisible(R.string.full_name)
        addItemIfVisible(R.string.username)
        // The phone row shows when either the feature flag read above or appointments are on (the
        // gym calls about them); the home gym row only when the app has more than one gym.
        addItemIfVisible(R.string.phone_number, magicline || config.hasAppointment())
        addItemIfVisible(R.string.city_zone, MembershipFeatureChecks.canBook(config, prefs, authDataStore))
        addItemIfVisible(R.string.home_gym, !prefs.hasSingleFlexPoi())
        addItemIfVisible(R.string.pw_edit_title)
        addItemIfVisible(R.string.body_data)
        addItemIfVisible(R.string.privacy, magicline)
        addItemIfVisible(R.string.emergency_contacts, magicline)
    }

    override fun isItemDisabled(id: Int?): Boolean {
        // The password row is disabled only when the profile has no email; a null id is never
        // disabled.
        return profile.email.isNullOrEmpty() && id != null && id == R.string.password
    }

    override fun onTextViewCreated(view: View) {
        val config = settings
        val styled = config.session.isThemeEnabled
        if (styled) {
            config.session.applySecondaryTint(view.context, view)
        }
    }
}
