/*
 * Fills the home screen's completed-exercise list from the results of a background job delivered
 * over the event bus. Construction injects busManager. onStart registers with the bus and enqueues
 * the job, and each delivered result is stored in historyFilter before callback.onShow is posted
 * to the UI thread. attach builds the adapter and views once, then on the UI thread creates the
 * list controller and hands the stored result to the adapter. The two synchronized methods keep
 * the event-thread write and the UI-thread read of historyFilter from interleaving.
 */
package de.lorletec.ui.home.blocks

import org.greenrobot.eventbus.Subscribe
import activity.ActivityCard
import adapters2.RecyclerAdapterController
import android.content.res.ColorStateList
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.contract.AppConfig
import app.extensions.postOnUiThread
import app.feed2.CompletedExerciseAdapter
import app.injection.AdapterBinder
import app.util.AndroidUtils
import de.lorletec.R
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.exercises.CompletedExercisesJob
import de.lorletec.ui.workout.AddManualExerciseDialog
import de.lorletec.ui.workout.FlagViewModel
import javax.inject.Inject
import workout.model.ExerciseEntry

/**
 * Block showing the exercises history entries.
 */

class ExercisesHistoryBlock(private val fragment: Fragment,
                            private val root: View,
                            private val settings: AppConfig, private val callback: ActivityCard.Callbacks) {

    /**
     * Set by AdapterBinder.inject in the init block, so it can be used from construction on;
     * loadHistory and onStart depend on it.
     */
    @Inject
    lateinit var busManager: BusManager

    private lateinit var mAdapter: CompletedExerciseAdapter

    /**
     * Last job result, null until the first event arrives; written by updateHistoryFilter and read
     * by applyFilter.
     */
    private var historyFilter: CompletedExercisesJob.Result? = null

    private lateinit var exercisesRv: RecyclerView
    private var exercisesRecycler: RecyclerAdapterController<ExerciseEntry, CompletedExerciseAdapter.CompletedExerciseViewHolder>? = null

    private var infoTextView: TextView? = null

    init {
        AdapterBinder.inject(this, fragment)
    }

    private val viewModel: FlagViewModel by fragment.activityViewModels<FlagViewModel>()

    /**
     * Its body runs only once: the mAdapter check returns early on later attach calls, and the
     * infoTextView check keeps the observer and click listener from being registered twice.
     */
    private fun initViews() {
        if (::mAdapter.isInitialized) {
            return
        }
        exercisesRv = root.findViewById(R.id.history_exercise_rv)
        val context = fragment.requireContext()
        val red = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.i_light_red))
        val green = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.f_main_green))
        val white = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.secondary_text_color))
        val smallMargin = AndroidUtils.dpToPixels(context, 4)

        mAdapter = CompletedExerciseAdapter(red, green, white, fragment.layoutInflater, smallMargin)

        if (infoTextView == null) {
            infoTextView = root.findViewById(R.id.info_text)
            // Each emission of the activity-scoped view model enqueues a fresh history job, whose
            // result comes back through onGetExercisesHistoryEvent.
            viewModel.observe(fragment) {
                loadHistory()
            }
            infoTextView?.setOnClickListener {
                AddManualExerciseDialog.show(fragment.childFragmentManager)
            }
        }
        showHint()
    }

    private fun loadHistory() {
        busManager.enqueueJob(CompletedExercisesJob.create(busManager.tag)
                .withUserId(settings.profileId).build())
    }

    private fun showHint() {
        if (settings.session.isThemeEnabled()) {
            settings.session.tintTextViews(true, false, infoTextView)
        }
    }

    fun attach() {
        initViews()
        fragment.activity?.let { activity ->
            activity.postOnUiThread {
                // The controller is created once and reused on later attach calls; applyFilter
                // then pushes whatever result is already stored, which is null before the first
                // event.
                if (exercisesRecycler == null) {
                    exercisesRecycler = RecyclerAdapterController(exercisesRv, mAdapter, true, true)
                }

                // show cache immediately
                applyFilter()
            }
        }
    }

    fun onStart() {
        busManager.attach(fragment, this)
        loadHistory()
    }

    @Subscribe
    @Suppress("UNUSED", "UNUSED_PARAMETER")
    fun onGetExercisesHistoryEvent(event: CompletedExercisesJob.EventLoader) {
        // Returns without storing anything when busManager reports this event as already
        // delivered.
        if (busManager.isEventDelivered(event)) return
        updateHistoryFilter(event.value)
        // If the fragment has no activity at this point, onShow is not called for this event.
        fragment.activity?.let { activity ->
            activity.postOnUiThread {
                callback.onShow()
            }
        }
    }

    @Synchronized
    private fun updateHistoryFilter(result: CompletedExercisesJob.Result?) {
        historyFilter = result
    }

    @Synchronized
    private fun applyFilter() {
        mAdapter.replaceItems(historyFilter)
    }

    companion object
}
