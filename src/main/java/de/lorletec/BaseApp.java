/*
 * Android Application base that sets up the process once in onCreate and then serves app-wide
 * objects. onCreate runs a fixed sequence: it picks the build variant, plants the crash-reporting
 * logger, installs the default EventBus, initialises the DBFlow database and third-party SDKs, and
 * builds the dependency component. It then sets the analytics user, registers a process lifecycle
 * observer and migrates stored preferences. Static methods expose build flags and the variant to
 * the rest of the code. getComponent and getViewModel each create one shared instance on first
 * use. The injected fields are package-private, which lets BaseAppSetters in the same package
 * assign them.
 */
package de.lorletec;

import analytics.AnalyticsHelper;

import api.AuthInterceptor;

import app.config.BoolConstants;
import app.config.EventBusSubscriberIndex;

import app.db.store.AppDatabase;
import app.db.store.DatabaseStore;

import org.greenrobot.eventbus.EventBus;

import app.injection.AdapterBinder;
import injection.AppComponent;
import injection.AppComponentImpl;
import injection.Characteristic;
import app.injection.DaggerAppComponent;

import app.profile.field.ProfileField;

import app.locale.LocaleHelper;

import app.prefs.PreferenceStore;
import prefs.SessionTracker;

import app.pusher.PusherService;

import app.core.settings.MembershipList;
import app.core.settings.UserProfileList;

import app.core.ui.Language;

import app.util.CrashLogger;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.raizlabs.android.dbflow.config.DatabaseConfig;
import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import de.lorletec.core.jobs.event.ObserverHolder;
import de.lorletec.core.jobs.system.MigrationJob;

import com.birbit.android.jobqueue.JobManager;

import provider.AppComponentProvider;

import limits.SizeLimit;

import sdk.SdkInitializer;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseApp extends Application implements Characteristic,
        androidx.work.Configuration.Provider, LifecycleOwner, AppComponentProvider {

    AuthInterceptor configChangeHandler;
    JobManager jobScheduler;
    Language configHelper;
    PreferenceStore preferences;
    PusherService syncManager;
    SessionTracker sessionTracker;
    /**
     * Built at most once by ensureComponent; volatile so the unlocked read in the double-checked
     * pattern sees a fully published reference.
     */
    private volatile AppComponentImpl component;

    /**
     * Null until initAppVariant runs in onCreate, so the variant checks below return false before
     * then.
     */
    private static AppVariant appVariant;

    public enum AppVariant {
        druhr, meinmalle, quizme, selfie, fitness, wellone
    }

    /**
     * Build flags like this one return fixed values; apart from isRuntasticEnabled, every constant
     * flag in this group returns false.
     */
    public static boolean isGermanMarket() {
        return false;
    }

    public static boolean isRegionEu() {
        return false;
    }

    public static boolean isFitnessVariant() {
        // True after onCreate, since initAppVariant always sets fitness.
        return appVariant == AppVariant.fitness;
    }

    public static boolean isSelfieVariant() {
        return appVariant == AppVariant.selfie;
    }

    public static boolean isPartnerBuild() {
        return false;
    }

    public static boolean isDorvovexVariant() {
        return false;
    }

    public static boolean isSimpleVariant() {
        return false;
    }

    public static boolean isWebConsentEnabled() {
        return false;
    }

    /**
     * The build allows Runtastic; the user's export settings decide whether an activity is taken.
     */
    public static boolean isRuntasticEnabled() {
        return true;
    }

    public static boolean isPremium() {
        return false;
    }

    public static boolean isKioskMode() {
        return false;
    }

    /**
     * The build's community feed shows only the global tabs (WoymPagerAdapter); this build shows
     * the gym and profile tabs too.
     */
    public static boolean hasOnlyGlobalFeeds() {
        return false;
    }

    /**
     * Build flag: the empty row of the gym list reads "go back" instead of "add more".
     */
    public static boolean showGoBackLabel() {
        return false;
    }

    public static boolean isTablet() {
        return false;
    }

    public static boolean isTestBuild() {
        return false;
    }

    public static boolean isStagingBuild() {
        return false;
    }

    public static AppVariant getAppVariant() {
        return appVariant;
    }

    private static Boolean flagCache;

    /**
     * Stores Boolean.FALSE on the first call; nothing in this class assigns another value, so the
     * result is false.
     */
    public static boolean getFlagCache() {
        if (flagCache == null) {
            flagCache = Boolean.FALSE;
        }
        return flagCache;
    }

    public static Context wrapContext(Context ctx) {
        return LocaleHelper.applyLocale(ctx);
    }

    private void configureEventBus() {
        // installDefaultEventBus fails if EventBus.getDefault() has already created the default
        // bus, so this runs early in onCreate, before the lifecycle observer posts. With all four
        // switches off, subscriber exceptions and events without subscribers are neither logged
        // nor reposted. The generated index supplies subscriber methods.
        EventBus.builder()
                .logSubscriberExceptions(false)
                .sendSubscriberExceptionEvent(false)
                .logNoSubscriberMessages(false)
                .sendNoSubscriberEvent(false)
                .addIndex(new EventBusSubscriberIndex())
                .installDefaultEventBus();
    }

    /**
     * Must run before registerTypeConverters, which looks up DBFlow type converters.
     */
    private void initDatabase() {
        // Initialize the FlowManager with our custom configuration than includes the generated database class
        FlowManager.init(FlowConfig.builder(this)
                .addDatabaseConfig(DatabaseConfig.builder(AppDatabase.class)
                        .build())
                .build());
    }

    private void initAppVariant() {
        // valueOf with a fixed name always yields AppVariant.fitness; a name outside the enum
        // would throw IllegalArgumentException and stop onCreate.
        appVariant = BaseApp.AppVariant.valueOf("fitness");
    }

    private void registerTypeConverters() {
        // Each of the two DBFlow converters is handed, together with this Application, to
        // AdapterBinder.injectConverter.
        List<TypeConverter> converters = new ArrayList<>(2);
        converters.add(FlowManager.getTypeConverterForClass(UserProfileList.class));
        converters.add(FlowManager.getTypeConverterForClass(MembershipList.class));

        for (TypeConverter t : converters) {
            AdapterBinder.injectConverter(t, this);
        }
    }

    private void ensureComponent() {
        // The unlocked check skips the monitor once the component is built; the second check
        // inside the lock stops two racing threads from each creating one.
        if (this.component == null) {
            synchronized (this) {
                if (this.component == null) {
                    // The generated Dagger component is wrapped in AppComponentImpl, which then
                    // injects this Application.
                    this.component = new AppComponentImpl(createComponent());
                    this.component.inject(this);
                }
            }
        }
    }

    // migrates the stored preferences of older app versions
    protected void migratePreferences() {
        final long saved = preferences.getVersion();
        // A negative stored version only gets the current version written; no other key changes.
        if (saved < 0) {
            preferences.edit().putLong("VERSION", 342243800L).apply();
        } else if (saved < 282193001L) {
            // Versions from 0 up to 282193000 get the current version and lose
            // TOPICS_SUBSCRIPTION_TIME. If a login or a stored profile is found, they also get
            // LOGGEDIN=true. All of this is committed in one apply.
            SharedPreferences.Editor editor = preferences.edit()
                    .putLong("VERSION", 342243800L)
                    .remove("TOPICS_SUBSCRIPTION_TIME");
            if (preferences.isAuthenticated() || DatabaseStore.hasUserProfiles()) {
                editor.putBoolean("LOGGEDIN", true);
            }
            if (BoolConstants.USE_SESSION_TOKEN) {
                editor.remove("LAST_GET_PRJ_DATA_TIME");
            }
            editor.apply();
        } else if (saved < 302213900L) {
            // Example: saved = 300000000 is at least 282193001 but below 302213900, so a
            // MigrationJob given that version is queued in the background; the version key is not
            // rewritten here.
            jobScheduler.addJobInBackground(new MigrationJob(saved));
        } else if (saved >= 302215200L && saved < 302221500L && !preferences.contains(ProfileField.settings_runtastics_duration.name())) {
            jobScheduler.addJobInBackground(new MigrationJob(saved));
        }
    }

    public PreferenceStore getPreferences() {
        return this.preferences;
    }

    @Override
    public AppComponent getComponent() {
        // Builds the component on the first call, so callers may ask for it before initComponent
        // has run.
        ensureComponent();
        return component;
    }

    @Override
    public <T extends ViewModel> T getViewModel(Class<T> modelClass) {
        // The provider and its own ViewModelStore live as long as the Application, so every call
        // with the same class returns one shared instance; the workers' postEvent reaches the same
        // ApplicationMessages each time.
        if (this.viewModelStore == null) {
            ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(this);
            this.viewModelStore = new ViewModelProvider(new ViewModelStore(), factory);
        }
        return viewModelStore.get(modelClass);
    }

    private ViewModelProvider viewModelStore;

    @NonNull
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // Raises WorkManager's minimum log priority to 5, so its lower-priority internal messages
        // are dropped.
        return new androidx.work.Configuration.Builder()
                .setMinimumLoggingLevel(5)
                .build();
    }

    public M9.AppComponent createComponent() {
        return DaggerAppComponent
                .builder()
                .create(this, this, this.getResources());
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        // Reports the process-wide lifecycle: observers see ON_START when the first activity
        // starts and ON_STOP after the last one stops.
        return ProcessLifecycleOwner.get().getLifecycle();
    }

    protected void initAnalytics() {
        // Reads the injected preferences, so it must follow initComponent.
        AnalyticsHelper.setUserIdWithContext(this, preferences.getProfileId());
    }

    protected void initLogging() {
        // Only warnings and errors reach the crash logger through this tree; no debug tree is
        // planted here.
        Timber.plant(new CrashReportingTree());
        SizeLimit.setMax(Integer.MAX_VALUE);
        CrashLogger.enableCrashCollection();
    }

    protected void initComponent() {
        ensureComponent();
        // Runs after initDatabase, because getTypeConverterForClass needs an initialised
        // FlowManager.
        registerTypeConverters();
    }

    protected void registerLifecycleObserver() {
        // Uses the injected syncManager and sessionTracker, so it must follow initComponent; the
        // observer keeps these references for the life of the process.
        getLifecycle().addObserver(new AppLifecycleObserver(syncManager, sessionTracker));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The language helper is refreshed first, so the interceptor is given the updated language
        // value.
        configHelper.refresh();
        configChangeHandler.setLanguage(configHelper.language);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Order matters: the variant is set before anything reads it, the EventBus is installed
        // before any getDefault call, and the database comes before converter registration.
        // initComponent must precede analytics, the lifecycle observer and the migration, which
        // all read injected fields.
        initAppVariant();

        initLogging();

        configureEventBus();

        initDatabase();

        initThirdPartySdks();

        initComponent();

        initAnalytics();

        registerLifecycleObserver();

        migratePreferences();
    }

    protected void initThirdPartySdks() {
        SdkInitializer.init(this);
    }

    protected static class CrashReportingTree extends Timber.Tree {

        @Override
        protected void log(int priority, String tag, String message, Throwable t) {
            // Only Log.WARN and Log.ERROR are forwarded. With a throwable, only the exception is
            // recorded and the message is dropped; otherwise priority, tag and message are logged.
            if (priority == Log.ERROR || priority == Log.WARN) {
                if (t != null) {
                    CrashLogger.recordException(t);
                } else {
                    CrashLogger.logToCrashlytics(priority, tag, message);
                }
            }
        }
    }

    /**
     * Holds its collaborators directly rather than reading the Application fields, so later
     * reassignment of those fields does not reach it.
     */
    private static class AppLifecycleObserver implements DefaultLifecycleObserver {
        private final PusherService syncManager;
        private final SessionTracker sessionTracker;

        public AppLifecycleObserver(PusherService syncManager, SessionTracker sessionTracker) {
            this.syncManager = syncManager;
            this.sessionTracker = sessionTracker;
        }

        @Override
        public void onStart(@NonNull LifecycleOwner owner) {
            // publish an event on app start
            EventBus.getDefault().post(new ObserverHolder(Lifecycle.Event.ON_START));

            syncManager.start();
            sessionTracker.onAppStart();
        }

        @Override
        public void onStop(@NonNull LifecycleOwner owner) {
            // Only the sync service reacts to the app going to the background; sessionTracker has
            // no matching stop call.
            syncManager.stop();
        }
    }
}
