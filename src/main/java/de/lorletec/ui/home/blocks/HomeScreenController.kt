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
import extensions.toContext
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
     * This is lateinit, so registerBus and unregisterBus throw if it is still unset.
     */
    lateinit var busManager: BusManager

    private var expanded = false

    init {
        AdapterBinder.inject(this, target.toContext())

        setUpViews()

        refreshStats()
    }

    private fun getStringRes(@StringRes res: Int): String {
        return target.toContext().getString(res)
    }

    private fun setUpViews() {
        ViewUtils2.show(binding.constraintSecond)

        if (settings.getThemeView().isThemed()) {
            settings.getThemeView().tintProgress(binding.numbersProgressBar)
            settings.getThemeView().tintViews(true, true,
                binding.titleFourteenth, binding.titleFifteenth, binding.titleSixteenth)
        }

        binding.titleFourteenth.setOnClickListener(this::openPrimaryWebPage)
        binding.titleSixteenth.setOnClickListener(this::openSecondaryWebPage)
        binding.titleFifteenth.setOnClickListener(this::openScoringDetail)
    }

    private fun openPrimaryWebPage(p: View) {
        WebViewActivity.launcher.startWebView(target, getStringRes(R.string.title_checkin_now), webUtils.checkinUrl)
    }

    private fun openSecondaryWebPage(p: View) {
        WebViewActivity.launcher.startWebView(target, getStringRes(R.string.challenge), webUtils.helpUrl)
    }
    private fun openScoringDetail(p: View) {
        ScoringDetailActivity.launcher.start(target)
    }

    /**
     * Expanded starts false; each toggle flips the second group's visibility and swaps the arrow
     * icon.
     */
    private fun toggleExpanded() {
        expanded = !expanded
        ViewUtils2.setVisible(binding.groupSecond, expanded)
        if (expanded) {
            binding.imageViewSecond.setImageResource(R.drawable.ic_arrow_down)
        } else {
            binding.imageViewSecond.setImageResource(R.drawable.ic_arrow_right)
        }
    }

    private fun onToggleClicked(p: View) {
        toggleExpanded()
    }

    /**
     * Cache is off and the load is forced, so fresh scores arrive through onLoadScoringEvent on
     * the main thread.
     */
    fun registerBus() {
        // register bus-method
        busManager.attach(target as LifecycleOwner, this)
        // subscribe for stats
        busManager.enqueueJob(ProfileScoresJob.builder(busManager.getTag()).useCache(false).forceLoad(true).build())
    }

    fun unregisterBus() {
        // unregister bus-method
        busManager.release()
    }

    fun refreshStats() {
        val streak = settings.getProfile().getStreak()
        val progress = settings.getProfile().getProgress()
        binding.titleFifth.text = settings.getProfile().getScore().toString()
        binding.titleSeventh.text = settings.getProfile().getLevel().toString()

        binding.titleEleventh.text = progress.toString()
        binding.titleNinth.text = streak.toString()

        AutoSizeText.fitTextFromMaxSize(binding.titleSeventh, binding.titleFifth)
        AutoSizeText.fitTextFromMaxSize(binding.titleEleventh, binding.titleNinth)

        // The count is appended after a space to the status label.
        val streakFormat = getStringRes(R.string.training_status) + " %d"
        // the next streak value while below 5
        val streakGoal: Int = if (streak < 5) streak + 1 else streak
        binding.titleSecond.text = String.format(streakFormat, streak)
        // A streak of 3 shows 3 and 4, and a streak of 7 shows 7 twice.
        binding.titleFirst.text = String.format(streakFormat, streakGoal)
        binding.numbersProgressBar.setRange(settings.getProfile().getRangeStart(), settings.getProfile().getRangeEnd())
        binding.numbersProgressBar.progress = progress

        // setOnClickListener replaces the earlier listener, so repeated refreshes never stack
        // toggles.
        binding.imageViewSecond.setOnClickListener(this::onToggleClicked)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadScoringEvent(event: ProfileScoresJob.ScoresRequest) {
        // Events that busManager marks to ignore leave the stats untouched.
        if (busManager.shouldIgnore(event))
            return

        refreshStats()
    }
}
