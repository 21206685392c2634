/*
 * Runs an AI plan screen inside binding.frameLayout, which shows either a start button, a chat
 * quiz, or generated results in a web view. setupIfEnabled reads the profile flags and then picks
 * the default views or goes straight to the results. The start button leads to startQuiz, whose
 * listener first shows progress and then the results. checkAndStartConversation runs on view
 * creation, and a positive quiz result also leads to the results. chatController, resultsBinding
 * and progressView are created lazily and never cleared, and showFoodPlan decides which of them
 * stays attached.
 */
package de.lorletec.ui.home

import analytics.AnalyticsHelper

import app.contract.Checkable

import app.util.AndroidUtils
import app.util.ViewUtils2

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView

import app.image.ServiceClient
import app.pusher.PusherService

import de.lorletec.R
import de.lorletec.core.jobs.conversation.ConversationJob
import de.lorletec.core.jobs.profile.ProfileLoadJob
import de.lorletec.databinding.FragmentFoodplanChatBinding
import de.lorletec.databinding.FragmentFoodplanProgressBinding
import de.lorletec.databinding.FragmentFoodplanResultsBinding
import de.lorletec.databinding.FragmentTrainingaiBinding
import de.lorletec.ui.base.AttachingFragment
import de.lorletec.ui.base.ProgressHost
import de.lorletec.ui.messages.PusherChatController

import javax.inject.Inject

/**
 * The default views, a chat view or the results web view are swapped in and out of
 * binding.frameLayout. Results are built once and reused.
 */
class TrainingAiFragment : AttachingFragment<FragmentTrainingaiBinding>(), ProgressHost, Checkable {

    /**
     * Supplies the profile flags, the profile id and the tutorial session read throughout the
     * fragment.
     */
    @Inject public lateinit var settings: app.contract.AppConfig
    @Inject public lateinit var eventTracker: app.prefs.PreferenceStore
    /**
     * Turns the profile's primary routine into the URL that the results web view loads.
     */
    @Inject public lateinit var webUtils: app.image.ServiceClient
    @Inject public lateinit var pusherClient: app.pusher.PusherService
    /**
     * Queues the background profile reload after a completion is created.
     */
    @Inject public lateinit var jobManager: com.birbit.android.jobqueue.JobManager

    /**
     * Non-null once startQuiz has run. While it is set, updateVisibility leaves the button and
     * text view alone, and onDestroy stops its handler.
     */
    private var chatController: PusherChatController? = null

    /**
     * Its message field is the input whose soft keyboard is hidden when progress or results
     * appear.
     */
    private var chatBinding: FragmentFoodplanChatBinding? = null
    /**
     * Built once by showFoodPlan and then reused, so the web view keeps its history across calls,
     * which handleBack relies on.
     */
    private var resultsBinding: FragmentFoodplanResultsBinding? = null
    /**
     * Inflated once by showProgress and added to the frame again only when it is missing there.
     */
    private var progressView: View? = null
    private var progressIcon: ImageView? = null
    private var progressText: TextView? = null

    /**
     * Cached from hasAiProfiling by the last setupIfEnabled. It stays false until setupIfEnabled
     * has run, so checkAndStartConversation starts nothing before then.
     */
    private var aiEnabled: Boolean = false

    override fun getScreenName() = "Training AI"

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) {
        binding = FragmentTrainingaiBinding.inflate(inflater, container, false)
        // Setup runs as soon as the binding exists.
        setupIfEnabled()
    }

    /**
     * Returns true only when the results web view handles the back press by stepping back in its
     * history. It returns false when no results exist or the history is empty.
     */
    override fun handleBack(): Boolean {
        if (this.resultsBinding?.webView?.canGoBack() == true) {
            this.resultsBinding?.webView?.goBack()
            return true
        }
        return false
    }

    override fun onViewReady() {
        if (this.settings.session.shouldShowTutorial()) {
            this.settings.session.showTutorial(this.context, this.binding.button, this.binding.constraintCard)
        }
    }

    /**
     * Re-reads the profile flags and redoes the setup.
     */
    fun refresh() {
        setupIfEnabled()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.checkAndStartConversation()
    }

    override fun onDestroy() {
        // Stops the chat controller's conversation handler only if a quiz was started.
        this.chatController?.stopConversationHandler()
        super.onDestroy()
    }

    private fun hideDefaultViews() {
        ViewUtils2.hide(binding.constraintCard2)
        ViewUtils2.hide(binding.button)
        ViewUtils2.hide(binding.textView)
        ViewUtils2.show(binding.frameLayout)
    }

    private fun checkAndStartConversation() {
        // Runs only with AI profiling on and onboarding not yet started. The result callback posts
        // its UI change through runOnUiThreadSafe.
        if (this.aiEnabled && !this.settings.profileInfo.hasProfileOnboarding()) {
            ConversationJob(this)
                .setMode(3)
                .setOnQuizResult { quizResult ->
                    if (quizResult) {
                        // Marks onboarding started before showing results, so a later
                        // setupIfEnabled goes straight to the results.
                        this.settings.profileInfo.startProfileOnboarding()
                        this.runOnUiThreadSafe { this.showFoodPlan(true) }
                    }
                }.run()
        }
    }

    private fun setupIfEnabled() {
        this.aiEnabled = this.settings.profileInfo.hasAiProfiling()
        // Example: with AI profiling on and onboarding not started, the button becomes visible and
        // waits for a click, and the results appear only once onboarding is marked started.
        if (this.aiEnabled) {
            this.binding.button.setOnClickListener(this::onStartClicked)
            val gotResult = updateVisibility()
            if(gotResult && this.settings.profileInfo.hasProfileOnboarding()) {
                showFoodPlan(true)
            }
        } else {
            // With AI profiling off, only the card is shown, and the frame is left untouched.
            ViewUtils2.show(binding.constraintCard)
            ViewUtils2.hide(binding.button)
            ViewUtils2.hide(binding.textView)
        }
    }

    /**
     * Returns hasAiProfiling. Example: gotResult true and gFinished false hides the text view and
     * shows the button, while gFinished true hides both.
     */
    private fun updateVisibility(): Boolean {
        val gotResult = this.settings.profileInfo.hasAiProfiling()
        val gFinished = this.settings.profileInfo.hasProfileOnboarding()
        // Once a chat exists, the visibilities set by hideDefaultViews are kept.
        if (this.chatController == null) {
            ViewUtils2.setVisible(this.binding.textView, !gotResult && !gFinished)
            ViewUtils2.setVisible(this.binding.button, gotResult && !gFinished)
        }
        return gotResult
    }

    private fun onStartClicked(view: View) {
        startQuiz()
    }

    private fun startQuiz() {
        AnalyticsHelper.trackItemSelect("AI Trainingplan", "Start Quiz")
        hideDefaultViews()
        // The chat layout is attached into the frame after the default views are hidden.
        this.chatBinding = FragmentFoodplanChatBinding.inflate(
            this.layoutInflater,
            binding.frameLayout,
            true
        )
        this.chatController = PusherChatController(
            this, this.chatBinding!!.list, this.chatBinding!!.message,
            3, null, this.pusherClient, this.settings.profileId,
            object : PusherService.QuizListener {
                override fun onQuizCompleted() {
                    // The results are built detached and the page loads while the progress view is
                    // stacked in the frame above the chat.
                    runOnUiThreadSafe { showFoodPlan(false); showProgress() }
                }

                override fun onCompletionCreated() {
                    // Sets the onboarding flag before queueing the silent profile reload and
                    // switching to the results.
                    settings.profileInfo.startProfileOnboarding()
                    jobManager.addJobInBackground(
                        ProfileLoadJob.newBuilder("").withDetails().setUpdateProfile(true).enableOnboarding().withUserId(
                            settings.profileId
                        ).setSilent().build()
                    )
                    // forceAdd replaces the chat and progress views in the frame with the results.
                    runOnUiThreadSafe { showFoodPlan(true) }
                }
            })
    }

    private fun setupWebView(webView: WebView) {
        // hides the loading indicator once the page has loaded
        ServiceClient.configureWebView(webView, object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // Reads resultsBinding when the callback fires, so it does nothing if the binding
                // is null.
                resultsBinding?.progress?.let { pb -> ViewUtils2.hide(pb) }
            }
        })
    }

    private fun showProgress() {
        if(TrainingAiFragment.DEBUG) Log.d("DBG.TrainingAiFragment", "showProgress: ")
        // The keyboard opened for the chat input is dismissed before the progress view appears.
        AndroidUtils.hideSoftInput(this.chatBinding?.message)
        if (this.progressView == null) {
            val lProgressBinding = FragmentFoodplanProgressBinding.inflate(layoutInflater)
            this.progressView = lProgressBinding.getRoot()
            this.progressText = this.progressView?.findViewById(R.id.progressText)
            this.progressText?.setText(R.string.generating_plan)
            this.progressIcon = this.progressView?.findViewById(R.id.progressIcon)
            this.progressIcon?.setImageResource(R.drawable.ic_av_fiber_new_black_24dp)
        }
        if (this.progressView != null) {
            // This check keeps repeated calls from adding the same view twice, which addView would
            // reject because the view already has a parent.
            if (binding.frameLayout.indexOfChild(this.progressView) == -1) {
                binding.frameLayout.addView(this.progressView)
            }
        }
    }

    /**
     * forceAdd=false builds the results web view detached, so it loads its URL behind the progress
     * view. forceAdd=true makes the results the only child of binding.frameLayout.
     */
    private fun showFoodPlan(forceAdd: Boolean) {
        // The default views are hidden again on every call.
        hideDefaultViews()
        AndroidUtils.hideSoftInput(this.chatBinding?.message)
        if(DEBUG) Log.d("DBG.TrainingAiFragment", "showFoodPlan: ")
        if (this.resultsBinding == null) {
            if (forceAdd) {
                // Clears the chat and progress views so the freshly inflated results become the
                // only child.
                binding.frameLayout.removeAllViews()
                this.resultsBinding = FragmentFoodplanResultsBinding.inflate(
                    this.layoutInflater,
                    binding.frameLayout,
                    true
                )
                if(DEBUG) Log.d("DBG.TrainingAiFragment", "showFoodPlan: inflated view with adding")
            } else {
                // Inflated without a parent, so the page loads off-screen until a later forceAdd
                // call attaches it.
                this.resultsBinding = FragmentFoodplanResultsBinding.inflate(layoutInflater)
                if(DEBUG) Log.d("DBG.TrainingAiFragment", "showFoodPlan: inflated view without adding")
            }
            // The web view client is configured only when the results are first built.
            setupWebView(this.resultsBinding!!.webView)
        }
        if (forceAdd) {
            // A results root kept from an earlier view is detached from that view's container first.
            (this.resultsBinding?.root?.parent as? ViewGroup)?.takeIf { it != binding.frameLayout }?.removeView(this.resultsBinding?.root)
            // Example: after onQuizCompleted, the frame holds the chat root and the progress view,
            // so childCount is 2 and child 0 is not the results root. The frame is therefore
            // cleared and the results are added.
            if (binding.frameLayout.childCount == 0) {
                if(DEBUG) Log.d("DBG.TrainingAiFragment", "showFoodPlan: childCount == 0. add view")
                binding.frameLayout.addView(
                    if ((this.resultsBinding == null)) null else this.resultsBinding!!.getRoot()
                )
            } else {
                val lChildAt = binding.frameLayout.getChildAt(0)
                if (lChildAt != this.resultsBinding?.root) {
                    if(DEBUG) Log.d("DBG.TrainingAiFragment", "showFoodPlan: child != resultBinding.root add view")
                    binding.frameLayout.removeAllViews()
                    binding.frameLayout.addView(
                        if ((this.resultsBinding == null)) null else this.resultsBinding!!.getRoot()
                    )
                }
            }
        }
        if(DEBUG) Log.d("DBG.TrainingAiFragment", "showFoodPlan: loadUrl")
        // Loads the URL on every call, so repeated calls reload the page even when the results are
        // already attached.
        this.resultsBinding?.webView?.loadUrl(this.webUtils.getBookingUrl(this.settings.profileInfo.primaryRoutine))
    }

    companion object {
        /**
         * Gates all the debug log lines in this fragment.
         */
        private const val DEBUG = false
    }
}
