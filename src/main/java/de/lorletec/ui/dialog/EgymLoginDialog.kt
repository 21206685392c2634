/*
 * Collects a card id and a card format and submits them as a BodycheckQrLoginJob in the
 * background, together with the bodycheck QR values and event id. The show factory puts those two
 * values in the arguments, and onCreate reads them back. The button and the keyboard done action
 * share one submit path, which registers the dialog on the EventBus. onEgymJobEvent then receives
 * the job's event on the main thread, matched against requestId, and the dialog unregisters when
 * it is dismissed.
 */
package de.lorletec.ui.dialog

import com.birbit.android.jobqueue.JobManager
import android.content.DialogInterface
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import de.lorletec.R
import de.lorletec.core.jobs.profile.BodycheckQrLoginJob
import de.lorletec.databinding.DialogEgymLoginBinding
import de.lorletec.ui.base.AttachingActivityFragment
import ui.ime.ImeInsetsHelper
import java.util.UUID
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.core.ui.ThemeManager
import app.util.AndroidUtils
import app.util.ButtonStyler

class EgymLoginDialog : AttachingActivityFragment<DialogEgymLoginBinding>() {
    @Inject
    lateinit var jobManager: JobManager

    @Inject
    lateinit var bus: EventBus

    @Inject
    lateinit var tracker: ThemeManager

    /**
     * Both values are read from the arguments in onCreate and may be null; they are passed to the
     * job unchanged.
     */
    private var eventId: String? = null
    private var bodyCheckQr: FloatArray? = null
    private var requestId: String? = null

    override fun getTheme(): Int {
        return R.style.AppTheme_Dialog_FullWidth
    }

    override fun getScreenName(): String = "EGYM Login"

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ) {
        this.binding = DialogEgymLoginBinding.inflate(inflater, container, false)
        binding.loginButton.setOnClickListener { onLoginClicked() }

        binding.usernameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                this@EgymLoginDialog.handleRfidTextChanged(s)
            }
        })
        ImeInsetsHelper.setDoneAction(binding.usernameInput) { onRfidSubmitted() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This prefills the format field, and the false argument keeps AutoCompleteTextView from
        // filtering or opening its dropdown for this text.
        binding.regionInput.setText("MIFARE", false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            eventId = args.getString("EXTRA_EVENT_ID")
            bodyCheckQr = args.getFloatArray("EXTRA_BODYCHECK_QR")
        }
    }

    private fun handleRfidTextChanged(editable: Editable?) {
        clearRfidError(editable)
    }

    private fun onLoginClicked() {
        submitLogin()
    }

    private fun onRfidSubmitted() {
        submitLogin()
    }

    private fun focusEmptyField() {
        // hideSoftInput is tried first with the button and falls back to the input field only when
        // it returns false.
        if (!AndroidUtils.hideSoftInput(activity, binding.loginButton)) {
            AndroidUtils.hideSoftInput(activity, binding.usernameInput)
        }
    }

    private fun submitLogin() {
        // An empty id sets the error on the layout and returns before the button is disabled or
        // any job is queued. Typing again clears the error through clearRfidError.
        if (binding.usernameInput.text.isNullOrEmpty()) {
            binding.usernameLayout.error = getString(R.string.empty_rfid)
            return
        }

        with(binding.loginButton) {
            // The button is tinted and disabled, so it cannot be tapped again until onEgymJobEvent
            // clears its icon and decides whether to re-enable it.
            ButtonStyler.applyTint(this, ButtonStyler.tintFor(context, textColors.defaultColor))
            isEnabled = false
        }

        focusEmptyField()
        // The guard matters because a second submit would otherwise register the same subscriber
        // twice, which EventBus rejects with an exception.
        if (! bus.isRegistered(this)) {
            bus.register(this)
        }

        // Created once per dialog instance and reused on later submits, so events for any of this
        // dialog's jobs match requestId.
        if (requestId == null) {
            requestId = UUID.randomUUID().toString()
        }
        jobManager.addJobInBackground(
            // The job sends username and password as the card's rfid and rfid format, and the
            // source as the event id of the bodycheck page it publishes.
            BodycheckQrLoginJob.newParams(requestId)
                .setUsername(binding.usernameInput.text.toString())
                .setPassword(binding.regionInput.text.toString())
                .setSource(eventId)
                .setQrValues(bodyCheckQr)
                .build()
        )
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Unregistering here keeps events from jobs that are still running away from a dismissed
        // dialog.
        if (bus.isRegistered(this)) {
            bus.unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEgymJobEvent(event: BodycheckQrLoginJob.BodycheckQrRequest) {

        // showErrorIfMatchFragment receives this fragment and requestId. On true, the animated
        // icon is stopped and cleared and the button is re-enabled for another try. Otherwise the
        // button stays disabled, a toast appears only if the event carries an exception, and the
        // dialog closes.
        if (event.showErrorIfMatchFragment(this, requestId)) {
            with(binding.loginButton) {
                val icon = icon
                if (icon is Animatable) icon.stop()
                this.icon = null
                this.isEnabled = true
            }
        } else {
            with(binding.loginButton) {
                val icon = icon
                if (icon is Animatable) icon.stop()
                this.icon = null
                this.isEnabled = false
            }
            if (event.hasException()) Toast.makeText(context, R.string.error_message, Toast.LENGTH_SHORT).show()
            dismiss()
        }
    }

    private fun clearRfidError(s: CharSequence?) {
        // Only non-empty text clears the error, so deleting all the input leaves a shown error in
        // place.
        if (!s.isNullOrEmpty()) {
            binding.usernameLayout.error = null
        }
    }

    companion object {
        /**
         * Both values go into the arguments bundle rather than fields, so onCreate can still read
         * them if the fragment is recreated.
         */
        fun show(activity: FragmentActivity, bodyCheckQr: FloatArray?, eventId: String?) {
            val fragment = EgymLoginDialog()

            val args = Bundle()
            args.putString("EXTRA_EVENT_ID", eventId)
            args.putFloatArray("EXTRA_BODYCHECK_QR", bodyCheckQr)
            fragment.arguments = args
            fragment.show(activity.supportFragmentManager, "EgymLoginFragment")
        }
    }
}
