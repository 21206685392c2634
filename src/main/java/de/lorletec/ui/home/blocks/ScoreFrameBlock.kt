/*
 * Fills the home score header from AppConfig with a greeting that shows the profile name, the
 * fitpoint count, the body check values and the selected place, and wires taps on its views to the
 * detail screens. The three enabled flags are written only by updateFitpoints and
 * updateBodycheckCounts and read by the click handlers, so a tap does nothing until the matching
 * update has run. bind does not call updateBodycheckCounts, so the caller has to run it
 * separately. applyTheme stores the accent colour that updatePoiCheckins later puts on the place
 * label, so applyTheme should run before bind for that colour to appear.
 */
package de.lorletec.ui.home.blocks

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.autosize.AutoSizeText
import app.contract.AppConfig
import app.contract.ThemeView
import app.image.AddressFormatter
import de.lorletec.R
import de.lorletec.core.model.gyms.Poi
import de.lorletec.databinding.FragmentHomeFrameScoreBinding
import de.lorletec.ui.base.SingleFragmentActivityNew
import de.lorletec.ui.gyms.GymDetailsActivity
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity
import de.lorletec.ui.home.checkins.CheckinHistoryFragment
import de.lorletec.ui.home.scoring.ScoringDetailActivity
import de.lorletec.ui.profile.ProfileActivity
import java.util.Locale
import androidx.activity.result.ActivityResultCaller
import app.text.SpanLinkMovementMethod
import app.text.TouchableSpan
import app.util.StringUtils
import app.util.ViewUtils2

class ScoreFrameBlock(
        private val activity: FragmentActivity,
        private val target: ActivityResultCaller,
        private val bindingTopBlock: FragmentHomeFrameScoreBinding,
        private val settings: AppConfig,
        private val configuration: ThemeView
) {
    /**
     * Colour for the label span built in updatePoiCheckins. It stays 0 until applyTheme runs, and
     * 0 as an ARGB int is fully transparent.
     */
    private var accentColor: Int = 0

    /**
     * Cached by updateFitpoints and read by onScoringClick, so it holds the project switch as of
     * the last refresh.
     */
    private var fitpointEnabled: Boolean = false
    private var bodycheckEnabled: Boolean = false
    private var secondaryBodycheckEnabled: Boolean = false

    /**
     * Resolves a string resource with t as its single format argument.
     */
    private fun formatString(resId: Int, t: String? = null): CharSequence = activity.getString(resId, t)

    private fun onScoringClick(view: View) {
        // Fitpoints turned off makes the score area inert.
        if (fitpointEnabled) ScoringDetailActivity.start(target)
    }

    private fun onPoiClick(view: View) {
        // The `as Poi?` cast lets a null result of toPoi() pass through as null.
        GymDetailsActivity.startWithPoi(activity, settings.getProfileSettings().toPoi() as Poi?)
    }

    private fun onProfileClick(view: View) {
        ProfileActivity.startProfileById(activity, settings.getProfileId(), false)
    }

    /**
     * Reads the project switch again on every call, then shows the stored fitpoint number or a
     * dash.
     */
    fun updateFitpoints() {
        fitpointEnabled = settings.getProjectData().enableFitpoint()
        if (fitpointEnabled) {
            // display the fitpoint we have
            bindingTopBlock.points.text = settings.getProfileSettings().getFitpointNumber().toString()
        } else {
            bindingTopBlock.points.text = "-"
        }
    }

    /**
     * Sets the greeting and its profile tap, refreshes fitpoints and the place line, and runs the
     * two autosize groups last, after the texts above are set.
     */
    fun bind() {
        // the label expects just 1 argument for the name
        val label = formatString(R.string.home_frame_1, settings.getProfileInfo().displayName())

        bindingTopBlock.starPointsFromAchievements.text = label
        bindingTopBlock.starPointsFromAchievements.setOnClickListener { onProfileClick(it) }

        updateFitpoints()
        updatePoiCheckins()

        AutoSizeText.fitTextFromMaxSize(
                bindingTopBlock.starPointDetail, bindingTopBlock.walkingmanTextView, bindingTopBlock.points
        )
        AutoSizeText.fitTextFromMaxSize(
                bindingTopBlock.walkingmanTimeTextView, bindingTopBlock.selectledAreaTextView, bindingTopBlock.selectDateTextView
        )
    }

    /**
     * With a place title, builds one text of two parts: the accent-coloured home_frame_2 label,
     * then a space and the formatted address as a TouchableSpan that opens the gym details. The
     * check-in percentage views follow the project switch. Without a title, everything in this
     * block is hidden.
     */
    fun updatePoiCheckins() {
        val poiName = settings.getProfileSettings().getTitle()

        if (!poiName.isNullOrEmpty()) {
            val mint = ContextCompat.getColor(activity, R.color.light_blue_500)
            val h = StringUtils.applySpan(formatString(R.string.home_frame_2), ForegroundColorSpan(accentColor))
            // must be SpannableStringBuilder (since its a mutable String) - otherwise cannot apply 2nd style
            val spannableStr = SpannableStringBuilder(h)
            spannableStr.append(StringUtils.applySpan(' '.toString() + AddressFormatter.formatPoiAddress(settings.getProfileSettings().toPoi() as Poi?),
                    TouchableSpan(Color.WHITE, mint, false, true, View.OnClickListener { onPoiClick(it) })))

            // Android TextViews send taps to spans only through a span-aware movement method, so
            // without this line the address would not respond to taps.
            bindingTopBlock.selectTextView.movementMethod = SpanLinkMovementMethod.getInstance()
            bindingTopBlock.selectTextView.text = spannableStr

            ViewUtils2.show(bindingTopBlock.selectTextView)

            // Both progress views share this project switch.
            val showPoiCheckins = settings.getProjectData().enableShowPoiCheckins()

            // hide the poi check-in progress when it is disabled
            ViewUtils2.setVisible(bindingTopBlock.starPointsFromCommitHours, showPoiCheckins)
            ViewUtils2.setVisible(bindingTopBlock.starPointsFromRoutines, showPoiCheckins)

            if (showPoiCheckins) {
                val totalPoiCheckins = settings.getProfileSettings().getMaximumCheckinsNumber()

                // avoid division by zero
                // using the poi-checkins of the user and the total a percent value is shown
                var perc = 0f
                // A total of 0 keeps perc at 0, which shows "0.0%". For example, 12 of 40
                // check-ins gives 12f / 40 * 100 = 30.0, shown as "30.0%". Nothing clamps the
                // value, so 45 of 40 shows "112.5%".
                if (totalPoiCheckins > 0) {
                    perc = settings.getProfileSettings().getCheckinsNumber().toFloat() / totalPoiCheckins * 100
                }
                // Locale.ROOT keeps "." as the decimal separator on any device locale. For
                // example, 2 of 3 gives 66.67, shown as "66.7%".
                bindingTopBlock.starPointsFromCommitHours.text = "%.1f%%".format(Locale.ROOT, perc)

            }
        } else {
            // The percentage views are hidden here whatever the project switch says.
            ViewUtils2.hide(bindingTopBlock.selectTextView)
            ViewUtils2.hide(bindingTopBlock.starPointsFromCommitHours)
            ViewUtils2.hide(bindingTopBlock.starPointsFromRoutines)
        }
    }

    /**
     * Two independent switches: enableBodycheck controls the bio age text, and needsBodycheck
     * controls the body mass index text. toInt() truncates, so a bio age of 34.9 shows "34" and a
     * BMI of 23.7 shows "23".
     */
    fun updateBodycheckCounts() {
        val settings = settings
        bodycheckEnabled = settings.enableBodycheck()
        secondaryBodycheckEnabled = settings.needsBodycheck()

        if (bodycheckEnabled) {
            val bodycheckCount = settings.getProfileInfo().getBioAge()
            bindingTopBlock.starPointDetail.text = bodycheckCount.toInt().toString()
        } else {
            bindingTopBlock.starPointDetail.text = "-"
        }

        if (secondaryBodycheckEnabled) {
            val bodycheckCount = settings.getProfileSettings().getBodyMassIndex()
            bindingTopBlock.walkingmanTextView.text = bodycheckCount.toInt().toString()
        } else {
            bindingTopBlock.walkingmanTextView.text = "-"
        }
    }

    fun bindClicks() {
        // bind runs first, so calling this method refreshes the content too. A repeated call
        // replaces the listeners instead of adding more.
        bind()

        bindingTopBlock.subdivisionTopNextscore.setOnClickListener { onBodycheckClick(it) }
        // The image tap needs both body check flags, while the card tap at onBodycheckClick needs
        // only the first.
        bindingTopBlock.selectledAreaAndCalenderDivider.setOnClickListener { onBodycheckImageClick(it) }
        bindingTopBlock.selectArea.setOnClickListener { onScoringClick(it) }
        // Opens the check-in history without checking any flag.
        bindingTopBlock.starPointsFromCommitHours.setOnClickListener { SingleFragmentActivityNew.start(activity, CheckinHistoryFragment::class.java) }
    }

    private fun onBodycheckImageClick(view: View) {
        if (secondaryBodycheckEnabled && bodycheckEnabled) {
            BodycheckDetailActivity.launchBodycheck(target)
        }
    }

    private fun onBodycheckClick(view: View) {
        if (bodycheckEnabled) {
            BodycheckDetailActivity.launchBodycheck(target)
        }
    }


    fun applyTheme(accentColor: Int) {
        // Only updatePoiCheckins reads this value, so a place label already on screen keeps its
        // old colour until that method runs again.
        this.accentColor = accentColor

        // When theming is off, the views keep their layout colours and only the stored accent
        // changes.
        if (configuration.isThemeEnabled) {
            configuration.tintTextViews(false, true,
                    bindingTopBlock.starPointsFromCommitHours,
                    bindingTopBlock.walkingmanTextView, bindingTopBlock.points, bindingTopBlock.starPointDetail
            )

            configuration.tintTextViews(true, false,
                    bindingTopBlock.starPointsFromRoutines,
                    bindingTopBlock.walkingmanTimeTextView, bindingTopBlock.selectledAreaTextView, bindingTopBlock.selectDateTextView
            )

            configuration.applySecondaryTint(activity,
                    bindingTopBlock.walkingmanImageView, bindingTopBlock.selectledAreaImageView, bindingTopBlock.selectDateImageView)
        }
    }
}
