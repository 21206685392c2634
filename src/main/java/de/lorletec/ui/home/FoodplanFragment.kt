/*
 * Shows a food-plan screen that, without subscription access, plays a promo video over static
 * cards, and with access runs a chat quiz that leads to a web view of the food plan or meals.
 * setupContent picks the panel from two profile flags, conversation started and quiz completed.
 * The chat controller's quiz listener and the background ConversationJob both switch to
 * showFoodPlan once the quiz ends. Chat, progress overlay and results all live as children of
 * binding.frameLayout, so the show methods add, replace or remove its children. A JavaScript
 * bridge lets the page open profile editing and toggle the progress overlay.
 */
package de.lorletec.ui.home

import analytics.AnalyticsHelper
import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes
import bridge.attachTo
import com.alsavio.ui.ExoPlayerView
import app.contract.AppConfig
import app.contract.Checkable
import de.lorletec.R
import de.lorletec.core.jobs.conversation.ConversationJob
import de.lorletec.core.jobs.profile.ProfileLoadJob
import de.lorletec.databinding.FragmentFoodplanBinding
import de.lorletec.databinding.FragmentFoodplanChatBinding
import de.lorletec.databinding.FragmentFoodplanProgressBinding
import de.lorletec.databinding.FragmentFoodplanResultsBinding
import de.lorletec.ui.base.AttachingFragment
import de.lorletec.ui.base.LoadingHost
import de.lorletec.ui.messages.PusherChatController
import de.lorletec.ui.profile.edit.main.EditProfileActivity
import javax.inject.Inject
import com.birbit.android.jobqueue.JobManager
import app.locale.LocaleHelper
import app.prefs.PreferenceStore
import app.pusher.PusherService
import app.util.AndroidUtils
import app.util.ViewUtils2
import app.util.WebBridge
import app.image.ServiceClient

/**
 * Acts as a LoadingHost whose progress bar lives in the results layout, and as a Checkable whose
 * back handling walks the web view history.
 */
class FoodplanFragment : AttachingFragment<FragmentFoodplanBinding>(), LoadingHost, Checkable {

    /**
     * Source of the profile flags, profileId and promo overlay used throughout the fragment.
     */
    @Inject
    lateinit var settings: AppConfig

    /**
     * Supplies the auth token passed into both web view URL builders.
     */
    @Inject
    lateinit var appConfig: PreferenceStore

    /**
     * Builds the foodplan and meals URLs and configures each web view.
     */
    @Inject
    lateinit var webUtils: ServiceClient

    @Inject
    lateinit var pusherClient: PusherService

    /**
     * Queues the silent profile reload after a quiz completion is created.
     */
    @Inject
    lateinit var jobManager: JobManager

    /**
     * Created only when the start-quiz button is pressed, and stopped in onDestroy.
     */
    private var chatController: PusherChatController? = null
    /**
     * Stays null until the quiz starts, so the hideSoftInput calls may receive null.
     */
    private var chatBinding: FragmentFoodplanChatBinding? = null
    /**
     * Inflated once by showFoodPlan or showMeals and then reused, so later calls only reload the
     * URL.
     */
    private var resultsBinding: FragmentFoodplanResultsBinding? = null

    /**
     * Set true on pause and false on resume of playback; onResume pauses the player only while it
     * is false.
     */
    private var playerActive: Boolean = false
    /**
     * Cached by setupContent; setupPlayer and loadConversation read it, so setupContent must run
     * first.
     */
    private var featureEnabled: Boolean = false

    /**
     * Inflated on the first showProgress and reused; hideProgress only detaches it from the frame.
     */
    private var progressView: View? = null
    private var progressText: TextView? = null
    /**
     * Read from arguments in onCreate; used only for the analytics screen name.
     */
    private var showMeals = false

    /**
     * Null until the results layout has been inflated.
     */
    override fun getProgressBar(): ProgressBar? = resultsBinding?.progress

    override fun setProgressVisible(loading: Boolean) {
        resultsBinding?.progress?.let { ViewUtils2.setVisible(it, loading) }
    }

    override fun getScreenName(): String = if(showMeals) "Meals (Foodplan)" else "Foodplan"

    /**
     * Runs setupContent right after inflating, so the starting panel is chosen while the view is
     * built.
     */
    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?) {
        binding = FragmentFoodplanBinding.inflate(inflater, viewGroup, false)
        setupContent()
    }

    /**
     * Hides the keyboard and overlays a message on the frame; repeated calls just change the text.
     */
    private fun showProgress(@StringRes msg: Int) {
        if (DEBUG_LOGGING) {
            Log.d("DBG.FoodplanFragment", "showProgress: ")
        }
        AndroidUtils.hideSoftInput(chatBinding?.message)

        if (null == progressView) {
            val binding = FragmentFoodplanProgressBinding.inflate(layoutInflater)
            progressView = binding.root
            progressText = progressView?.findViewById(R.id.text)
        }

        progressView?.let {
            progressText?.setText(msg)

            // indexOfChild returns -1 when the overlay is not attached, so it is added at most
            // once.
            val child = binding.frameLayout.indexOfChild(it)
            if (child == -1) {
                binding.frameLayout.addView(it)
            }
        }
    }

    /**
     * Text shows only before the conversation starts; the button shows only after it starts and
     * before the quiz is done. Example: started=true, completed=false gives button visible and
     * text hidden.
     */
    private fun updateViewVisibility() : Boolean {
        val conversationStarted = settings.profileInfo.isConversationStarted()
        val quizCompleted = settings.profileInfo.isQuizCompleted()

        ViewUtils2.setVisible(binding.textView, !conversationStarted && !quizCompleted)
        ViewUtils2.setVisible(binding.button, conversationStarted && !quizCompleted)
        return conversationStarted
    }

    /**
     * With access, a completed quiz opens meals or the food plan; a quiz that is completed without
     * a started conversation loads nothing.
     */
    private fun setupContent() {
        featureEnabled = settings.profileInfo.hasFnSubscriptionAccess()
        if(featureEnabled){
            binding.button.setOnClickListener { onStartQuizClick() }

            val conversationStarted = updateViewVisibility()
            if (conversationStarted) {
                if (settings.profileInfo.isQuizCompleted()) {
                    // Re-reads the argument rather than the cached showMeals field.
                    val mealsRequested = arguments?.getBoolean("KEY_SHOW_MEALS", false) ?: false
                    if (mealsRequested) {
                        showMeals()
                    } else {
                        showFoodPlan()
                    }
                }
            }
        }else{
            // Without access, only the cards and promo video are shown.
            ViewUtils2.show(binding.linearCard)
            ViewUtils2.show(binding.constraintCard)
            ViewUtils2.show(binding.playerView)
            ViewUtils2.hide(binding.button)
            ViewUtils2.hide(binding.textView)
        }
    }

    /**
     * Clears the intro views so the frame container holds the active content.
     */
    private fun resetLayout() {
        ViewUtils2.hide(binding.constraintCard2)
        ViewUtils2.hide(binding.button)
        ViewUtils2.hide(binding.textView)
        ViewUtils2.show(binding.frameLayout)
    }

    /**
     * Plays the promo only for users without access, who see the player from setupContent.
     */
    private fun setupPlayer() {
        if (featureEnabled) return

        binding.playerView.addListener(object : ExoPlayerView.ThumbnailListener {
            override fun onPlaybackResumed() {
                playerActive = false
            }

            override fun onPlaybackPaused() {
                playerActive = true
            }
        })

        val language = LocaleHelper.getLanguage2()
        // Language "de" gets the German asset; every other language gets the default one.
        val url = if (language.equals("de")) {
            "asset:///assets_foodplan_de.mp4"
        } else {
            "asset:///assets_foodplan.mp4"
        }
        binding.playerView.playMedia(url)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showMeals = arguments?.getBoolean("KEY_SHOW_MEALS", false) ?: false
    }

    /**
     * Releases the player and stops the chat handler if a chat was ever started.
     */
    override fun onDestroy() {
        binding.playerView.release()
        chatController?.stopConversationHandler()
        super.onDestroy()
    }

    override fun onPause() {
        binding.playerView.resetPlayer()
        super.onPause()
    }

    override fun onResume() {
        if (!playerActive) {
            binding.playerView.pausePlayer()
        }
        super.onResume()
    }

    /**
     * setupPlayer and loadConversation rely on featureEnabled already set by setupContent in
     * createBinding.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setupPlayer()
        loadConversation()
    }

    /**
     * Replaces the intro views with the chat layout attached to the frame; the !! calls hold
     * because chatBinding was inflated just above.
     */
    private fun onStartQuizClick() {
        AnalyticsHelper.trackItemSelect("AI Foodplan", "Start Quiz")
        resetLayout()
        chatBinding = FragmentFoodplanChatBinding.inflate(layoutInflater, binding.frameLayout, true)

        chatController = PusherChatController(
            this, chatBinding?.list!!, chatBinding?.message!!, 0, null,
            pusherClient, settings.profileId, object : PusherService.QuizListener {
                // Inflates the results detached so the chat stays visible, loads the page in the
                // background and overlays progress.
                override fun onQuizCompleted() {
                    runOnUiThreadSafe {
                        showFoodPlan(false)
                        showProgress(R.string.foodplan_wud_main)
                    }
                }

                // Marking the quiz complete first makes later setupContent and loadConversation
                // take the finished path.
                override fun onCompletionCreated() {
                    settings.profileInfo.markQuizCompleted()

                    jobManager.addJob(
                        ProfileLoadJob.newBuilder("").withDetails()
                            .setUpdateProfile(true)
                            .withUserId(settings.profileId)
                            .setSilent().build()
                    )

                    // Frame child 0 is still the chat root, so showFoodPlan clears the frame,
                    // overlay included, and attaches the results.
                    runOnUiThreadSafe { showFoodPlan() }
                }
            })
    }

    /**
     * Applies the shared web view setup with this client, and exposes the page bridge only when
     * addInterface is true.
     */
    @SuppressLint("JavascriptInterface")
    private fun setupWebView(view: WebView, addInterface: Boolean) {

        ServiceClient.configureWebView(view, object : WebViewClient() {

            // Only grows the view, toward the results root height or 1000 when no results exist.
            // Example: view 600 and root 1400 sets 1400; view 1500 is left alone.
            private fun adjustHeight(view: WebView){
                val currentHeight = view.height

                var newHeight = 1000
                val resultBinding = resultsBinding
                resultBinding?.let{
                    newHeight = it.root.height
                }

                if(currentHeight < newHeight){
                    val layoutParams = view.layoutParams
                    layoutParams?.height = newHeight
                    view.layoutParams = layoutParams
                }
            }

            // Hides the results spinner when the page finishes, then resizes after 2000 ms so the
            // layout has settled.
            override fun onPageFinished(view: WebView?, url: String?) {
                resultsBinding?.progress?.let{ ViewUtils2.hide(it) }

                if(null != view) {
                    // stretch the web view to the results container after a short delay
                    view.postDelayed({ adjustHeight(view) }, 2000)
                }
            }

            override fun onPageCommitVisible(view: WebView?, url: String?) {
                super.onPageCommitVisible(view, url)
            }

        })

        // startAiCompletion posts showProgress to the UI thread; hideProgress does its own
        // posting.
        if (addInterface) {
            val webBridge = WebBridge(view, object : WebBridge.WebActions {

                override fun onNutritionEdit() {
                    EditProfileActivity.launch(this@FoodplanFragment, 4) { }
                }

                override fun startAiCompletion() {
                    runOnUiThreadSafe { showProgress(R.string.progress_generating_meal_plan) }
                }

                override fun onAiCompletionEnd() {
                    hideProgress()
                }

            })
            webBridge.attachTo(this)
            // Page scripts reach the bridge under this name.
            view.addJavascriptInterface(webBridge, "ZFNMobile")
        }

    }

    /**
     * addingWebView=false builds the results detached and leaves the frame alone, used while the
     * chat is still on screen.
     */
    private fun showFoodPlan(addingWebView: Boolean = true) {
        resetLayout()
        AndroidUtils.hideSoftInput(chatBinding?.message)
        if (DEBUG_LOGGING) {
            Log.d("DBG.FoodplanFragment", "showFoodPlan: ")
        }
        // First call only; later calls reuse the same web view and skip setupWebView.
        if (resultsBinding == null) {

            if (addingWebView) {
                binding.frameLayout.removeAllViews()
                resultsBinding = FragmentFoodplanResultsBinding.inflate(layoutInflater, binding.frameLayout, true)
                if (DEBUG_LOGGING) {
                    Log.d("DBG.FoodplanFragment", "showFoodPlan: inflated view with adding")
                }
            } else {
                resultsBinding = FragmentFoodplanResultsBinding.inflate(layoutInflater)
                if (DEBUG_LOGGING) {
                    Log.d("DBG.FoodplanFragment", "showFoodPlan: inflated view without adding")
                }
            }

            setupWebView(resultsBinding?.webView!!, true)
        }

        // Makes the results root the frame's first child, clearing anything else such as the chat.
        if (addingWebView) {
            if (binding.frameLayout.childCount == 0) {
                if (DEBUG_LOGGING) {
                    Log.d("DBG.FoodplanFragment", "showFoodPlan: childCount == 0. add view")
                }
                binding.frameLayout.addView(resultsBinding?.root)
            } else {
                val child = binding.frameLayout.getChildAt(0)
                if (child != resultsBinding?.root) {
                    if (DEBUG_LOGGING) {
                        Log.d("DBG.FoodplanFragment", "showFoodPlan: child != resultBinding.root add view")
                    }
                    binding.frameLayout.removeAllViews()
                    binding.frameLayout.addView(resultsBinding?.root)
                }
            }
        }

        if (DEBUG_LOGGING) {
            Log.d("DBG.FoodplanFragment", "showFoodPlan: loadUrl")
        }

        // Reloads on every call, even when the results were already showing.
        resultsBinding?.webView?.loadUrl(webUtils.foodplanUrl(appConfig.authToken))

    }

    /**
     * Unlike showFoodPlan it does not clear the frame before attaching the results.
     */
    private fun showMeals(){
        if (DEBUG_LOGGING) {
            Log.d("DBG.FoodplanFragment", "showMeals: ")
        }
        resetLayout()

        if (resultsBinding == null) {
            resultsBinding = FragmentFoodplanResultsBinding.inflate(layoutInflater, binding.frameLayout, true)
            setupWebView(resultsBinding?.webView!!, true)
        }

        resultsBinding?.webView?.loadUrl(webUtils.mealsUrl(appConfig.authToken))
    }

    /**
     * The removal is posted because the web bridge may call this off the UI thread.
     */
    private fun hideProgress() {
        if (DEBUG_LOGGING) {
            Log.d("DBG.FoodplanFragment", "hideProgress: ")
        }
        progressView?.let {
            runOnUiThreadSafe { binding.frameLayout.removeView(it) }
        }
    }

    /**
     * Returns true when back was used for web history, false to let the caller handle it.
     */
    override fun handleBack(): Boolean {
        resultsBinding?.webView?.let {
            if (it.canGoBack()) {
                it.goBack()
                return true
            }
        }
        return false
    }

    /**
     * Anchors the promo overlay to the start button and the constraint card when shouldShow allows
     * it.
     */
    override fun onViewReady() {
        if (settings.promoOverlay().shouldShow()) {
            settings.promoOverlay().show(
                context, binding.button, binding.constraintCard
            )
        }
    }

    /**
     * Re-evaluates the panels; an existing results view is reused and its page reloaded.
     */
    fun refreshContent() {
        setupContent()
    }

    /**
     * Checks for a finished quiz only with access and while it is not yet marked complete; a
     * positive result marks it and shows the food plan on the UI thread.
     */
    private fun loadConversation() {
        if (featureEnabled && !settings.profileInfo.isQuizCompleted()) {
            ConversationJob(this).setOnQuizResult { quizCompleted ->
                if (quizCompleted) {
                    settings.profileInfo.markQuizCompleted()
                    runOnUiThreadSafe { showFoodPlan() }
                }
            }.run()
        }
    }


    companion object {
        /**
         * Compile-time false, so every debug Log.d call is skipped.
         */
        private const val DEBUG_LOGGING = false
    }

}
