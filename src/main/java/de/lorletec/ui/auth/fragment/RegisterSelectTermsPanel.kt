/*
 * Extends the login-form presentation with terms, privacy and info links, and tightens the layout
 * on less elongated screens. bindViews reuses the shared setup from RegisterSelectLoginBase and
 * then wires the links: two open pages in WebViewActivity and one opens a dialog. Spacing and
 * touch-target heights are picked from the screen's height-to-width ratio.
 */
package de.lorletec.ui.auth.fragment

import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import de.lorletec.R
import de.lorletec.databinding.FragmentRegisterSelectBinding
import de.lorletec.ui.webview.WebViewActivity
import app.prefs.PreferenceStore
import app.contract.ThemeView
import app.util.AndroidUtils
import app.util.ViewUtils2

class RegisterSelectTermsPanel(
    binding: FragmentRegisterSelectBinding,
    activity: FragmentActivity?,
    resources: Resources,
    prefs: PreferenceStore,
    eventId: String,
    childFragmentManager: FragmentManager
) : RegisterSelectLoginBase(
    binding, activity, resources, prefs, eventId, childFragmentManager
) {

    override fun bindViews(
        rootView: View,
        configuration: ThemeView,
        callbacks: RegisterSelectBase.Callbacks
    ) {
        // This overrides the parent's bindViews without calling super, so the secondary-button
        // tint and login logo set there are not applied.
        setupCommonViews(configuration, callbacks, rootView)

        // Any of these lookups can return null if the layout lacks the view, which is why the uses
        // below go through ?. or let.
        val terms = binding.root.findViewById<Button>(R.id.tracking_panel_tnc)
        val privacy = binding.root.findViewById<Button>(R.id.tracking_panel_privacy_link)
        val info = binding.root.findViewById<Button>(R.id.tracking_panel_info_text)

        val dataLayout = binding.root.findViewById<View>(R.id.tracking_panel_container)
        val actionContainerPanel = binding.root.findViewById<View>(R.id.login_container)
        val sessionIdPanel = binding.root.findViewById<TextView>(R.id.tracking_panel_password_confirm_title)
        val emailSessionIdPanel = binding.root.findViewById<TextView>(R.id.tracking_panel_email_auth_title)
        val privacyInfoPanel = binding.root.findViewById<TextView>(R.id.tracking_panel_info_privacy)

        if (configuration.isThemeEnabled) {
            configuration.applyTint(terms, privacy)
        }

        terms?.setOnClickListener { openTermsPage() }
        privacy?.setOnClickListener { openPrivacyPage() }
        info?.setOnClickListener { openInfoDialog() }

        val metrics = resources.displayMetrics
        // For example, 1080×1920 gives about 1.78 and takes the compact branch. 1080×2160 gives
        // 2.0 and takes the middle branch. 1080×2400 gives about 2.22 and keeps the layout's own
        // spacing. Landscape always falls below 2.0.
        val ratio = metrics.heightPixels / metrics.widthPixels.toFloat()

        // Compact layout for screens that are not very tall relative to their width
        if (ratio < 2.0f) {
            // This is 48 dp converted to pixels. A TextView keeps its own minimum height
            // (minHeight) apart from View's setMinimumHeight, so both are set on each view below.
            val height = AndroidUtils.dpToPixels(resources, 48)

            ViewUtils2.setMargins(binding.codeInput, top = 0)
            info?.let { ViewUtils2.setMargins(it, top = 0) }
            ViewUtils2.setMargins(binding.labelText, top = 0)
            privacyInfoPanel?.let { ViewUtils2.setMargins(it, top = 0) }

            dataLayout?.let { ViewUtils2.setMargins(it, top = 0) }
            actionContainerPanel?.let { ViewUtils2.setMargins(it, top = 0) }
            sessionIdPanel?.let { ViewUtils2.setMargins(it, top = 0) }

            sessionIdPanel?.minHeight = height
            sessionIdPanel?.setMinimumHeight(height)

            emailSessionIdPanel?.minHeight = height
            emailSessionIdPanel?.setMinimumHeight(height)

            privacyInfoPanel?.minHeight = height
            privacyInfoPanel?.setMinimumHeight(height)

            privacy?.minHeight = height
            privacy?.setMinimumHeight(height)

            info?.minHeight = height
            info?.setMinimumHeight(height)

            terms?.minHeight = height
            terms?.setMinimumHeight(height)

        } else if (ratio < 2.2) {
            // The middle range only removes the top margins around the info link, the privacy info
            // text and the code input.
            info?.let { ViewUtils2.setMargins(it, top = 0) }
            privacyInfoPanel?.let { ViewUtils2.setMargins(it, top = 0) }
            ViewUtils2.setMargins(binding.codeInput, top = 0)
        }
    }

    private fun openTermsPage() {
        // This throws if the fragment's activity is gone at click time, because of `activity!!`.
        WebViewActivity.startWebView(
            activity!!,
            activity?.getString(R.string.registration_lims_tnc),
            ""
        )
    }

    private fun openPrivacyPage() {
        WebViewActivity.startWebView(
            activity!!,
            activity?.getString(R.string.general_privacy),
            ""
        )
    }

    private fun openInfoDialog() {
        // The info dialog is shown in the child fragment manager, so it is tied to the hosting
        // fragment.
        MagiclineRegisterFragment.show(childFragmentManager)
    }

    companion object
}
