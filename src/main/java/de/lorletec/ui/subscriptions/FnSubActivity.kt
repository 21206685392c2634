/*
 * Shows the same four-step layout as the calculate screen, with the same accent colour, inset
 * spacer and terms link, but wired to a subscription purchase through PurchaseFlow. onCreate runs
 * the UI setup and then constructs purchaseManager with this activity as listener. A completed
 * purchase enqueues a SubscriptionVerifyJob keyed by sessionId. onPurchaseSuccess finishes with
 * RESULT_OK plus an optional URL, and onError2 either closes with RESULT_CANCELED or resets the
 * button.
 */
package de.lorletec.ui.subscriptions

import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.ImageViewCompat
import app.autosize.AutoSizeText
import billing.BillingEvent
import app.config.BoolConstants
import de.lorletec.R
import de.lorletec.api.job.SubscriptionVerifyJob
import de.lorletec.core.api.ProjectManager
import de.lorletec.databinding.ActivityCalculateBinding
import de.lorletec.ui.base.QueuedEventActivity
import de.lorletec.ui.base.SingleFragmentActivityNew
import de.lorletec.ui.webview.AssetWebViewFragment
import body.BodyDrawable as IconDrawable
import app.injection.AdapterBinder
import app.billing.PurchaseFlow
import app.billing.PurchaseListener
import app.util.BundleFactory
import util.LinkUtils
import app.util.ViewUtils2
import app.util.AndroidUtils

class FnSubActivity : QueuedEventActivity<ActivityCalculateBinding>(), PurchaseListener {

    /**
     * Set at the end of onCreate and used by the click handler, onError2 and onDestroy; reading it
     * before then throws.
     */
    private lateinit var purchaseManager: PurchaseFlow
    /**
     * Stays 0, which is transparent, until applyAccentColor assigns the real colour.
     */
    private var accentColor: Int = 0

    /**
     * The link colour is captured when this is called, so it has to follow applyAccentColor, as it
     * does in onCreate.
     */
    private fun setupTermsLink() {
        val contentTextView = findViewById<TextView>(R.id.calculate_content)
        val fullText = "Mit der Teilnahme am Gewinnspiel akzeptierst du die Nutzungsbestimmungen"
        LinkUtils.setClickableLink(contentTextView, fullText, "Nutzungsbestimmungen", accentColor) {
            val termsBundle = BundleFactory.createStringBundle("asset", "calculate.html").apply {
                putString("EXTRA_TITLE", "Nutzungsbestimmungen")
            }
            SingleFragmentActivityNew.startWithFragment(
                this,
                termsBundle,
                AssetWebViewFragment::class.java
            )
        }
    }

    private fun setupStepTitleSync() {
        val stepOneTitle = findViewById<TextView>(R.id.image_step1_title2)
        val stepTwoTitle = findViewById<TextView>(R.id.image_step2_title2)
        val stepThreeTitle = findViewById<TextView>(R.id.image_step3_title2)
        val stepFourTitle = findViewById<TextView>(R.id.image_step4_title2)

        // Keeps the other step titles at the text size of the first one
        stepOneTitle.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val textSize = stepOneTitle.textSize
            // Sizes are copied in pixels because textSize reports pixels; any other unit would
            // rescale them.
            stepTwoTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            stepThreeTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            stepFourTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
        }
    }

    /**
     * Makes the spacer as tall as the status bar's top inset, because the window is laid out under
     * it. The spacer is left alone when the insets equal Insets.NONE, and the insets are passed on
     * unchanged.
     */
    private fun setupTopInsetSpace() {
        val topInsetSpace = findViewById<Space>(R.id.calculate_top_inset_space)
        ViewCompat.setOnApplyWindowInsetsListener(topInsetSpace) { _, insets ->
            val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.statusBars())
            if (statusBarInsets != Insets.NONE) {
                topInsetSpace.layoutParams.height = statusBarInsets.top
            }
            insets
        }
    }

    private fun setupStepTexts() {
        AutoSizeText.fitTextBothDimensions(
            findViewById<TextView>(R.id.calculate_step_1_title),
            findViewById(R.id.calculate_step_2_title)
        )
    }

    /**
     * Uses configuration.primaryColor for CUSTOM_APP builds, with R.color.accent as the final
     * fallback. The chosen colour is then spread over the button, the titles, the icons, the
     * timeline dots and the checkmark.
     */
    private fun applyAccentColor() {
        accentColor = if (BoolConstants.CUSTOM_APP) {
            configuration.primaryColor
        } else if ("es.forallgym".contains("de.aiFitness", false)) {
            Color.parseColor("#E30613")
        } else {
            ContextCompat.getColor(this, R.color.accent)
        }

        // One shared single-state list, so every tinted view keeps the colour whether it is
        // enabled, disabled or pressed.
        val accentTint = ColorStateList.valueOf(accentColor)
        binding.button.backgroundTintList = accentTint
        findViewById<TextView>(R.id.calculate_step_1_title).setTextColor(accentColor)
        findViewById<TextView>(R.id.calculate_step_2_title).setTextColor(accentColor)
        findViewById<TextView>(R.id.calculate_content_header).setTextColor(accentColor)
        findViewById<TextView>(R.id.calculate_step_4_title).setTextColor(accentColor)

        setupStepIcon(R.id.calculate_step_1_icon, R.drawable.ic_ping)
        setupStepIcon(R.id.calculate_step_2_icon, R.drawable.ic_juli)
        setupStepIcon(R.id.calculate_step_3_icon, R.drawable.ic_kalender)
        setupStepIcon(R.id.calculate_step_4_icon, R.drawable.ic_medal)

        val timelineDotTop = findViewById<View>(R.id.calculate_step_timeline_dot_1)
        val timelineDotBottom = findViewById<View>(R.id.calculate_step_timeline_dot_2)
        ViewCompat.setBackgroundTintList(timelineDotTop, accentTint)
        ViewCompat.setBackgroundTintList(timelineDotBottom, accentTint)

        val checkmarkIcon = findViewById<ImageView>(R.id.calculate_checkmark_icon)
        ImageViewCompat.setImageTintList(checkmarkIcon, accentTint)
    }

    // Tints the "number" path of the step icon with the accent colour
    private fun setupStepIcon(iconViewId: Int, iconResId: Int) {
        val iconDrawable = IconDrawable(this, iconResId)
        iconDrawable.findPart("number").setColor(accentColor)
        findViewById<ImageView>(iconViewId).setImageDrawable(iconDrawable)
    }

    /**
     * Resets the screen so a tap on the button opens the subscriptions. The button is disabled
     * during that call so a second tap cannot start it again.
     */
    override fun onCancel() {
        runOnUiThread {
            ViewUtils2.hide(binding.progressBar)
            binding.button.setOnClickListener {
                val button: View = binding.button
                configuration.applyProgressIndicator(button)
                button.isEnabled = false
                purchaseManager.openSubscriptions()
            }
            ViewUtils2.show(binding.button)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityCalculateBinding {
        return ActivityCalculateBinding.inflate(inflater)
    }

    /**
     * showError decides whether the screen closes with RESULT_CANCELED. If not, the progress bar
     * and the icon animation stop, and shouldRetry decides whether the button can be tapped again.
     */
    override fun onError2(error: BillingEvent, responseCode: Int) {
        runOnUiThread {
            if (purchaseManager.showError(error, responseCode)) {
                setResult(RESULT_CANCELED)
                finish()
            } else {
                ViewUtils2.hide(binding.progressBar)
                val button = binding.button
                val enableButton = purchaseManager.shouldRetry(error, responseCode)
                if (button.icon is Animatable) {
                    (button.icon as Animatable).stop()
                }
                button.icon = null
                button.isEnabled = enableButton
            }
        }
    }

    /**
     * Matches the sessionId passed into SubscriptionVerifyJob below.
     */
    override fun getEventKey(): String = sessionId

    /**
     * Hands the order id, product id and token, along with the project, the package string and
     * sessionId, to a queued SubscriptionVerifyJob.
     */
    override fun onPurchaseCompleted(orderId: String, productId: String, purchaseToken: String) {
        enqueueJob(
            SubscriptionVerifyJob(
                orderId,
                productId,
                purchaseToken,
                ProjectManager.APP_PROJECT,
                "es.forallgym",
                sessionId
            )
        )
    }

    /**
     * Window flags come before super.onCreate and view setup after it. applyAccentColor must
     * precede setupTermsLink so the link uses the assigned colour.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        AdapterBinder.bind(this)
        AndroidUtils.setSystemUiFlags(window, View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
        super.onCreate(savedInstanceState)
        setupTopInsetSpace()
        setupStepTexts()
        setupStepTitleSync()
        applyAccentColor()
        setupTermsLink()

        // Unlike the calculate screen, the fourth argument here is null, and only the constructor
        // runs in this method.
        purchaseManager = PurchaseFlow(this, prefs, "", null, this)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (DEBUG) {
            Log.d("DBG.FnSubActivity", "onDestroy: ")
        }
        purchaseManager.disconnect()
    }

    /**
     * Returns early while finishing. An empty or null redirectUrl yields a plain RESULT_OK; any
     * other value is added as EXTRA_URL before finish.
     */
    override fun onPurchaseSuccess(redirectUrl: String?) {
        if (DEBUG) {
            Log.d("DBG.FnSubActivity", "onPurchaseSuccess: ")
        }
        if (isFinishing) return

        runOnUiThread {
            if (TextUtils.isEmpty(redirectUrl)) {
                setResult(RESULT_OK)
            } else {
                setResult(
                    RESULT_OK,
                    Intent().apply {
                        putExtra("EXTRA_URL", redirectUrl)
                    }
                )
            }
            if (DEBUG) {
                Log.d("DBG.FnSubActivity", "onPurchaseSuccess.finish: ")
            }
            finish()
        }
    }

    companion object {

        /**
         * A constant false, so the debug logs in this class never run.
         */
        private const val DEBUG = false
    }

}
