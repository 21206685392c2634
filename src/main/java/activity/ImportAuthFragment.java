/*
 * Runs one import-authorization step chosen by the host's source type. For Runtastic it queues a
 * RuntasticSubscriptionJob tagged with a fresh session id, waits on the EventBus for the matching
 * reply, and opens the returned auth URL in a browser. It then reads a token from the activity
 * result. For Google Fit it asks for permissions, then starts sign-in. Each outcome reaches
 * ImportAuthHost.onAuthResult as null, false or the token, and ImportAuthInjector fills the
 * non-private fields.
 */
package activity;

import app.prefs.PreferenceStore;
import app.util.EmptyUtils;
import app.contract.AppConfig;
import app.workout.SyncFlags;
import app.profile.field.ProfileField;
import app.fitness.data.ImportSource;
import app.image.ServiceClient;
import app.browser.BrowserLauncher;
import com.birbit.android.jobqueue.JobManager;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob;
import de.lorletec.databinding.ImportAuthFragmentBinding;

import fit.importer.FitDataImporter;

import java.util.UUID;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImportAuthFragment extends AuthFragmentBase<ImportAuthFragmentBinding> {

    private BrowserLauncher runtasticAuth;
    private FitDataImporter googleFitAuth;

    JobManager jobDispatcher;
    ServiceClient repository;
    EventBus eventBus;
    AppConfig preferences;
    PreferenceStore settings;
    /**
     * Random id of the current Runtastic job, used to match its EventBus reply.
     */
    private String sessionId;

    private void startGoogleFitAuth() {
        SyncFlags ff = new SyncFlags(settings.getPreferences(), ProfileField.gfitSettingNames());
        googleFitAuth = new FitDataImporter(ff);
        // A true result is reported at once with null; otherwise the flow goes on in
        // onRequestPermissionsResult.
        if (googleFitAuth.requestPermissions(this)) {
            host.onAuthResult(this, null);
        }
    }

    private void startRuntasticAuth() {
        // EventBus throws when a subscriber registers twice, hence the check.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }

        // A new id each time, so replies to an earlier job no longer match.
        sessionId = UUID.randomUUID().toString();
        jobDispatcher.addJobInBackground(RuntasticSubscriptionJob.create(sessionId).withAction(0).build());
    }

    @Override
    public String getScreenName() {
        return "Runtastic Authentication";
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ImportAuthFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The host is told the result arrived before either flow parses it.
        if (host != null) {
            host.onAuthResultHandled(this);
        }
        if (runtasticAuth != null) {
            // A non-empty "token" value turns the Runtastic setting on and is passed to the host.
            String result = runtasticAuth.extractResult(requestCode, resultCode, intent, "token");
            if (!EmptyUtils.isEmptyString(result)) {
                settings.writeBoolean(ProfileField.app_settings_runtastics_enable.name(), true);
                if (host != null) {
                    host.onAuthResult(this, result);
                }
            }
        }

        if (googleFitAuth != null) {
            // A failed sign-in turns the Google Fit setting off and reports false; success reports
            // null.
            if (!googleFitAuth.handleSignInResult(requestCode, resultCode, intent, this)) {
                settings.writeBoolean(ProfileField.app_settings_google_fit_enable.name(), false);
                host.onAuthResult(this, false);
            } else {
                host.onAuthResult(this, null);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onAttach runs before onCreate, so host is already set when the activity implements
        // ImportAuthHost. Without a host the source falls back to runtastic.
        if (host != null) {
            this.sourceType = host.getSourceType();
        } else {
            this.sourceType = ImportSource.runtastic;
        }
        // A host that returns null ends the activity and starts no flow.
        if (sourceType == null) {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
            return;
        }

        switch (sourceType) {
            case runtastic:
                startRuntasticAuth();
                break;
            case google_fit:
                startGoogleFitAuth();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in startRuntasticAuth and releases the browser launcher.
        if (eventBus.isRegistered(this)) {
            eventBus.unregister(this);
        }
        if (runtasticAuth != null) {
            runtasticAuth.release();
            runtasticAuth = null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (googleFitAuth != null) {
            // Denied permissions turn the setting off and report false. Granted ones start
            // sign-in, which reports null at once if startSignIn returns true and otherwise
            // finishes in onActivityResult.
            if (!googleFitAuth.handlePermissionResult(requestCode, grantResults)) {
                settings.writeBoolean(ProfileField.app_settings_google_fit_enable.name(), false);
                host.onAuthResult(this, false);
            } else if (googleFitAuth.startSignIn(this)) {
                host.onAuthResult(this, null);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRuntasticJobEvent(RuntasticSubscriptionJob.RuntasticSubscriptionJobRequest event) {
        // The session id lets the event tell replies to this fragment's job apart; when the call
        // returns true nothing else is done.
        if (event.showErrorIfMatchContext(getContext(), sessionId)) {
            return;
        }
        if ((event.value != null) && (!EmptyUtils.isEmptyString(event.value.authUrl))) {
            // The launcher is made once and reused until onDestroyView releases it.
            if (runtasticAuth == null) {
                runtasticAuth = new BrowserLauncher(null, this);
            }
            runtasticAuth.openUrl(event.value.authUrl);
        }
    }
}
