/*
 * Shows a scoring list of profiles under two tabs, a ranking tab and a second one, with a header
 * holding the user's fitpoints and a count. A tab click flips isRankingView and calls refreshTabs,
 * which recolors the tabs, rebinds their clicks and calls loadScoring. loadScoring clears the list
 * and dispatches a ProfileScoresJob, and its result arrives on the main thread in
 * onLoadScoringEvent, which fills the list. The header values come from config.profileSettings,
 * and a menu item opens the help page in a web view.
 */
package de.lorletec.ui.home.scoring

import adapters2.RecyclerAdapterController
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import de.lorletec.R
import de.lorletec.core.jobs.profile.ProfileScoresJob
import de.lorletec.core.model.user.Profile
import de.lorletec.databinding.ActivityScoringDetailBinding
import de.lorletec.ui.base.ToolbarEventActivity
import de.lorletec.ui.webview.WebViewActivity
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import androidx.activity.result.ActivityResultCaller
import app.locale.ActivityLauncher
import org.greenrobot.eventbus.ThreadMode
import app.util.StringUtils
import app.util.ViewUtils
import app.util.ViewUtils2
import app.image.ServiceClient

class ScoringDetailActivity : ToolbarEventActivity<ActivityScoringDetailBinding>() {

    @Inject
    lateinit var webUtils: ServiceClient

    private lateinit var adapter: ScoringAdapter
    private lateinit var mList: RecyclerAdapterController<Profile, ScoringAdapter.ViewHolder>

    override fun getToolbar(): Toolbar {
        return binding.toolbar
    }

    private var defaultColor = Color.BLACK
    private var selectedColor = Color.BLACK

    override fun createBinding(inflater: LayoutInflater): ActivityScoringDetailBinding {
        return ActivityScoringDetailBinding.inflate(inflater)
    }

    /**
     * True selects the ranking tab. It drives the job's position-first flag, the tab colors and
     * which count the header shows (favoriteCount or friendCount).
     */
    private var isRankingView = true

    /**
     * Only the first request after creation asks the job to update fitpoints, and loadScoring
     * clears this flag after dispatching.
     */
    private var firstLoad = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        defaultColor = ContextCompat.getColor(this, R.color.black)

        if (configuration.isThemeEnabled()) {
            selectedColor = configuration.primaryColor
        } else {
            selectedColor = ContextCompat.getColor(this, R.color.colorPrimary)
        }
        // The adapter must exist before refreshTabs runs, because refreshTabs ends in loadScoring,
        // which uses the lateinit mList. The first load uses the ranking tab.
        initAdapter()
        updateRankingViews()
        refreshTabs()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        val m = menu?.add(0, 0, 0, R.string.title_activity_scoring_help)
        if (m != null) {
            m.icon = ViewUtils.getTintedDrawable(R.drawable.ic_help_outline_white, R.color.white, this)
            m.setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS)
            // The help item always sits in the action bar and opens the help URL from the web
            // client in a WebViewActivity, titled like the menu item.
            m.setOnMenuItemClickListener {
                val title = getString(R.string.title_activity_scoring_help)
                val url = webUtils.getHelpUrl()
                WebViewActivity.startWebView(this, title, url, null)
                true
            }
        }

        return super.onCreateOptionsMenu(menu)
    }

    private fun initAdapter() {
        adapter = ScoringAdapter(this, configuration)
        mList = RecyclerAdapterController(binding.recyclerView, adapter, true, true)
    }

    private fun loadScoring() {
        ViewUtils2.show(binding.progressBar)
        // Old rows are dropped at once so the previous tab's list is not shown while the new one
        // loads.
        mList.clearItems()
        dispatch(ProfileScoresJob.createJob(sessionId)
                .setPositionFirst(isRankingView)
                .setUpdateFitpoints(firstLoad)
                .withCount(50)
                .build())
        firstLoad = false
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadScoringEvent(event: ProfileScoresJob.ScoresRequest) {
        // A true result ends handling here, which leaves the progress bar and the list untouched.
        if (event.showErrorIfMatch(this, sessionId)) {
            return
        }

        binding.progressBar.visibility = View.GONE
        mList.setData(event.value)
        // extra is compared with true, so null counts as false, and in that case only the count
        // text is refreshed.
        if (event.extra == true) {
            updateRankingViews()
        } else {
            binding.textView4.text = (if (isRankingView) config.profileSettings.favoriteCount else config.profileSettings.friendCount).toString()
        }
    }

    private fun updateRankingViews() {
        binding.textView3.text = getString(R.string.my_fitpoints) + ": " + config.profileSettings.fitpointNumber
        binding.ratingBar.rating = config.profileSettings.fitpointNumber.toFloat()
        binding.textView5.text = getString(R.string.fitpoints_in_and_fitpoints, config.profileSettings.title)
        binding.textView4.text = (if (isRankingView) config.profileSettings.favoriteCount else config.profileSettings.friendCount).toString()
    }

    private fun showRankingTab() {
        // Tapping the tab that is already active returns here, so no reload is dispatched.
        if (isRankingView) {
            return
        }
        isRankingView = true
        refreshTabs()
    }

    private fun showOtherTab() {
        if (!isRankingView) {
            return
        }
        isRankingView = false
        refreshTabs()
    }

    private fun refreshTabs() {
        binding.textView.text = binding.textView.text.toString()
        binding.textView1.text = binding.textView1.text.toString()

        binding.textView.setTextColor(if (isRankingView) selectedColor else defaultColor)
        binding.textView1.setTextColor(if (!isRankingView) selectedColor else defaultColor)

        StringUtils.setupClick(binding.textView, isRankingView, isRankingView) { showRankingTab() }
        StringUtils.setupClick(binding.textView1, !isRankingView, !isRankingView) { showOtherTab() }

        loadScoring()
    }

    override fun getScreenName(): String {
        return "Ranking Detail"
    }

    override fun onPostViewCreated() {
        if (configuration.isThemeEnabled()) {
            configuration.tintToolbar(this, binding.toolbar, false)
            configuration.applyProgressIndicator(binding.progressBar)
        }
    }

    companion object ScoringDetailLauncher {

        fun start(activity: ActivityResultCaller) {
            // Launches this activity with request code 262 through the given ActivityResultCaller.
            ActivityLauncher.start(activity, ScoringDetailActivity::class.java, 262)
        }
    }
}
