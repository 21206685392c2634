/*
 * Queries the ActivityApi for workout-type user activities, and the type parameter decides which
 * of three lookups run. Params are built with create, the fluent with methods and createJob, which
 * is the only way to reach the private constructor. loadResult fills a GetUserActivitiesJobResult
 * that createResultEvent's request carries, and the request also holds the params' sourceType.
 * countStepsToday is static and can run outside the job: it sums today's steps since UTC midnight
 * and stores the total in preferences. The api and settings fields come from
 * GetUserActivitiesJobInjector.
 */
package de.lorletec.core.jobs.integrations;

import app.contract.AppConfig;
import app.model.ObjectType;
import app.prefs.PreferenceStore;
import app.profile.field.ProfileField;
import app.util.EmptyUtils;
import app.util.StringUtils;
import app.util.TimeUtils;

import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.AuthenticatedJob;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.model.useractivity.UserActivity;
import feedback.ResultHolder;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

/**
 * Gets workout activities and today's step count from the activity API
 */
public class GetUserActivitiesJob extends AuthenticatedJob<GetUserActivitiesJob.GetUserActivitiesJobResult> {

    ActivityApi api;
    AppConfig settings;

    public static GetUserActivitiesJobParams create(String eventId) {
        return new GetUserActivitiesJobParams(eventId);
    }

    private GetUserActivitiesJob(GetUserActivitiesJobParams jobParams) {
        super(jobParams);
    }

    @Override
    protected ResultHolder<GetUserActivitiesJobResult> createResultEvent() {
        GetUserActivitiesJobRequest result = new GetUserActivitiesJobRequest(eventId);
        // The numeric source is copied onto the request, so receivers can tell which integration
        // the result belongs to.
        result.source = ((GetUserActivitiesJobParams) jobParams).sourceType;
        return result;
    }

    @Override
    protected GetUserActivitiesJobResult loadResult() {
        GetUserActivitiesJobParams params = (GetUserActivitiesJobParams) jobParams;
        GetUserActivitiesJobResult result = new GetUserActivitiesJobResult();
        // Type 0 lists workouts from params.source for page 1 with the params' date filter, sort
        // and limit.
        if (params.type == 0) {
            result.workouts = api.getList(ObjectType.WORKOUT.getName(), params.source, true, null, null,
                    null, params.dateFilter, params.select, settings.getProfileId(),
                    params.sort, 1, params.limit).data;
        }
        // Type 0 also reaches the else branch, so it fetches the latest Runtastic and Google Fit
        // activities too. Type 1 runs only that branch, and type 2 only counts steps.
        if (params.type == 2) {
            result.steps = countStepsToday(api, prefs, settings.getProfileId());
        } else {
            List<UserActivity> runtasticActivities = null;
            if (params.runtasticEnabled)
                runtasticActivities = api.getList(ObjectType.WORKOUT.getName(), "runtastic", true, null, null,
                        null, params.dateFilter, params.select, settings.getProfileId(),
                        params.sort, 1, params.limit).data;
            List<UserActivity> googleFitActivities = null;
            if (params.googleFitEnabled)
                googleFitActivities = api.getList(ObjectType.WORKOUT.getName(), "gfit", true, null, null,
                        null, params.dateFilter, params.select, settings.getProfileId(),
                        params.sort, 1, params.limit).data;

            // Only the first element of each list is kept. With type 1 the list is sorted newest
            // first and limited to one item, so that element is the latest activity.
            if (!EmptyUtils.isEmptyCollection(runtasticActivities))
                result.runtasticActivity = runtasticActivities.get(0);
            if (!EmptyUtils.isEmptyCollection(googleFitActivities))
                result.googleFitActivity = googleFitActivities.get(0);
        }
        return result;
    }

    /**
     * The third argument is sent as the profile id argument of getList, and loadResult passes
     * settings.getProfileId() here. The date filter covers everything from the start of the
     * current UTC day, and only the workout_data.steps field is selected, with limit 0.
     */
    public static int countStepsToday(ActivityApi api, PreferenceStore prefs, String mobileVersion) {
        String startOfTheDay = TimeUtils.formatUtcIso(DateTime.now(DateTimeZone.UTC).
                withTimeAtStartOfDay().toDate());
        String dateFilter = String.format("$gte:%s", startOfTheDay);
        int steps = 0;
        // The source string starts from "hkit" and is extended through StringUtils.appendIf with
        // "runtastic" and then "gfit", driven by the two stored enable flags.
        // RuntasticSubscriptionJob.saveSettings writes the Runtastic flag.
        String source = StringUtils.appendIf(prefs.readBoolean(ProfileField.app_settings_runtastics_enable.name()),
                "hkit", "runtastic");
        source = StringUtils.appendIf(prefs.readBoolean(ProfileField.app_settings_google_fit_enable.name()),
                source, "gfit");
        List<UserActivity> userActivities = api.getList(ObjectType.WORKOUT.getName(), source, true, null, null,
                null, dateFilter, "workout_data.steps", mobileVersion,
                null, null, 0).data;
        // With no activities the total stays 0, and that 0 is still written to preferences,
        // replacing any earlier count.
        if (!EmptyUtils.isEmptyCollection(userActivities)) {
            for (UserActivity a : userActivities) {
                steps += a.getSteps();
            }
        }
        prefs.setImportSteps(steps);
        return steps;
    }

    public static class GetUserActivitiesJobParams extends JobParamsBuilder<GetUserActivitiesJob> {

        public int type;
        public boolean runtasticEnabled;
        public boolean googleFitEnabled;
        public String source;
        public String dateFilter;
        public int sourceType;

        public GetUserActivitiesJobParams(String eventId) {
            super(eventId);
        }

        public GetUserActivitiesJobParams withRuntastic(boolean enabled) {
            runtasticEnabled = enabled;
            return this;
        }

        public GetUserActivitiesJobParams withGoogleFit(boolean enabled) {
            googleFitEnabled = enabled;
            return this;
        }

        // 0: workouts of the selected source, 1: latest activity, 2: today's steps
        public GetUserActivitiesJobParams withType(int type) {
            this.type = type;
            switch (type) {
                case 0:
                    withLimit(0);
                    break;
                case 1:
                    withQ("-occurred_at").withLimit(1);
                    break;
            }

            return this;
        }

        public GetUserActivitiesJobParams withMonth(Date date) {
            DateFormat isoDate = TimeUtils.createUtcIsoFormat();
            // The date is read in UTC and moved to the first day of its month at 00:00. A date
            // just before local midnight can therefore fall in the next or previous UTC month.
            DateTime month = new DateTime(date, DateTimeZone.UTC).withDayOfMonth(1).withTimeAtStartOfDay();
            // The result reads "$gte:<month start>+$lt:<next month start>", a half-open range
            // covering exactly one calendar month in UTC.
            this.dateFilter = String.format("$gte:%s+$lt:%s",
                    isoDate.format(month.toDate()), isoDate.format(month.plusMonths(1).withTimeAtStartOfDay().toDate()));
            return this;
        }

        // 1: Runtastic, 2: Google Fit
        public GetUserActivitiesJobParams withSource(int source) {
            // sourceType is always stored, but values other than 1 and 2 leave the source string
            // as it was.
            this.sourceType = source;
            switch (source) {
                case 1:
                    this.source = "runtastic";
                    break;
                case 2:
                    this.source = "gfit";
                    break;
            }
            return this;
        }

        @Override
        public GetUserActivitiesJob createJob() {
            return new GetUserActivitiesJob(this);
        }
    }

    /**
     * workouts is filled only for type 0 and steps only for type 2. The two single activities stay
     * null for type 2, or when their integration is disabled or returns nothing.
     */
    public static class GetUserActivitiesJobResult {
        public List<UserActivity> workouts;
        public UserActivity runtasticActivity;
        public UserActivity googleFitActivity;
        public int steps;
    }

    public static class GetUserActivitiesJobRequest extends ResultHolder<GetUserActivitiesJobResult> {

        public int source;

        public GetUserActivitiesJobRequest(String eventId) {
            super(eventId);
        }
    }
}
