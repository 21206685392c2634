/*
 * Builds a profile-edit section with two rows: an explanation row, then the Magicline sync field.
 * The explanation row shows the field's title parsed as HTML rather than as plain text.
 */
package app.profile.edit

import android.content.Context
import android.text.Html
import app.contract.AppConfig
import app.prefs.PreferenceStore
import app.profile.field.ProfileField
import de.lorletec.core.db.model.UserProfile
import de.lorletec.ui.profile.edit.FieldValueProvider
import de.lorletec.ui.profile.edit.ProfileEditAdapter

internal class MagiclineSyncSection(
    context: Context?,
    private val settings: AppConfig,
    userProfile: UserProfile?,
    preferenceStore: PreferenceStore?
) : ProfileEditAdapter(context, userProfile, settings.getSession(), preferenceStore) {

    override fun onAttachContext(context: Context?) {
        // The item list is replaced on every attach, so attaching again does not duplicate the two
        // rows.
        this.items = ArrayList()
        addItemWithOptions(ProfileField.magicline_sync_explaination,
            object : FieldValueProvider {
                override fun getCharSequence(type: ProfileField): CharSequence =
                    Html.fromHtml(type.getTitle(context))
            })
        addItem(ProfileField.magicline_sync)
    }
}
