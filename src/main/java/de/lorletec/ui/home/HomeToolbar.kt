/*
 * Installs a toolbar as the activity's support action bar and replaces its content with an
 * inflated custom layout. That layout holds the back button, the notification badge, the menu, the
 * search button and the profile avatar. All setup happens in init, and only when supportActionBar
 * is non-null. Otherwise binding stays null, and later calls through safe calls do nothing. Clicks
 * either start screens directly or are handed to the optional ToolbarListener. Owners may call
 * setBadgeCount again to refresh the count.
 */
package de.lorletec.ui.home

import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import app.config.BoolConstants
import app.contract.AppConfig
import app.prefs.PreferenceStore
import app.search.SearchFragment
import app.util.AndroidUtils
import app.util.ViewUtils
import extensions.hide
import extensions.show
import extensions.showIf
import de.lorletec.BaseApp
import de.lorletec.common.appupdate.AppUpdateUtils
import de.lorletec.databinding.HomeToolbarNewBinding
import de.lorletec.ui.base.SingleFragmentActivityNew
import de.lorletec.ui.messages.PoiMessagesFragment
import de.lorletec.ui.notifications.NotificationsActivity
import de.lorletec.ui.profile.edit.main.EditProfileActivity

class HomeToolbar(
    toolbar: Toolbar,
    private val activity: AppCompatActivity,
    layoutInflater: LayoutInflater,
    private val showBack: Boolean,
    private val settings: AppConfig,
    private val prefs: PreferenceStore,
    private val listener: ToolbarListener? = null
) {

    // region members

    private var binding: HomeToolbarNewBinding? = null

    // endregion

    // region constructor

    init {
        // Must run first so that supportActionBar below refers to this toolbar.
        activity.setSupportActionBar(toolbar)
        toolbar.setContentInsetsAbsolute(0, 0)

        val inset = AndroidUtils.dpToPixels(activity, 8)
        // Relative insets follow layout direction, so the 8 dp start and end margins swap sides in
        // right-to-left layouts.
        toolbar.setContentInsetsRelative(inset, inset)

        // Insets for the toolbar navigation (back button) view and the actions view
        toolbar.setContentInsetEndWithActions(0)
        toolbar.setContentInsetStartWithNavigation(0)

        activity.supportActionBar?.let { actionBar ->
            actionBar.setDisplayShowHomeEnabled(false)
            actionBar.setDisplayShowCustomEnabled(true)

            binding = HomeToolbarNewBinding.inflate(layoutInflater)
            val premium = BaseApp.isPremium()
            if (premium) {
                binding?.search?.show()
            }

            // Both values equal MATCH_PARENT, so the custom view fills the bar.
            val layoutParams = ActionBar.LayoutParams(-1, -1)
            actionBar.setCustomView(binding?.root, layoutParams)
            // The setup calls come after setCustomView because each one works through binding.
            // setupProfile's !! relies on binding having been inflated just above.
            setBackVisible(showBack)
            setupNotifications()
            setupMenu()
            setupProfile()
        }
    }

    private fun setupProfile() {
        binding?.abFrame?.show()
        binding?.abFrame?.setOnClickListener {
            // After the edit screen returns, the result goes to the listener and the avatar is
            // reloaded, so a changed picture shows up.
            EditProfileActivity.launch(activity, 0) {
                listener?.onProfileResult(it.resultCode, it.data)

                val requestBuilder: RequestBuilder<Drawable> =
                    Glide.with(activity).load(settings.profileInfo.getAvatarUrl(activity))
                requestBuilder.into(binding!!.avatar)
            }
        }

        val requestBuilder: RequestBuilder<Drawable> =
            Glide.with(activity).load(settings.profileInfo.getAvatarUrl(activity))
        requestBuilder.into(binding!!.avatar)
    }

    private fun setupNotifications() {
        binding?.menuContainer?.setOnClickListener {
            NotificationsActivity.start(activity)
        }
        binding?.menuContainer?.show()

        // setBadgeCount, called next, replaces this title with a number. When the count is zero or
        // less, it hides the view instead.
        if (BoolConstants.CUSTOM_APP) {
            ViewUtils.setText(settings.session.menuButtonTitle, binding?.menuCount)
            ViewUtils.setTextColor(settings.session.buttonTextColor, binding?.menuCount)
        }

        val pendingNotificationsCount = prefs.notificationsCount
        setBadgeCount(pendingNotificationsCount)
    }

    private fun setupMenu() {
        binding?.menu?.show()
        // A listener, when present, takes over the menu click. Otherwise the search screen opens.
        binding?.menu?.setOnClickListener {
            if (listener != null) {
                listener.onMenuAction()
            } else {
                SingleFragmentActivityNew.start(activity, SearchFragment::class.java)
            }
        }
    }
    // endregion

    // region public

    /**
     * Inflates the layout and adds it as the first child of the toolbar's custom view
     *
     * @param layoutId id of the layout to inflate
     * @param visible whether the view should be visible or not
     * @param onClickListener on click Listener to attach to view
     */
    fun addCustomView(layoutId: Int, visible: Boolean, onClickListener: () -> Unit): View {
        val inflater = LayoutInflater.from(activity)
        // The root supplies layout params but attachToRoot is false. Index 0 then places the view
        // before the bar's existing children. With a null binding, the view is still returned but
        // never added.
        val v = inflater.inflate(layoutId, binding?.root, false)
        binding?.root?.addView(v, 0)
        v.setOnClickListener { onClickListener() }
        v.showIf(visible)
        return v
    }

    fun setBackVisible(visible: Boolean) {
        if (!visible) {
            binding?.backToolbar?.hide()
        } else {
            binding?.backToolbar?.show()
            binding?.backToolbar?.setOnClickListener {
                // Back starts a screen hosting PoiMessagesFragment rather than finishing the
                // activity.
                SingleFragmentActivityNew.start(activity, PoiMessagesFragment::class.java)
            }
        }
    }

    fun setBadgeCount(count: Int) {
        // A pending update adds one to the shown number: a count of 2 shows 3.
        val displayCount = if ((AppUpdateUtils.hasPendingUpdate(prefs, 342243800))) count + 1 else count

        // Visibility depends on the raw count, so a count of 0 hides the badge even when an update
        // is pending.
        if (count > 0) {
            binding?.menuCount?.text = displayCount.toString()
            binding?.menuCount?.show()
        } else {
            binding?.menuCount?.hide()
        }
    }

    // endregion

    interface ToolbarListener {
        /**
         * Receives the edit-profile screen's result code and data.
         */
        fun onProfileResult(resultCode: Int, data: Intent?)
        /**
         * When implemented, it replaces the default search screen on menu clicks.
         */
        fun onMenuAction()
    }
}
