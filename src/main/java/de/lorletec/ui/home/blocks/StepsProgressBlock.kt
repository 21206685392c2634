/*
 * Shows the day's steps against a fixed goal of 5000 and lets the user start a Google Fit import
 * through WorkManager. init injects dependencies, attaches the bus to the lifecycle owner and
 * binds settings, so resultCaller must also be a LifecycleOwner or the casts fail. Step counts
 * reach showProgress from three places: the stored prefs.importSteps, the output Data of the
 * import worker, and GetUserActivitiesJob events delivered on the bus. The gfitEnabled and
 * runtasticsEnabled flags set in bindSettings gate the import, the sync and the visibility of the
 * card.
 */
package de.lorletec.ui.home.blocks

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import de.lorletec.R
import de.lorletec.api.utils.WorkScheduler
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.integrations.GetUserActivitiesJob
import de.lorletec.databinding.FragmentHomeTrainingBinding
import de.lorletec.ui.importData.ImportDataWorker
import org.greenrobot.eventbus.Subscribe
import app.extensions.toContext
import fit.importer.FitDataImporter
import app.injection.AdapterBinder
import org.greenrobot.eventbus.ThreadMode
import app.prefs.PreferenceStore
import androidx.activity.result.ActivityResultCaller
import app.workout.SyncFlags
import app.util.ButtonStyler
import app.util.StringUtils
import app.util.ViewUtils2

class StepsProgressBlock(
        private val resultCaller: ActivityResultCaller,
        private val prefs: PreferenceStore,
        private val binding: FragmentHomeTrainingBinding
) {

    /**
     * lateinit, and read right after injectFromContext in init, so that call must assign it.
     */
    lateinit var busManager: BusManager

    /**
     * Icon captured before the import restyles the button; onImportFinished puts it back.
     */
    private var savedIcon: Drawable? = null

    private var gfitEnabled = false
    private var runtasticsEnabled = false

    init {
        AdapterBinder.injectFromContext(this, resultCaller.toContext())
        busManager.attach(resultCaller as LifecycleOwner, this)
        // Matches the "/ 5000" text written by showProgress.
        binding.progressMain.max = 5000
        bindSettings()
    }

    /**
     * Looks at the output Data of the work tagged ImportDataWorkerTag. EXTRA_TYPE 2, 4 or 5 counts
     * as running. No output gives a null type, which counts as not running.
     */
    private fun hasActiveImport(context: Context): Boolean {
        val wi = WorkScheduler.getOutputByTag(context, "ImportDataWorkerTag")
        val type = wi?.getInt("EXTRA_TYPE", 0)
        return type == 4 || type == 5 || type == 2
    }

    /**
     * Requires Google Fit. It shows a toast instead when an import is already running, otherwise
     * it disables the button and then enqueues the worker and observes it by id.
     */
    private fun startImport() {
        if (!gfitEnabled) return
        val context = resultCaller.toContext()

        if (hasActiveImport(context)) {
            Toast.makeText(context, R.string.home_import_import_running, Toast.LENGTH_SHORT).show()
            return
        }

        savedIcon = binding.actionButton.icon

        binding.actionButton.apply {
            ButtonStyler.applyStyle(
                    this,
                    ButtonStyler.buildStateColor(
                            this.context,
                            this.textColors.defaultColor)
            )

            // Stays disabled until onImportFinished, which blocks a second tap while the import
            // runs.
            isEnabled = false
        }

        // Type 5 is one of the types hasActiveImport() treats as running. The shared tag with
        // ExistingWorkPolicy.KEEP ties this request to any pending import.
        val id = WorkScheduler.enqueueWork(context, ImportDataWorker::class.java,
                Data.Builder()
                        .putInt("EXTRA_TYPE", 5)
                        .build(),
                "ImportDataWorkerTag",
                ExistingWorkPolicy.KEEP
        )

        WorkScheduler.observeWorkById(resultCaller as LifecycleOwner, id.toString()) { onImportFinished(it) }
    }

    /**
     * No output Data falls back to the stored importSteps. Otherwise EXTRA_RESULT is used, with 0
     * when the key is missing.
     */
    private fun onImportFinished(h: Data?) {
        binding.actionButton.apply {
            icon = savedIcon
            isEnabled = true
        }

        if (h == null) {
            showProgress(prefs.importSteps)
        } else {
            val steps = h.getInt("EXTRA_RESULT", 0)
            showProgress(steps)
        }
    }

    /**
     * For 3200 steps the text is "3200 / 5000", and the span from length - 4 to length colours
     * only "5000" white. That range holds for any count because the goal always has four digits.
     * ProgressBar clamps the bar at its max of 5000, but the text can exceed the goal.
     */
    private fun showProgress(i: Int) {
        // update progress bar
        binding.progressMain.progress = i
        // update comment below the progress bar
        val sub5k = "$i / 5000"
        binding.subtitleText.run { text = StringUtils.spanRange(sub5k, sub5k.length - 4, sub5k.length, ForegroundColorSpan(Color.WHITE)) }
    }

    private fun onStepsClick(view: View) = startImport()

    fun syncSteps() {
        // Needs at least one step source switched on. The job carries busManager.tag and type 2,
        // and its result comes back through onLoadScoringEvent.
        if (!runtasticsEnabled && !gfitEnabled) return
        busManager.enqueueJob(GetUserActivitiesJob.create(busManager.tag).withType(2).createJob())
    }

    fun unregister() = busManager.release()

    /**
     * Google Fit authorization is checked with a SyncFlags whose distance follows
     * settings_gfit_steps. The card shows when either source is on, but the import button appears
     * only when Google Fit is both on and authorized. Calling this again after settings change
     * updates the visibility, though an old click listener stays on the button.
     */
    fun bindSettings() {
        val c = SyncFlags().also { it.distance = prefs.readBoolean("settings_gfit_steps") }
        gfitEnabled = prefs.isGoogleFitEnabled
        // the import button is only usable when Google Fit is enabled and authorized
        val canImport = gfitEnabled && FitDataImporter.isAuthorized(resultCaller.toContext(), c)
        runtasticsEnabled = prefs.readBoolean("app_settings_runtastics_enable")

        if (!runtasticsEnabled && !gfitEnabled) {
            ViewUtils2.hide(binding.labelSecond)
            ViewUtils2.hide(binding.actionButton)
            ViewUtils2.hide(binding.cardPrimary)

        } else {
            ViewUtils2.show(binding.cardPrimary)
            ViewUtils2.show(binding.labelSecond)
            ViewUtils2.setVisible(binding.actionButton, canImport)

            if (canImport) {
                binding.actionButton.setOnClickListener { onStepsClick(it) }
            }

            // Shows the stored count straight away, before any sync or import reports.
            showProgress(prefs.importSteps)
        }
    }

    /**
     * ThreadMode.MAIN delivers this event on the main thread, where showProgress changes the
     * views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadScoringEvent(event: GetUserActivitiesJob.GetUserActivitiesJobRequest) {
        if (busManager.isEventDelivered(event)) {
            return
        }
        val item = event.value
        // A missing value shows 0 steps.
        showProgress(item?.steps ?: 0)
    }

    companion object

}
