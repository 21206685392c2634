/*
 * Shows a dialog for logging a manual exercise on a chosen date, either from a loaded exercise
 * list or as a free-form custom entry with an optional picked image. onViewCreated starts an
 * ExercisesJob that fills the spinner, and choosing an item copies its default sets, reps and
 * weight into the inputs. Saving checks the inputs, builds a NewWorkoutModel from the current
 * fields and runs CreateManualWorkoutJob. The QR path instead checks a scanned code against the
 * exercise's equipment and then opens a create-exercise screen. The customMode flag decides which
 * fields are shown, checked and copied into the model, and success is reported through the
 * activity-scoped FlagViewModel.
 */
package de.lorletec.ui.workout

import app.ui.datepicker.DatePickerLauncher
import app.contract.AppConfig
import app.extensions.showLongToast
import app.extensions.showShortToast
import app.image.ImageUtils
import app.image.ServiceClient
import app.image2.ImageLoader
import app.imagepicker.ImagePicker
import app.autosize.AutoSizeText
import app.prefs.PreferenceStore
import app.util.AndroidUtils
import app.util.ButtonStyler
import app.util.BundleFactory
import app.util.TimeUtils
import app.util.ViewUtils
import app.util.ViewUtils2
import de.lorletec.R
import de.lorletec.core.image.VisionManager
import de.lorletec.core.jobs.exercises.CreateManualWorkoutJob
import de.lorletec.core.jobs.exercises.ExercisesJob
import de.lorletec.databinding.DialogAddExerciseBinding
import de.lorletec.model.common.Image
import de.lorletec.ui.dialog.ThemedDialogFragment
import de.lorletec.ui.gyms.WOActivity
import de.lorletec.utils.ImageCompat
import de.lorletec.view.SpinnerWrapper
import org.parceler.Parcels
import ui.ime.ImeInsetsHelper
import workout.model.Exercise
import android.app.Activity
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.google.android.material.progressindicator.IndeterminateDrawable
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class AddManualExerciseDialog : ThemedDialogFragment<DialogAddExerciseBinding>() {

    companion object {
        /**
         * Show dialog that allows to add a manual exercise.
         *
         * @param fm the parent to show this fragment from
         */
        fun show(fm: FragmentManager) {
            val frag = AddManualExerciseDialog()
            // The simple class name is used as the fragment tag.
            frag.show(fm, AddManualExerciseDialog::class.java.simpleName)
        }
    }

    @Inject
    lateinit var settings: AppConfig

    @Inject
    lateinit var serviceClient: ServiceClient

    @Inject
    lateinit var preferenceStore: PreferenceStore

    /**
     * Starts as the current moment including its time of day; only a value chosen in the date
     * picker has its time cleared.
     */
    private var selectedDate = Date()
    /**
     * Set only by a spinner selection and not cleared by switching to custom mode;
     * buildWorkoutModel ignores it while customMode is true.
     */
    private var selectedExercise: Exercise? = null
    /**
     * Set by the image picker and copied into the model only in custom mode.
     */
    private var selectedImage: Image? = null
    private var qrCode: String? = null
    private var customMode = false
    /**
     * Null until ExercisesJob delivers a list; after that its last entry is the appended
     * placeholder, which the spinner listener ignores.
     */
    private var exercises: ArrayList<Exercise>? = null
    private var spinnerWidth = 0
    /**
     * 8 dp in pixels, used as the corner radius for the rounded icon in both the Glide and the
     * ImageLoader paths.
     */
    private var imageSize = 0
    private var keiserEnabled = false
    /**
     * Scoped to the host activity, so the activity sees setTrue after a successful save or create.
     */
    private val viewModel by activityViewModels<FlagViewModel>()

    override fun getScreenName(): String {
        return "Add Manual Exercise"
    }

    private fun initDimensions() {
        imageSize = AndroidUtils.dpToPixels(resources, 8)
        // Read here and used later by the spinner listener to decide whether the machine icon is
        // shown.
        keiserEnabled = settings.getProjectData().enableKeiser()
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = DialogAddExerciseBinding.inflate(inflater, container, false)
        // Tapping the hint switches to custom mode; the clear button only dismisses, and the
        // category icon starts the QR scan.
        binding.hintText.setOnClickListener { selectCustomMode() }
        binding.iconImage.setOnClickListener { pickImage() }
        binding.clearImage.setOnClickListener(View.OnClickListener { dismiss() })
        binding.saveButton.setOnClickListener { saveExercise() }
        binding.labelText.setOnClickListener { openDatePicker() }
        binding.categoryIcon.setOnClickListener { startQrScan() }
        // The keyboard done action on the reps field runs the same save path as the save button.
        ImeInsetsHelper.setDoneAction(binding.repsInput) { saveExercise() }

        binding.notesInput.setText(R.string.add_exercise_default_set_data)
        binding.setsInput.setText(R.string.add_exercise_default_sets)
        binding.repsInput.setText(R.string.add_exercise_default_reps)
        AutoSizeText.fitTextWithCallback(
            {
                // The lambda clears all three fields; when it runs is decided by
                // fitTextWithCallback.
                binding.notesInput.setText("")
                binding.setsInput.setText("")
                binding.repsInput.setText("")
            },
            binding.notesInput, binding.setsInput, binding.repsInput)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        updateDateText()
        // Must run before the spinner is set up, because the selection listener reads imageSize
        // and keiserEnabled.
        initDimensions()
        // When exercises is already loaded, no job is started and no spinner setup happens in this
        // call.
        if (exercises == null) {
            // show a loading indicator inside the name field while exercises are loaded
            val nameEdit = binding.nameInput
            val spec = ButtonStyler.buildProgressSpec(nameEdit.context, nameEdit.textColors.defaultColor)
            val progress = IndeterminateDrawable.createCircularDrawable(nameEdit.context, spec)
            val drawable = DrawableCompat.wrap(progress).mutate()
            // setCompoundDrawablesRelative uses the drawable's current bounds, so they are set to
            // the intrinsic size first or the spinner would not show.
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            drawable.setVisible(true, true)
            TextViewCompat.setCompoundDrawablesRelative(nameEdit, null, null, drawable, null)
            // The name field stays disabled until the job ends, so no text can be typed while the
            // list loads.
            nameEdit.isEnabled = false
            // The end callback undoes the loading state: it stops any animatable compound
            // drawable, removes it, re-enables and focuses the name field, and shows the spinner.
            ExercisesJob(this).withJobEndCallback {
                ViewUtils2.showView(binding.categorySpinner)
                val editText = binding.nameInput
                for (compound in editText.compoundDrawablesRelative) {
                    if (compound is Animatable) {
                        compound.stop()
                    }
                }
                TextViewCompat.setCompoundDrawablesRelative(editText, null, null, null, null)
                editText.isEnabled = true
                ViewUtils2.focusInput(binding.nameInput)
            }.run { list ->
                if (list != null) {
                    @Suppress("UNCHECKED_CAST")
                    exercises = list as ArrayList<Exercise>
                    // append a default entry as last spinner item
                    val predefined = Exercise()
                    predefined.title = getString(R.string.add_exercise_qrbox)
                    exercises?.add(predefined)
                    setupExerciseSpinner()
                }
            }
        }
    }

    override fun bindSettings() {
        val themeView = settings.getSession()
        if (themeView.isThemeEnabled()) {
            themeView.applyTint(binding.saveButton)
            themeView.tintTextViews(true, false,
                binding.unitLabel, binding.hintText)
        }
    }

    private fun setupExerciseSpinner() {
        // 85% of the dialog view's width, or of 300 dp when there is no view; a 1000 px view gives
        // 850 px.
        spinnerWidth = (0.85f * (view?.width ?: AndroidUtils.dpToPixels(resources, 300))).toInt()
        val adapter = ExerciseSpinnerAdapter(this, spinnerWidth, exercises)
        adapter.setHasPrompt(true)
        val sw = SpinnerWrapper<Exercise>(binding.categorySpinner)
        sw.setAdapter(adapter)
        binding.categorySpinner.onItemSelectedListener = object : SpinnerWrapper.DefaultItemSelectedListener() {
            override fun onItemSelected(adapter: AdapterView<*>, view: View?, position: Int, id: Long) {
                // Returns early for the last position or whenever the list holds a single entry.
                // With four exercises plus the placeholder (size 5), position 4 is skipped and the
                // previous selection is kept.
                if (position == (exercises?.size ?: 0) - 1 || (exercises?.size == 1)) {
                    // ignore the appended default item
                    return
                }
                val item = sw.getItem(position)
                if (item != null) {
                    // Choosing a real exercise leaves custom mode.
                    customMode = false
                    selectedExercise = item

                    // get exercise settings (if possible)
                    val settings = selectedExercise?.exercise_settings
                    // Without exercise settings the inputs keep their current text.
                    if (settings != null) {
                        binding.setsInput.setText(settings.sets.toString())
                        if (settings.set_data?.isNotEmpty() == true) {
                            // Only the first set is used: its repeats go into the reps field and
                            // its weight into the notes field.
                            binding.repsInput.setText(settings.set_data?.get(0)?.repeats)
                            binding.notesInput.setText(settings.set_data?.get(0)?.weight)
                        } else {
                            binding.repsInput.setText("")
                            binding.notesInput.setText("")
                        }
                    }
                    updateFieldVisibility()
                    // only show machine icon if Keiser is enabled and a device is set
                    ViewUtils2.setVisible(
                        binding.categoryIcon, keiserEnabled
                                && !item.exercise_settings?.keiser_device.isNullOrEmpty()
                    )
                    val imageUrl = item.imageUrl
                    resetImageStyle()
                    // With a template exercise the icon shows the exercise image and no longer
                    // opens the image picker.
                    binding.iconImage.isClickable = false
                    // Loads the exercise image no larger than the view, center-cropped with
                    // imageSize as the corner radius.
                    Glide.with(this@AddManualExerciseDialog).load(imageUrl)
                        .downsample(DownsampleStrategy.AT_MOST)
                        .transform(CenterCrop(), RoundedCorners(imageSize))
                        .into(binding.iconImage)
                }
            }
        }
        ViewUtils2.showView(binding.categorySpinner)
    }

    private fun selectCustomMode() {
        // selectedExercise is kept, so validation and model building switch to the custom branch
        // only through this flag.
        customMode = true
        updateFieldVisibility()
    }

    private fun openDatePicker() {
        AndroidUtils.hideKeyboard(activity)

        // The date can be picked from one year ago up to today.
        val before = Calendar.getInstance()
        before.add(Calendar.YEAR, -1)
        DatePickerLauncher.create(childFragmentManager)
            .withTheme(settings.uploadConfig().theme())
            .selectedDate(selectedDate)
            .maxDate(Calendar.getInstance())
            .minDate(before)
            .show { cal ->
                TimeUtils.clearTime(cal)
                // The time is cleared before comparing, so the first pick of today still differs
                // from the initial selectedDate, which has a time of day, and updates the label.
                if (cal.time != selectedDate) {
                    selectedDate = cal.time
                    updateDateText()
                }
            }
    }

    private fun pickImage() {
        // The picker result is passed to onImagePicked.
        ImageUtils.showPickerWithConfig(this, settings.uploadConfig()) { onImagePicked(it) }
    }

    private fun onImagePicked(result: ActivityResult?) {
        // we picked a single image
        val pair = ImageCompat.fromPickerListSingle(ImagePicker.getPickedImages(result?.data))
        // A pick that yields no image keeps the image chosen earlier, which is still shown.
        if (pair == null) {
            return
        }
        // The picked image is kept for buildWorkoutModel, which copies it only in custom mode.
        selectedImage = pair

        // change image style
        resetImageStyle()

        // load rounded icon
        ImageLoader.loadRoundedImage(getContext(), pair, binding.iconImage, imageSize)
    }

    /**
     * Resets the crop, tint and (API 23+) foreground of the icon so that a loaded image appears
     * without earlier styling.
     */
    private fun resetImageStyle() {
        binding.iconImage.scaleType = ImageView.ScaleType.CENTER_CROP
        binding.iconImage.imageTintList = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.iconImage.foreground = null
        }
    }

    private fun startQrScan() {
        // check if QR code info is available
        if (selectedExercise?.equipment?.equipment?.isEmpty() == true) {
            showLongToast(context, R.string.add_exercise_no_qr_info)
            return
        }

        // check if exercise supports Keiser (device address with at least four ':')
        val keiserDevice = selectedExercise?.exercise_settings?.keiser_device
        // The device string must hold at least four colons: "AA:BB:CC:DD:EE" has four and passes,
        // "AA:BB:CC" has two and is rejected.
        if (keiserDevice.isNullOrEmpty() || keiserDevice.count { it == ':' } < 4) {
            showLongToast(context, R.string.add_exercise_invalid_device)
            return
        }

        // validate inputs before scanning
        if (!validateInputs()) {
            return
        }

        VisionManager(requireActivity()).startVisionActivity(256) { result, _ ->
            val qrCode = result.getStringExtra("VISION_RESULT_CODE")
            if (qrCode.isNullOrEmpty()) {
                showLongToast(context, "Invalid QR code")
                return@startVisionActivity
            } else {
                // keep code
                this@AddManualExerciseDialog.qrCode = qrCode
            }

            // check if QR code matches template exercise
            if (selectedExercise?.equipment?.equipment?.equals(qrCode, true) != true) {
                showShortToast(activity, R.string.add_exercise_qrcode_mismatch)
                return@startVisionActivity
            }

            // go to "create new exercise" activity
            WOActivity.launchWithContext(
                this@AddManualExerciseDialog,
                "Create Exercise",
                BundleFactory.createParcelableBundle(
                    "KEY_MANUAL_EXERCISE",
                    Parcels.wrap(buildWorkoutModel())
                )) {
                // The flag is set only on RESULT_OK, but the dialog is dismissed whatever the
                // result.
                if (it.resultCode == Activity.RESULT_OK) {
                    viewModel.setTrue()
                }
                // close dialog
                dismiss()
            }
        }
    }

    private fun updateDateText() {
        // The label shows selectedDate through TimeUtils.formatDotDate.
        binding.labelText.setText(TimeUtils.formatDotDate(selectedDate))
    }

    private fun validateInputs(): Boolean {
        // Every check runs instead of returning at the first failure, so all empty required fields
        // get their error at once.
        var error = false
        if (customMode) {
            // in custom mode need to provide notes and name
            if (binding.notesInput.text.toString().isEmpty()) {
                binding.notesInput.error = getString(R.string.error_field_required)
                error = true
            }
            if (binding.nameInput.text.toString().isEmpty()) {
                binding.nameInput.error = getString(R.string.error_field_required)
                error = true
            }
        } else {
            // no exercise selected
            if (selectedExercise == null) {
                showLongToast(context, R.string.select_exercise)
                error = true
            } else {
                // if a Keiser device is set we want at least sets and reps
                if (!selectedExercise?.exercise_settings?.keiser_device.isNullOrEmpty()) {
                    if (binding.setsInput.text.toString().isEmpty()) {
                        binding.setsInput.error = getString(R.string.error_field_required)
                        error = true
                    }
                    if (binding.repsInput.text.toString().isEmpty()) {
                        binding.repsInput.error = getString(R.string.error_field_required)
                        error = true
                    }
                }
            }
        }
        return !error
    }

    private fun saveExercise() {
        // do not allow saving if inputs are still empty
        if (!validateInputs()) {
            return
        }

        // disable touch on dialog
        AndroidUtils.hideSoftInput(activity, view)
        // Tapping outside cannot close the dialog while the save job runs; the error callback
        // allows it again.
        dialog?.setCanceledOnTouchOutside(false)

        // show loading-icon in save button
        val ssb = binding.saveButton
        // The save button shows the loading style and is disabled so the job cannot be started
        // twice.
        ButtonStyler.applyTint(ssb, ButtonStyler.buildTintedStyle(ssb.context, ssb.textColors.defaultColor))
        ssb.isEnabled = false

        // hide the close button and the custom inputs
        ViewUtils2.hideView(binding.clearImage)
        ViewUtils2.hideView(binding.contentGroup)
        ViewUtils2.hideView(binding.iconImage)
        ViewUtils2.hideView(binding.nameInput)

        // The model is built from the field values at this moment; later edits are not sent.
        CreateManualWorkoutJob(this, buildWorkoutModel())
            .withJobEndCallback {
                // Stops the loading icon and re-enables the save button; on error the hidden views
                // are shown again by the error callback below.
                val ssb = binding.saveButton
                val icon = ssb.icon
                if (icon is Animatable) {
                    icon.stop()
                }
                ssb.icon = null
                ssb.isEnabled = true
            }
            .withUiErrorCallback { _, message ->
                showLongToast(context, message)
                // re-enable action buttons
                ViewUtils2.revealView(binding.clearImage)
                // Brings back the views hidden before the job started so the user can correct the
                // entry and retry.
                ViewUtils2.revealView(binding.contentGroup)
                ViewUtils2.revealView(binding.iconImage)
                ViewUtils2.revealView(binding.nameInput)
                dialog?.setCanceledOnTouchOutside(true)
            }
            .run {
                // On success the flag is set for the host activity and the dialog closes.
                showShortToast(context, R.string.workout_save_success)
                viewModel.setTrue()
                dismiss()
            }
    }

    private fun buildWorkoutModel(): NewWorkoutModel {
        // Sets text that is empty or not a whole number yields 0: "3" gives 3, "" and "abc" give
        // 0.
        val sets = try {
            binding.setsInput.text.toString().toInt()
        } catch (e: Exception) { 0 }
        // The notes text is passed third and the reps text fourth, in the order of the
        // NewWorkoutModel constructor.
        val model = NewWorkoutModel(
            selectedDate,
            sets,
            binding.notesInput.text.toString(),
            binding.repsInput.text.toString()
        )
        if (customMode) {
            // Custom entries take their title from the name field and, when an image was picked,
            // its uri, file, path and delete-after-upload setting.
            model.title = binding.nameInput.text.toString()
            selectedImage?.let {
                model.customDeleteFileAfterUpload = it.deleteFileAfterUpload
                model.customUri = it.uri
                model.customFile = it.file
                model.customFilePath = it.filePath
            }
        } else {
            // Template entries copy the title, parent id, Keiser device and equipment, plus the
            // header image's cloud ids and size when a header exists.
            selectedExercise?.let { ex ->
                model.title = ex.title
                model.parentExerciseId = ex.id
                model.keiserMac = ex.exercise_settings?.keiser_device
                model.keiserEquipment = ex.equipment?.equipment
                ex.header?.let {
                    model.templateCloudinaryId = it.cloudinary_id
                    model.templateCloudinaryName = it.cloudinary_name
                    model.templateWidth = it.width
                    model.templateHeight = it.height
                }
            }
        }
        return model
    }

    private fun updateFieldVisibility() {
        ViewUtils2.showView(binding.iconImage)
        ViewUtils2.setVisible(binding.hintText, customMode)
        ViewUtils2.setVisible(binding.categorySpinner, !customMode)
        // The sets, reps and notes group shows in custom mode or once an exercise is selected;
        // before either, only the spinner and icon are visible.
        ViewUtils2.setVisible(binding.contentGroup, customMode || selectedExercise != null)
        ViewUtils2.setVisible(binding.nameInput, customMode)
    }
}
