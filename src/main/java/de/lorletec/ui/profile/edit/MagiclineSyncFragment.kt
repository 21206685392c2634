/*
 * A profile edit section whose own action is a sync: tapping the sync item runs ProfileSyncJob and
 * shows progress on the tapped button. The section's items come from the presenter created in
 * initPresenter.
 */
package de.lorletec.ui.profile.edit

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import de.lorletec.R
import de.lorletec.core.jobs.profile.ProfileSyncJob
import app.extensions.showLongToast
import app.profile.field.EditItem
import app.profile.field.ProfileField
import app.profile.edit.MagiclineSyncSection
import app.util.ButtonStyler

class MagiclineSyncFragment : BaseProfileEditFragment() {

    override fun getScreenName() = "Sync with Magicline"

    /**
     * Every call is turned into false, so this fragment never shows an options menu, whatever its
     * base class asks for.
     */
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        super.setHasOptionsMenu(false)
    }

    /**
     * Only clicks on the sync field act. The clicked view is cast to MaterialButton, given a
     * progress icon tinted with its text color, and disabled so a second tap cannot start another
     * job. A failure also shows a long toast.
     */
    override fun onItemClick(item: EditItem<*>?, position: Int, view: View?, vh: RecyclerView.ViewHolder?) {
        if (item?.item == ProfileField.magicline_sync) {
            val btn = (view as MaterialButton)
            ButtonStyler.setProgressIcon(btn, ButtonStyler.createProgressDrawable(
                btn.context,
                btn.textColors.defaultColor
            ))

            btn.isEnabled = false

            // The button stays disabled while the sync runs. The end callback restores it after
            // success or error, stopping an animated icon first.
            ProfileSyncJob(this)
                .withJobEndCallback {
                    if (btn.icon is Animatable) {
                        (btn.icon as Animatable).stop()
                    }
                    btn.icon = null
                    btn.isEnabled = true
                }
                .withUiErrorCallback { _, _ ->
                    showLongToast(context, R.string.magic_line_synchronizing_error)
                }
                .run()

        }
    }

    override fun initPresenter() {
        presenter = MagiclineSyncSection(activity, userStore, cachedProfile, session)
    }
}
