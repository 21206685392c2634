/*
 * Edits the wellpass tan of the current profile and saves it as a ProfileUpdateJob queued through
 * BusManager. The field starts with settings.profileInfo.wellpassTan. The button and the keyboard
 * done action both run submitWellpass, which disables the button and builds a single patch
 * operation from the field. onViewCreated attaches the dialog to busManager, and
 * onLoadScoringEvent handles the resulting StringRequest on the main thread.
 */
package de.lorletec.ui.dialog

import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import app.contract.AppConfig
import de.lorletec.R
import de.lorletec.core.jobs.BusManager
import de.lorletec.core.jobs.profile.ProfileUpdateJob
import de.lorletec.databinding.DialogEgymWellpassBinding
import de.lorletec.ui.base.AttachingActivityFragment
import de.lorletec.ui.profile.edit.main.ProfileEditViewModel
import ui.ime.ImeInsetsHelper
import javax.inject.Inject
import app.json.PatchOperation
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.profile.field.ProfileField
import app.api.request2.StringRequest
import app.util.AndroidUtils
import app.util.ButtonStyler

class EgymWellpassDialog : AttachingActivityFragment<DialogEgymWellpassBinding>() {
    @Inject
    lateinit var busManager: BusManager
    @Inject
    lateinit var settings: AppConfig
    /**
     * This is shared with the host activity and receives egym_wellpass as a secondary command when
     * the dialog closes from onLoadScoringEvent.
     */
    private val viewModel: ProfileEditViewModel by activityViewModels()
    private fun onSaveClicked() {
        submitWellpass()
    }

    private fun onSaveEditorDone() {
        submitWellpass()
    }

    private fun focusEmptyField() {
        if (!AndroidUtils.hideSoftInput(activity, binding.button)) {
            AndroidUtils.hideSoftInput(activity, binding.textInput)
        }
    }

    private fun submitWellpass() {
        // There is no empty check here, unlike the login dialog, because an empty field is sent as
        // a removal.
        with(binding.button) {
            ButtonStyler.applyTint(this, ButtonStyler.tintFor(context, textColors.defaultColor))
            isEnabled = false
        }

        focusEmptyField()

        // For example, the text "ABC" yields one replace of wellpass_tan with "ABC", while an
        // empty field yields one remove. Clearing the field therefore deletes the stored value
        // instead of saving an empty string.
        val ops = if (!binding.textInput.text.isNullOrEmpty()) {
            listOf(PatchOperation.replace("wellpass_tan", binding.textInput.text.toString()))
        } else {
            listOf(PatchOperation.remove("wellpass_tan"))
        }
        busManager.enqueueJob(ProfileUpdateJob.createChangeJob(ops, settings.profileInfo.id, busManager.tag))
    }

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullWidth
    }

    override fun getScreenName(): String = "EGYM Wellpass"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) {
        this.binding = DialogEgymWellpassBinding.inflate(inflater, container, false)
        binding.button.setOnClickListener { onSaveClicked() }
        binding.textInput.setText(settings.profileInfo.wellpassTan)

        binding.textInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only non-empty text clears the input error.
                if (s != null && s.isNotEmpty()) {
                    binding.inputLayout.error = null
                }
            }
        })
        ImeInsetsHelper.setDoneAction(binding.textInput) { onSaveEditorDone() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs after createBinding, so the binding already exists when the dialog is attached
        // to busManager.
        busManager.attach(this, this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoadScoringEvent(event: StringRequest) {
        // When busManager reports the event as delivered, the animated icon is stopped and the
        // button re-enabled. Otherwise the button stays disabled, a toast is shown, egym_wellpass
        // is posted to the shared view model and the dialog closes.
        if (busManager.isEventDelivered(event)) {
            with(binding.button) {
                val icon = icon
                if (icon is Animatable) icon.stop()
                this.icon = null
                this.isEnabled = true
            }
        } else {
            with(binding.button) {
                val icon = icon
                if (icon is Animatable) icon.stop()
                this.icon = null
                this.isEnabled = false
            }
            Toast.makeText(context, R.string.unable_save_profile_data, Toast.LENGTH_SHORT).show()
            viewModel.postSecondaryCommand(ProfileField.egym_wellpass)
            dismiss()
        }
    }

    companion object {
        fun show(activity: FragmentActivity) {
            val fragment = EgymWellpassDialog()
            fragment.show(activity.getSupportFragmentManager(), "EgymWellpassFragment")
        }
    }
}
