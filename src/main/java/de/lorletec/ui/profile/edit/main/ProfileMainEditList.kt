/*
 * Builds the rows of the main profile edit list as string resource ids, in a fixed order. Each
 * optional row is shown only when a project, shop, booking or profile check allows it. The
 * constructor injects the config and stores and then builds the list right away. The adapter
 * disables the password row for profiles without an email and tints text views when theming is on.
 */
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

    init {
        // Injection has to run first, because onContextAttached reads the lateinit settings, prefs
        // and authDataStore fields and would throw before they are set.
        AdapterBinder.inject(this, context)
        onContextAttached(context)
    }

    /**
     * Rows are appended in call order, so the order of calls below is the order shown; a hidden
     * row is simply skipped.
     */
    private fun addItemIfVisible(resId: Int, visible: Boolean = true) {
        if (!visible) return
        items.add(resId)
    }

    public override fun onContextAttached(context: Context) {
        val config = settings
        val magicline = config.projectData.enableMagicline()
        // A fresh list is assigned on each call, so building again replaces the old rows instead
        // of adding duplicates.
        items = ArrayList<Int?>()

        addItemIfVisible(R.string.profile_screen_section_title_profile)
        // Membership, as the home screen's membership row: Magicline or the app's own management.
        addItemIfVisible(R.string.lbl_company_site, magicline || config.projectData.enableMembershipManagement())
        addItemIfVisible(R.string.profile_screen_header_pending_changes, magicline)
        addItemIfVisible(R.string.magicline_sync_header, magicline)
        // For example, if canBook returns false, the course booking row is left out and the next
        // row follows directly.
        addItemIfVisible(R.string.lbl_course_booking, MembershipFeatureChecks.canBook(config, prefs, authDataStore))
        addItemIfVisible(R.string.lbl_shop, config.hasOwnShopAccess())
        // The professional pages only for a professional profile, as the profile page opens them.
        addItemIfVisible(R.string.profile_screen_section_title_selectable_pages, profile.isPro)
        addItemIfVisible(R.string.i_sports_aileanparameters_data_screen_title)
        addItemIfVisible(R.string.profile_screen_chats_and_feed)
        addItemIfVisible(R.string.privacy_settings_header)
        addItemIfVisible(R.string.profile_screen_header_integrations)
    }

    /**
     * Only the password row can be disabled, and only while the profile email is null or empty; a
     * null id never counts as disabled.
     */
    override fun isItemDisabled(id: Int?): Boolean {
        return profile.email.isNullOrEmpty() && id != null && id == R.string.password
    }

    override fun onTextViewCreated(view: View) {
        val config = settings
        val styled = config.session.isThemeEnabled
        // Without a themed session, the text view keeps its default tint.
        if (styled) {
            config.session.applySecondaryTint(view.context, view)
        }
    }
}
