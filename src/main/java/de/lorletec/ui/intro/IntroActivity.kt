/*
 * Runs the first screen after launch. Before the base onCreate, an IntroStrategy decides whether
 * to go straight on to the main screen, skip the intro or finish; otherwise the screen shows a
 * logo, legal text and up to three buttons for registration, a registration web page and an
 * external login. In some cases the buttons wait for a DorvovexOnboardingJob, enqueued under the
 * key from getEventKey. Its event lands in onIntroJobEvent and leads to the login options, the
 * main screen or the strategy's onPreCreate. introDisabled, also set through the strategy's
 * callback, makes onCreate return early and initScreen skip the base setup.
 */
package de.lorletec.ui.intro

import android.app.Activity
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import app.config.BoolConstants
import de.lorletec.BaseApp
import de.lorletec.LorleTecApp
import de.lorletec.R
import de.lorletec.core.api.ProjectManager
import de.lorletec.core.jobs.project.DorvovexOnboardingJob
import de.lorletec.databinding.ActivityIntroBinding
import de.lorletec.ui.MainActivity
import de.lorletec.ui.auth.RegisterActivity
import de.lorletec.ui.auth.fragment.LegalTextHelper
import de.lorletec.ui.base.ErrorHandlingActivity
import de.lorletec.ui.webview.WebViewActivity
import dagger.Lazy
import org.greenrobot.eventbus.Subscribe
import ui.ime.ImeInsetsHelper
import java.util.UUID
import javax.inject.Inject
import app.core.ui.Language
import org.greenrobot.eventbus.ThreadMode
import res.ResHelper
import app.util.ViewUtils2
import app.image.ServiceClient
import app.activity.web.WebViewLauncher

class IntroActivity : ErrorHandlingActivity<ActivityIntroBinding>() {

    @Inject
    lateinit var webUtils: Lazy<ServiceClient>

    @Inject
    lateinit var language: Lazy<Language>

    /**
     * Starts as true for the dorvovex variant, so initScreen skips the base screen setup.
     */
    private var introDisabled = BaseApp.isDorvovexVariant()
    /**
     * Picked once per instance by variant: the dorvovex variant uses its own router, and all
     * others use the login flow.
     */
    private val introStrategy: IntroStrategy = if (BaseApp.isDorvovexVariant()) {
        DorvovexIntroRouter()
    } else {
        LoginIntroStrategy()
    }
    private var skipIntro = false

    private var sessionId: String? = null

    companion object IntroLauncher {
        fun start(activity: Activity) {
            val intent = Intent(activity, IntroActivity::class.java)
            // LoginIntroStrategy checks for this extra, so an intro that was already shown is not
            // skipped when it is opened this way.
            intent.putExtra("EXTRA_MANUAL", true)
            activity.startActivity(intent)
        }
    }

    private fun alwaysTrue(): Boolean = true

    private fun startExternalLogin() {
        WebViewLauncher.openWebPage(this, this, webUtils.get(), settingsLazy.get(), prefs,
                getString(R.string.login), language.get().code) { r ->
            if (r.resultCode == 102) {
                RegisterActivity.start(this)
            }
        }
    }

    private fun openWebPage() {
        val countryCode = language.get().code
        var url = ""

        if (url.isEmpty()) {
            // A custom app with a single flex POI gets a session URL for the profile's POI, and
            // every other case gets the group URL of the app project. The !! throws if the chosen
            // getter returns null.
            url = (if (BoolConstants.CUSTOM_APP) {
                if (prefs.hasSingleFlexPoi()) {
                    webUtils.get().getSessionUrlForLanguage(settingsLazy.get().profileSettings.poiId,
                            countryCode)
                } else {
                    webUtils.get().getGroupUrlForLanguage(
                            ProjectManager.getAppProject(prefs), countryCode)
                }
            } else {
                webUtils.get().getGroupUrlForLanguage(
                        ProjectManager.getAppProject(prefs), countryCode)
            })!!
        }

        WebViewActivity.getResultLauncher(this, getString(R.string.register), url) { r ->
            if (r.resultCode == 102) {
                RegisterActivity.start(this)
            }
        }
    }

    private fun openRegister() {
        RegisterActivity.start(this)
    }

    override fun getScreenName(): String {
        return "Intro"
    }

    override fun onPostViewCreated() {
        if (!BoolConstants.CUSTOM_APP) {
            val buttonTint = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorPrimary))
            ViewCompat.setBackgroundTintList(binding.materialButton, buttonTint)
            ViewCompat.setBackgroundTintList(binding.materialButton1, buttonTint)
            ViewCompat.setBackgroundTintList(binding.materialButton2, buttonTint)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val app = application as LorleTecApp
        val preferences = app.preferences

        prefs = preferences
        // prefs is set on the strategy before handleIntro because handleIntro reads it.
        // LoginIntroStrategy calls the callback inside handleIntro, so proceedToMain can run
        // before super.onCreate.
        introStrategy.prefs = prefs

        val rh = ResHelper.get(this)
        if (introStrategy.handleIntro(this, IntroStrategy.Callback { proceed, skip ->
                    if (proceed) {
                        proceedToMain()
                        introDisabled = true
                    }
                    if (skip) {
                        skipIntro = true
                        introDisabled = true
                    }
                })) {
            // A true result ends the activity before any layout is shown.
            introDisabled = true
            finish()
        }

        super.onCreate(savedInstanceState)

        val canDrawBehindStatusbar = Build.VERSION.SDK_INT < 33
        // When the activity is finishing or the strategy disabled the intro, no intro UI is built.
        // Only the skip case still starts the onboarding job, after registering for its event.
        if (isFinishing || introDisabled) {
            if (skipIntro) {
                rh.runWhen({ alwaysTrue() })

                registerEventBus()
                enqueueJob(DorvovexOnboardingJob.params(eventKey).build())
            }
            return
        } else if (canDrawBehindStatusbar) {
            window.decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.intro_background))
        }

        binding.imageView1.visibility = View.VISIBLE
        LegalTextHelper.setHeadlineText(resources, binding.textView1, binding.textView2)
        ImeInsetsHelper.applyInsetPadding(window, binding.root, binding.constraintLayout)
        // Precedence is (CUSTOM_APP && (intro not yet shown || always show)) || premium. The intro
        // is always shown while the project has Barmer login codes (the onboarding job refreshes
        // them, as the login screen does at each start). Those cases wait for the onboarding job.
        // All others mark the intro as shown and show the login options at once.
        if (BoolConstants.CUSTOM_APP && (!prefs.isIntroShown || prefs.isBarmerEnabled) || BaseApp.isPremium()) {
            enqueueJob(DorvovexOnboardingJob.params(eventKey).build())
        } else {
            prefs.setIntroShown()
            showLoginOptions()
        }
    }

    private fun showLoginOptions() {
        // The tints are applied again here because this path runs after the onboarding event as
        // well as straight from onCreate.
        onPostViewCreated()

        val settings = settingsLazy.get()
        if (BoolConstants.CUSTOM_APP && configuration.loginLogo != null) {
            binding.imageView1.setImageBitmap(configuration.loginLogo)
        }
        val premiumApp = BaseApp.isPremium()
        // The web registration button shows for premium apps or when registration is required. The
        // external login button shows for premium apps, or when membership management is enabled
        // and enableMagicline() is false.
        val navButton2 = if (premiumApp) {
            true
        } else {
            configuration.isRegistrationRequired
        }
        val navButton1 = (premiumApp || (settings.projectData.enableMembershipManagement() &&
                !settings.projectData.enableMagicline()))
        ViewUtils2.setVisible(binding.materialButton2, navButton2)
        ViewUtils2.setVisible(binding.materialButton1, navButton1)

        ViewUtils2.show(binding.materialButton)
        ViewUtils2.show(binding.textView1)
        ViewUtils2.show(binding.textView2)
    }

    private fun proceedToMain() {
        // Without anonymous login, a logged-out user is sent to login and this activity stays
        // open. Otherwise the main screen starts and this activity finishes.
        if (!BoolConstants.ENABLE_ANONIMOUS_LOGIN && !isLoggedIn) {
            startLogin(false, true)
        } else {
            MainActivity.start(this, false)
            finish()
        }
    }

    override fun getEventKey(): String {
        // The key is made once and then reused, so the job enqueued in onCreate and the check in
        // onIntroJobEvent use the same value. A new instance gets a new key.
        if (sessionId == null) {
            sessionId = UUID.randomUUID().toString()
        }
        return sessionId!!
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Throws(ClassNotFoundException::class)
    fun onIntroJobEvent(event: DorvovexOnboardingJob.DorvovexOnboardingEvent) {
        if (handleResponse(event, eventKey)) {
            return
        }

        // The dorvovex variant hands the next step to its strategy, which may throw
        // ClassNotFoundException.
        if (BaseApp.isDorvovexVariant()) {
            introStrategy.onPreCreate(this)
            return
        }

        // With SKIP_INTRO_SCREEN the app goes on to the main screen at once; otherwise the login
        // options appear now that the job has finished.
        if (BoolConstants.SKIP_INTRO_SCREEN) {
            proceedToMain()
        } else {
            showLoginOptions()
        }
    }

    override fun initScreen() {
        if (introDisabled) {
            return
        }
        super.initScreen()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // 260 is the request code LoginIntroStrategy gives the POI picker. Recreating the activity
        // runs onCreate, and with it handleIntro, again.
        if (requestCode == 260) {
            ActivityCompat.recreate(this)
        }
    }

    override fun createBinding(inflater: LayoutInflater): ActivityIntroBinding {
        // The clicks are wired when the binding is made: materialButton2 opens the web
        // registration page, materialButton1 the external login, and materialButton the register
        // screen.
        binding = ActivityIntroBinding.inflate(inflater)
        binding.materialButton2.setOnClickListener { openWebPage() }
        binding.materialButton1.setOnClickListener { startExternalLogin() }
        binding.materialButton.setOnClickListener { openRegister() }
        return binding
    }
}
