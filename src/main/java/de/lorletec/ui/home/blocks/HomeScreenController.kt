/*
 * Fills the home screen's stats cards from the profile settings and wires their clicks to web
 * pages and the scoring detail screen. Construction injects dependencies, sets up the views and
 * runs a first refreshStats. registerBus attaches to the event bus and queues a scores job. When
 * its ScoresRequest event arrives on the main thread, refreshStats rereads the settings and
 * redraws. unregisterBus releases the bus.
 */
package de.lorletec.ui.home.blocks

import androidx.activity.result.ActivityResultCaller
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import app.autosize.AutoSizeText
import app.contract.AppConfig
import de.lorletec.R
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.profile.ProfileScoresJob
import de.lorletec.databinding.FragmentHomeBinding
import de.lorletec.ui.home.scoring.ScoringDetailActivity
import de.lorletec.ui.webview.WebViewActivity
import org.greenrobot.eventbus.Subscribe
import app.extensions.toContext
import app.injection.AdapterBinder
import org.greenrobot.eventbus.ThreadMode
import app.util.ViewUtils2
import app.image.ServiceClient

/**
 * Controller to bind with home screen
 */
class HomeScreenController(
    private val target: ActivityResultCaller,
    private val settings: AppConfig,
    private val webUtils: ServiceClient,
    private val binding: FragmentHomeBinding) {

    /**
     * lateinit: registerBus, unregisterBus and onLoadScoringEvent throw if this is read before it
     * has been assigned.
     */
    lateinit var busManager: BusManager

    /**
     * Whether the extra contract buttons are shown; it is flipped by taps on the arrow icon.
     */
    private var expanded = false

    /**
     * Injection comes first, then view setup, then a first fill of the stats, so the cards are
     * populated as soon as the controller exists.
     */
    init {
        AdapterBinder.inject(this, target.toContext())

        setUpViews()

        refreshStats()
    }

    private fun getStringRes(@StringRes res: Int): String {
        return target.toContext().getString(res)
    }

    private fun setUpViews() {
        ViewUtils2.show(binding.cardBookedForToday)

        if (settings.getSession().isThemeEnabled()) {
            settings.getSession().applyProgressIndicator(binding.cardNumberProgress)
            settings.getSession().tintTextViews(true, true,
                binding.txtIndoorText, binding.txtOutSide, binding.txtPersonalTraining)
        }

        // The indoor text opens the studio page, personal training opens the help page, and the
        // outside text opens the scoring detail screen.
        binding.txtIndoorText.setOnClickListener(this::openPrimaryWebPage)
        binding.txtPersonalTraining.setOnClickListener(this::openSecondaryWebPage)
        binding.txtOutSide.setOnClickListener(this::openScoringDetail)
    }

    private fun openPrimaryWebPage(p: View) {
        WebViewActivity.startWebView(target.toContext(), getStringRes(R.string.title_checkin_now), webUtils.studioUrl)
    }

    private fun openSecondaryWebPage(p: View) {
        WebViewActivity.startWebView(target.toContext(), getStringRes(R.string.challenge), webUtils.helpUrl)
    }
    private fun openScoringDetail(p: View) {
        ScoringDetailActivity.start(target)
    }

    private fun toggleExpanded() {
        expanded = !expanded
        ViewUtils2.setVisible(binding.maxContractsButtonsParent, expanded)
        // The arrow points down when expanded and right when collapsed.
        if (expanded) {
            binding.iconText.setImageResource(R.drawable.ic_arrow_down)
        } else {
            binding.iconText.setImageResource(R.drawable.ic_arrow_right)
        }
    }

    private fun onToggleClicked(p: View) {
        toggleExpanded()
    }

    /**
     * target must also be a LifecycleOwner, or the cast throws ClassCastException. The queued job
     * carries the bus tag and asks for fitpoints to be updated; its result comes back through
     * onLoadScoringEvent.
     */
    fun registerBus() {
        // register bus-method
        busManager.attach(target as LifecycleOwner, this)
        // subscribe for stats
        busManager.enqueueJob(ProfileScoresJob.createJob(busManager.tag).setUpdateFitpoints(true).build())
    }

    fun unregisterBus() {
        // unregister bus-method
        busManager.release()
    }

    fun refreshStats() {
        val streak = settings.getProfileInfo().getStreak()
        val progress = settings.getProfileSettings().getCheckinsNumber()
        binding.dealValue.text = settings.getProfileSettings().getFitpointNumber().toString()
        binding.dummyImageTextSubtitle.text = settings.getProfileSettings().getLevel().toString()

        binding.dummyTextSubtitle2.text = progress.toString()
        binding.dummyPriceBefore.text = streak.toString()

        AutoSizeText.fitTextFromMaxSize(binding.dummyImageTextSubtitle, binding.dealValue)
        AutoSizeText.fitTextFromMaxSize(binding.dummyTextSubtitle2, binding.dummyPriceBefore)

        val streakFormat = getStringRes(R.string.training_status) + " %d"
        // the next streak value while below 5
        val streakGoal: Int = if (streak < 5) streak + 1 else streak
        // With streak 3 the two cards read the training status followed by 3 and 4; at 5 or more,
        // e.g. 7, both read 7.
        binding.cardNumberText.text = String.format(streakFormat, streak)
        binding.cardBookedStudios.text = String.format(streakFormat, streakGoal)
        // The progress bar runs from 0 to the maximum number of check-ins and shows the current
        // check-in count.
        binding.cardNumberProgress.setRange(0, settings.getProfileSettings().getMaximumCheckinsNumber())
        binding.cardNumberProgress.progress = progress

        // This runs on every refresh and replaces the previous listener rather than adding
        // another.
        binding.iconText.setOnClickListener(this::onToggleClicked)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadScoringEvent(event: ProfileScoresJob.ScoresRequest) {
        // Events that busManager reports as already delivered are skipped without redrawing.
        if (busManager.isEventDelivered(event))
            return

        refreshStats()
    }
}
