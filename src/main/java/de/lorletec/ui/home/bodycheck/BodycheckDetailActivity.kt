/*
 * Shows the body check analyses for the current session and lets the user share one into the WOYM
 * editor. onCreate wires the action button and toolbar, reads allowAirebuild from the launch
 * intent, builds the list and then enqueues a body check job. The job's page arrives as an
 * EventBus event on the main thread, which hides the progress bar, reveals the action button and
 * fills the list. The activity implements StreamCallbacks, so its result callback opens the editor
 * and its stream action shows a hint dialog.
 */
package de.lorletec.ui.home.bodycheck

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import adapters2.RecyclerAdapterController
import app.profile.stream.StreamCallbacks
import androidx.activity.result.ActivityResultCaller
import de.lorletec.R
import de.lorletec.core.jobs.profile.BodycheckJob
import de.lorletec.databinding.ActivityBodycheckDetailBinding
import de.lorletec.ui.base.QueuedEventActivity
import de.lorletec.ui.profile.ProfileHintDialogFragment
import de.lorletec.ui.profile.adapters.BodycheckListAdapter
import de.lorletec.ui.woym.WOYMActivity
import de.lorletec.ui.woym.model.WOYM
import app.extensions.toContext
import app.locale.ActivityLauncher
import app.model3.BodyAnalysis
import java.util.Date
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.gyms.schedule.BodyCheckFragment
import app.gyms.schedule.TabMode
import app.livestreams.ToolbarController
import app.util.TimeUtils
import extensions.hide
import extensions.show
import viewmodels.ActivityViewModel

class BodycheckDetailActivity : QueuedEventActivity<ActivityBodycheckDetailBinding>(), StreamCallbacks {
    private val viewModel: ActivityViewModel by viewModels()
    private var adapter: BodycheckListAdapter? = null

    /**
     * Read from the launch intent and forwarded unchanged to the job, and it is false when the
     * extra is missing.
     */
    private var allowAirebuild: Boolean = false
    /**
     * Set in setupList and read when a job event arrives, so it must be initialized before any
     * event is handled.
     */
    private lateinit var mList: RecyclerAdapterController<BodyAnalysis, RecyclerAdapterController.BaseViewHolder>

    override fun getScreenName(): String {
        return "fn | bodycheck"
    }

    override fun onPostViewCreated() {
        if (configuration.isThemeEnabled()) {
            configuration.tintToolbar(this, binding.toolbar, false)
        }
    }

    override fun onResult(item: BodyAnalysis?) {
        // A null result is ignored, and only a real analysis is turned into a WOYM share and
        // opened for editing.
        if (item == null) return
        WOYMActivity.startEdit(this, WOYM.shareBodycheck(item))
    }

    override fun onStreamAction(streamId: String?, streamName: String?, actionHint: String?) {
        ProfileHintDialogFragment.show(streamId, streamName, actionHint, supportFragmentManager)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodycheckJobEvent(event: BodycheckJob.BodycheckJobPage) {
        // When showErrorIfMatch returns true, only the progress bar is hidden, so the action
        // button stays as it was and the list keeps its previous data.
        if (event.showErrorIfMatch(this, sessionId)) {
            binding.progressBar.hide()
            return
        }
        binding.actionButton.show()
        binding.progressBar.hide()

        // setData receives the value even when it is null or empty, and the date range is taken
        // only from the first element of a non-empty page.
        mList.setData(event.value)
        if (!event.value.isNullOrEmpty()) {
            val analysis = event.value?.get(0)
            updateDateRange(analysis?.createdDate, analysis?.updatedDate)
        }
    }

    private fun updateDateRange(fromDate: Date?, toDate: Date?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.actionButton.setOnClickListener {
            refreshList()
        }
        ToolbarController.attachToolbar(this, configuration, R.string.bodycheck_title)
        // Defaults to false, the same default as launchBodycheck.
        allowAirebuild = intent.getBooleanExtra(EXTRA_ALLOW_AIREBUILD, false)

        // setupList must run before loadBodychecks so that mList is initialized before
        // onBodycheckJobEvent can use it, because reading the lateinit property earlier would
        // throw.
        setupList()
        loadBodychecks()
    }

    private fun loadBodychecks() {
        enqueueJob(BodyCheckFragment.buildBodyJob(sessionId, allowAirebuild, TabMode.MODE_BODYCHECK))
    }

    private fun refreshList() {
        adapter?.setExpandedState(true)
    }

    private fun setupList() {
        adapter = BodycheckListAdapter(this, config, this)
        // This is set before the adapter reaches the controller, because RecyclerView.Adapter
        // refuses to change stable ids once observers are registered.
        adapter?.setHasStableIds(true)
        mList = RecyclerAdapterController(binding.bodycheckList, adapter, false, true)
        mList.removeItemAnimator()
        // Tapping an item puts its formatted creation time into the title text.
        mList.setOnItemClickListener { model, position, view, holder ->
            val title = TimeUtils.formatDateTime(model.created)
            binding.titleText.text = title
        }
        binding.bodycheckList.setHasFixedSize(true)
    }

    override fun createBinding(layoutInflater: LayoutInflater): ActivityBodycheckDetailBinding =
        ActivityBodycheckDetailBinding.inflate(layoutInflater)

    companion object Launcher {
        private const val EXTRA_ALLOW_AIREBUILD = "EXTRA_ALLOW_AIREBUILD"

        @JvmStatic
        fun launchBodycheck(activity: ActivityResultCaller, allowAirebuild: Boolean = false) {
            val intent = Intent(activity.toContext(), BodycheckDetailActivity::class.java)
            intent.putExtra(EXTRA_ALLOW_AIREBUILD, allowAirebuild)
            ActivityLauncher.startForResult(activity, intent, 267, null)
        }
    }
}
