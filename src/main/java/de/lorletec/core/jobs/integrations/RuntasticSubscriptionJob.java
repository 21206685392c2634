/*
 * Handles Runtastic integration through the ActivityApi, with params.action choosing among three
 * steps. Action 0 asks for an authorization URL built around the app's deep link. Action 1 uploads
 * export settings, taken from the params or rebuilt from preferences, then saves them locally.
 * Action 2 downloads the server's settings and saves them. After actions 1 and 2 the job
 * subscribes when any metric is enabled and unsubscribes when none is. saveSettings also writes
 * the Runtastic enable flag, which GetUserActivitiesJob reads when choosing activity sources.
 */
package de.lorletec.core.jobs.integrations;

import app.integration.RuntasticSubscribeStatus;
import app.profile.field.ProfileField;
import app.util.EmptyUtils;
import app.workout.ExportSettings;
import app.workout.ImportLink;

import de.tornevia.DeepLinkActivity;
import de.lorletec.api.ApiException;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

/**
 * Manages the Runtastic authorization, export settings and subscription
 */
public class RuntasticSubscriptionJob extends AuthenticatedJob<RuntasticSubscriptionJob.RuntasticSubscriptionJobResult> {

    /**
     * Just call RunTastic API for subscribing to user's RunTastic data.
     */
    public static void subscribe(ActivityApi api) {
        // The subscribe call is made only when the status check reports no subscription. Any
        // failure of that call is swallowed, so callers get no signal that subscribing failed.
        if (!isSubscribed(api)) {
            try {
                api.runtasticSubscribe();
            } catch (Throwable t) {
                // Ignore
            }
        }
    }

    public static boolean isSubscribed(ActivityApi api) {
        try {
            // Any throwable counts as not subscribed, including a failed request or a null
            // payload.
            RuntasticSubscribeStatus status = api.runtasticGetSubscribeStatus().data;
            return status.status;
        } catch (Throwable t) {
            return false;
        }
    }

    ActivityApi api;

    public static RuntasticSubscriptionJobParams create(String eventId) {
        return new RuntasticSubscriptionJobParams(eventId);
    }

    private RuntasticSubscriptionJob(RuntasticSubscriptionJobParams params) {
        super(params);
    }

    private void saveSettings(ExportSettings settings) {
        // The enable flag is true when at least one metric is on, and the four metric flags are
        // stored as given.
        prefs.edit()
                .putBoolean(ProfileField.settings_runtastics_duration.name(), settings.duration)
                .putBoolean(ProfileField.settings_runtastics_distance.name(), settings.distance)
                .putBoolean(ProfileField.settings_runtastics_pace.name(), settings.pace)
                .putBoolean(ProfileField.settings_runtastics_calories.name(), settings.calories)
                .putBoolean(ProfileField.app_settings_runtastics_enable.name(), !settings.hasNoMetric())
                .apply();
    }

    @Override
    protected ResultHolder<RuntasticSubscriptionJobResult> createResultEvent() {
        return new RuntasticSubscriptionJobRequest(eventId);
    }

    @Override
    protected RuntasticSubscriptionJobResult loadResult() {

        RuntasticSubscriptionJobParams params = (RuntasticSubscriptionJobParams) jobParams;
        switch (params.action) {
            case 0: // request the authorization url
                ImportLink linkBody = api.runtasticGetAuth(DeepLinkActivity.buildDeepLinkUri()).data;
                // A null body or an empty URL falls through to break, so the job returns null
                // instead of a result with no URL.
                if (linkBody != null && !EmptyUtils.isEmptyString(linkBody.url)) {
                    RuntasticSubscriptionJobResult result = new RuntasticSubscriptionJobResult();
                    result.authUrl = linkBody.url;
                    return result;
                }
                break;
            case 1: // upload the export settings
                try {
                    // When no settings were supplied, they are rebuilt from the stored preference
                    // keys that ProfileField.runtasticsSettingNames() lists.
                    if (params.settings == null) {
                        params.settings =
                                new ExportSettings(prefs.getPreferences(), ProfileField.runtasticsSettingNames());
                    }
                    api.runtasticSetSettings(params.settings);
                    // If the job was cancelled while the upload ran, it returns before saving
                    // locally or changing the subscription.
                    if (isCancelled()) {
                        return null;
                    }
                } catch (ApiException e) {
                    e.printStackTrace();
                    // Error code 5016 sends back a fresh authorization URL, unless errors are to
                    // be ignored or no metric is enabled. Nothing is saved in that case. Other
                    // ApiExceptions fall through, so the settings are still saved and the
                    // subscription updated, while non-API exceptions propagate.
                    if (e.error.code == 5016 && !params.ignoreError && !params.settings.hasNoMetric()) {
                        linkBody = api.runtasticGetAuth(DeepLinkActivity.buildDeepLinkUri()).data;
                        RuntasticSubscriptionJobResult result = new RuntasticSubscriptionJobResult();
                        result.authUrl = linkBody != null ? linkBody.url : null;
                        return result;
                    }
                }
                saveSettings(params.settings);
                // if settings has some value, we need to create subscription
                if (params.settings.hasNoMetric()) {
                    unsubscribe(api);
                } else {
                    subscribe(api);
                }
                // The returned result carries the settings that were uploaded or rebuilt, not a
                // server response.
                return new RuntasticSubscriptionJobResult(params.settings);
            case 2: // download the export settings
                // The downloaded settings overwrite the local preference flags. This action always
                // returns null, so receivers get no settings from it.
                ExportSettings settings = api.runtasticGetSettings().data;
                // if settings has no value, we need to delete subscription
                saveSettings(settings);
                if (settings.hasNoMetric()) {
                    unsubscribe(api);
                } else {
                    subscribe(api);
                }
                return null;
        }
        return null;
    }

    public void unsubscribe(ActivityApi api) {
        // Cancellation is checked after the status request so that a cancelled job does not go on
        // to unsubscribe. Failures of the unsubscribe call are only printed.
        boolean isSubscribed = isSubscribed(api);
        if (isCancelled()) {
            return;
        }
        if (isSubscribed) {
            try {
                api.runtasticUnsubscribe();
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }

    public static class RuntasticSubscriptionJobParams extends JobParamsBuilder<RuntasticSubscriptionJob> {

        public boolean ignoreError;
        /**
         * The default of 0 means a job built without withAction requests the authorization URL.
         */
        public int action;
        public ExportSettings settings;

        public RuntasticSubscriptionJobParams(String eventId) {
            super(eventId);
        }

        public RuntasticSubscriptionJobParams withIgnoreError(boolean ignoreError) {
            this.ignoreError = ignoreError;
            return this;
        }

        public RuntasticSubscriptionJobParams withAction(int action) {
            this.action = action;
            return this;
        }

        public RuntasticSubscriptionJobParams withSettings(ExportSettings settings) {
            this.settings = settings;
            return this;
        }

        @Override
        public RuntasticSubscriptionJob createJob() {
            return new RuntasticSubscriptionJob(this);
        }
    }

    /**
     * authUrl is set only by actions 0 and 1, the latter only on the 5016 path, and settings only
     * by a completed action 1.
     */
    public static class RuntasticSubscriptionJobResult {
        public String authUrl;
        public UserActivity activity;
        public ExportSettings settings;

        public RuntasticSubscriptionJobResult() {
        }

        public RuntasticSubscriptionJobResult(ExportSettings settings) {
            this.settings = settings;
        }
    }

    public static class RuntasticSubscriptionJobRequest extends ResultHolder<RuntasticSubscriptionJobResult> {
        public RuntasticSubscriptionJobRequest(String eventId) {
            super(eventId);
        }
    }
}
