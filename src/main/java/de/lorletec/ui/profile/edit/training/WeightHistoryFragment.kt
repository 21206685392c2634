/*
 * Shows a paged list of weight or body fat measurements and lets the user edit the date or value
 * of an entry, delete it, or open a screen to add one. The measurement type is read from the
 * arguments in onCreate. That type decides the unit label, the source id sent with requests, and
 * the type passed to the add screen. Each change is sent as a BodyMeasurementJob tagged with
 * requestId. Its result comes back as an EntitiesRequest to onBodyMeasurementsEvent, which updates
 * the list according to the event offset. historyList is created in onViewCreated, so paging and
 * event handling rely on the view existing.
 */
package de.lorletec.ui.profile.edit.training

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.appeaser.sublimepickerlibrary.helpers.SublimeOptions
import app.core.ui.ThemeManager
import de.lorletec.R
import de.lorletec.core.jobs.profile.BodyMeasurementJob
import de.lorletec.databinding.FragmentRecyclerViewBasicBinding
import de.lorletec.ui.base.BaseFragment
import de.lorletec.ui.dialog.ConfirmationDialog
import de.lorletec.ui.dialog.InputDialogBuilder
import de.lorletec.ui.profile.edit.EditProfileBaseActivity
import de.lorletec.ui.profile.edit.adapters.TrainingHistoricalDataAdapter
import app.api.request2.EntitiesRequest
import org.greenrobot.eventbus.Subscribe
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import app.image.DataListAdapter
import app.model3.WeightMeasurement
import org.greenrobot.eventbus.ThreadMode
import app.ui.datepicker.DatePickerLauncher
import app.prefs.PreferenceStore
import app.profile.field.ProfileField
import app.util.EqualityUtils
import app.util.NumberUtils

/**
 * Displays the weight or body fat history, depending on the EXTRA_TYPE argument.
 */
class WeightHistoryFragment : BaseFragment<FragmentRecyclerViewBasicBinding>(),
    TrainingHistoricalDataAdapter.Listener {

    /**
     * Set once in onCreate from "EXTRA_TYPE". Any value other than training_weight is treated as
     * body fat.
     */
    private var measurementType: ProfileField? = null
    /**
     * Wraps the RecyclerView adapter and tracks which page is loaded. It is null until
     * onViewCreated.
     */
    private var historyList: DataListAdapter<WeightMeasurement, TrainingHistoricalDataAdapter.TrainingHistoricalDataViewHolder>? = null
    private var userId: String? = null

    @Inject
    lateinit var prefs: PreferenceStore

    @Inject
    lateinit var configuration: ThemeManager

    override fun getScreenName(): String {
        return "Weight History"
    }

    /**
     * Tapping an entry opens a date picker preset to its date, so the user can move the
     * measurement to another day.
     */
    override fun onItemOpened(item: WeightMeasurement) {
        val options = SublimeOptions(
            SublimeOptions.Picker.DATE_PICKER,
            1,
            false,
            item.date
        )
        if (configuration.isThemeEnabled()) {
            options.setAccentColor(configuration.secondaryColor)
        }
        // The range runs from epoch 0 up to the present moment, so future dates cannot be chosen.
        options.setDateRange(0L, Date().getTime())

        // opens date picker
        DatePickerLauncher.show(childFragmentManager, options) { selectedDate, _, _ ->
            selectedDate.startDate?.let { calendar ->
                val curCal = Calendar.getInstance()
                curCal.setTime(item.date)
                // Only a different calendar day counts as a change. Choosing the same day at
                // another time sends no request.
                if (calendar[Calendar.YEAR] != curCal[Calendar.YEAR] ||
                    calendar[Calendar.MONTH] != curCal[Calendar.MONTH] ||
                    calendar[Calendar.DAY_OF_YEAR] != curCal[Calendar.DAY_OF_YEAR]
                ) {
                    // The replacement keeps the old value and only the date differs. If
                    // createDiffJob returns null, nothing is submitted.
                    val newItem = WeightMeasurement()
                    newItem.date = calendar.getTime()
                    newItem.value = item.value
                    val job = BodyMeasurementJob.createDiffJob(item, newItem, userId, requestId)
                    if (job != null) submitRequestWithProgress(job)
                }
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, g: ViewGroup?) {
        binding = FragmentRecyclerViewBasicBinding.inflate(inflater, g, false)
    }

    /**
     * Deletion asks for confirmation first. removeEntry runs only when the dialog is confirmed.
     */
    override fun onItemClicked(item: WeightMeasurement, position: Int) {
        ConfirmationDialog.showFragment(
            childFragmentManager,
            R.string.sure_clear_photo
        ) { removeEntry(this, item) }
    }

    /**
     * Opens a numeric input with decimals allowed, prefilled with the current value.
     * measurementType must already be set by onCreate.
     */
    override fun onItemTouched(curItem: WeightMeasurement) {
        InputDialogBuilder(requireContext())
            .setTitle(R.string.edit)
            .setHint(measurementType!!.titleRes)
            .setValue(curItem.value.toFloat())
            .setInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL)
            .show { value: String? ->
                if (value != null && value.length != 0) {
                    val v: Float = NumberUtils.parseFloat(value)

                    // An unchanged number sends no request. For example, an entry of 72.5
                    // confirmed as "72.5" parses to an equal value and is skipped.
                    if (!EqualityUtils.objectsEqual(v, curItem.value)) {
                        val newItem = WeightMeasurement()
                        newItem.date = curItem.date
                        newItem.value = v

                        val job = BodyMeasurementJob.createDiffJob(curItem, newItem, userId, requestId)
                        if (job != null) submitRequestWithProgress(job)
                    }
                }
            }
    }

    protected override fun hideLoading() {
        super.hideLoading()
        // Also stops the pull-to-refresh spinner, so a swipe refresh ends when the request
        // finishes. binding must exist here.
        binding!!.swipeRefresh.setRefreshing(false)
    }

    /**
     * A reload always starts again from page offset 1.
     */
    fun reload() {
        loadPage(1)
    }

    /**
     * The list loads when the page first starts, and again when it comes back from adding an
     * entry (the add action clears started).
     */
    override fun onFirstStart() {
        reload()
    }

    private fun loadPage(offset: Int) {
        // If updatePage refuses the offset, no request is made.
        if (!historyList!!.updatePage(offset)) return

        // Action 0 fetches one page. The source id is "weight" only for training_weight and "fat"
        // for any other type.
        val params = BodyMeasurementJob.params(requestId)
            .setProfileId(userId)
            .setAction(0)
            .setSourceId(if (measurementType === ProfileField.training_weight) "weight" else "fat")
            .loadPage(offset)
            .build()
        submitRequestWithProgress(params)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBodyMeasurementsEvent(event: EntitiesRequest) {
        // Returns early when checkAndHandleValue reports the event as handled for this requestId.
        if (checkAndHandleValue(event, requestId)) return

        // Dispatches on event.offset: 0 loads the page data, 1 inserts the first returned entry, 2
        // reloads, and 3 removes the entry by event.tag. Any other offset is ignored.
        when (event.offset) {
            0 -> historyList!!.loadListData(
                event.value as MutableList<WeightMeasurement>?, event
            )

            1 -> {
                val entries: Collection<WeightMeasurement>? =
                    event.value as Collection<WeightMeasurement>?
                if (entries == null || entries.isEmpty()) {
                    reload()
                } else {
                    historyList!!.insertItem(
                        (event.value!! as List<WeightMeasurement>)[0], true
                    )
                }
            }

            2 -> reload()
            3 -> (historyList!!.adapter as TrainingHistoricalDataAdapter).removeById(event.tag)
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Fragment arguments are required. A missing bundle throws here, and a missing
        // "EXTRA_TYPE" leaves measurementType null.
        val type = arguments!!.getSerializable("EXTRA_TYPE")
        measurementType = type as ProfileField?
        userId = prefs.getProfileId()
        setHasOptionsMenu(true)
    }

    public override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_single_item, menu)
    }

    public override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            R.id.action_input -> {
                // add a new weight or fat entry
                started = false
                val f = TrainingHistoricItemFragment()

                val args = Bundle()
                args.putString(
                    "EXTRA_TYPE",
                    if (measurementType === ProfileField.training_weight) "weight" else "fat"
                )

                // The add screen is prefilled with the value of the first list item, but only when
                // the list is not empty.
                if (!historyList!!.isEmpty()) {
                    val last = historyList!!.getData()[0] as WeightMeasurement
                    args.putFloat("EXTRA_VALUE", last.value.toFloat())
                }
                f.setArguments(args)

                (activity as EditProfileBaseActivity?)!!.addFragmentWithTitle(f, R.string.measurement_add_input)
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.swipeRefresh?.setColorSchemeResources(R.color.primary)
        binding?.swipeRefresh?.setOnRefreshListener { reload() }
        val recyclerView = binding!!.recyclerView

        // The unit follows the same rule as the source id: "kg" for training_weight, "%"
        // otherwise.
        val unit = if (measurementType === ProfileField.training_weight) "kg" else "%"
        val adapter = TrainingHistoricalDataAdapter(this, unit)
        historyList = DataListAdapter(recyclerView, adapter)
        // As the list scrolls, the requested offset goes through loadPage, which checks it with
        // updatePage before fetching.
        historyList!!.setScrollListener({ offset: Int -> loadPage(offset) })
    }

    companion object {
        /**
         * Sends action 3 with the entry's id for the current profile. It lives in the companion so
         * the confirmation callback can pass the fragment in explicitly.
         */
        fun removeEntry(f: WeightHistoryFragment, item: WeightMeasurement) {
            val params = BodyMeasurementJob.params(f.requestId)
                .setAction(3)
                .setProfileId(f.userId)
                .withId(item.id)
                .build()
            f.submitRequestWithProgress(params)
        }
    }
}
