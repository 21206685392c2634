/*
 * Runs a background import that brings workouts from Runtastic or Google Fit into the app's own
 * activity list through ActivityApi. doWork reads EXTRA_TYPE and runImportForType picks the
 * source. Each import fetches the source records and the stored workouts, matches them by import
 * id, and builds create, update and delete operations that applyChanges sends one at a time. The
 * progress and maxProgress fields are shared by every step and feed both the WorkManager progress
 * data and the notification. doWork calls AdapterBinder.inject first because the imports read the
 * dependency fields, and static helpers schedule or cancel a daily periodic run.
 */
package de.lorletec.ui.importData;

import app.prefs.PreferenceStore;

import app.contract.AppConfig;

import app.json.PatchOperation;

import app.util.EmptyUtils;
import app.util.TimeUtils;

import app.workout.ActivityResponse;

import app.workout.ApiError;

import app.workout.ExportSettings;

import app.workout.FitSession;

import app.workout.RuntasticActivity;

import app.workout.SyncFlags;

import app.workout.WorkoutRecord;

import app.fitness.data.ImportSource;

import app.api.response.ApiResponse;

import app.injection.AdapterBinder;

import app.model.ObjectType;

import app.notify.NotificationHelper;

import app.profile.field.ProfileField;

import api.RequestBodies;

import fit.importer.FitDataImporter;

import logging.Logger;

import files.FileUtils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ForegroundInfo;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import de.gartenex.fit.GoogleFitImportException;
import de.lorletec.R;
import de.lorletec.api.ApiException;
import de.lorletec.api.modelnoproguard.activity.WorkoutData;
import de.lorletec.api.utils.WorkScheduler;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.api.interfaces.ActivityApi;
import de.lorletec.core.jobs.integrations.GetUserActivitiesJob;
import de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob;
import de.lorletec.core.model.useractivity.UserActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;

public class ImportDataWorker extends Worker {

    /**
     * Filled from outside before the imports use them. The preferences supply the sync flags and
     * import period, and the session supplies the profile id for the API calls.
     */
    PreferenceStore preferences;
    AppConfig session;
    ActivityApi activityApi;

    /**
     * Built lazily with DefaultGson.build the first time it is needed, then reused for request
     * bodies and error parsing.
     */
    private com.google.gson.Gson gson;

    /**
     * Progress counters shared by publishProgress and buildNotification. Each phase resets them:
     * importGoogleFit starts at 0 of 100, and applyChanges restarts at its offset.
     */
    private int maxProgress;
    private int progress;

    /**
     * Read from EXTRA_TYPE. 1 selects the Runtastic import, 2, 4 and 5 select the Google Fit
     * import, and 0 or any other value imports nothing.
     */
    private int importType;
    // days back to fetch, negative for no limit
    private int importPeriod;

    /**
     * Collects the data of every page fetched by fetchRuntasticPages, and stays null if no page
     * held data.
     */
    private List<RuntasticActivity> runtasticActivities;

    /**
     * The same id is used for the foreground info, the plain notification on newer platforms and
     * its cancellation, so each update replaces the previous notification.
     */
    private static final int NOTIFICATION_ID = 300;
    private static final String CHANNEL_PROGRESS = "CHANNEL_PROGRESS";

    public ImportDataWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public Result doWork() {
        AdapterBinder.inject(this, getApplicationContext());

        Data input = getInputData();
        importType = input.getInt("EXTRA_TYPE", 0);
        // With both at zero, publishProgress computes 0.0 / 0 as NaN, which the int cast turns
        // into 0, so the first update shows 0 percent.
        progress = maxProgress = 0;
        publishProgress();
        Data output = runImportForType(input);
        // Runs after every path, whether the import finished, failed or was stopped, so the
        // notification posted on newer platforms does not stay behind.
        clearForeground();
        if (output != null) {
            return Result.success(output);
        }
        return Result.success();
    }

    private Data runImportForType(Data input) {
        // Without an injected API nothing can be fetched, so the worker ends with no output.
        if (activityApi == null || importType == 0) {
            return null;
        }
        if (importType == 1) {
            try {
                return importRuntastic(input.getString("EXTRA_TOKEN"));
            } catch (Exception e) {
                e.printStackTrace();
                return new Data.Builder()
                        .putInt("EXTRA_TYPE", importType)
                        .putString("EXTRA_MESSAGE", e.getLocalizedMessage())
                        .build();
            }
        }
        if (importType == 2
                || importType == 4
                || importType == 5
        ) {
            try {
                return importGoogleFit();
            } catch (Exception e) {
                e.printStackTrace();
                return new Data.Builder()
                        .putInt("EXTRA_TYPE", importType)
                        .putString("EXTRA_MESSAGE", e.getLocalizedMessage())
                        .build();
            }
        }
        // Any other type ends with no output.
        return null;
    }

    private Data importGoogleFit() throws GoogleFitImportException {
        // Fixed scale of 100 for the fetch phase: each importer callback adds 5 and the workout
        // lookup adds 10. applyChanges then rescales to its own offset plus the operation count.
        progress = 0;
        maxProgress = 100;
        SyncFlags syncFlags = null;
        // Type 4 looks back 3 days and type 5 only today; type 5 also compares and writes only
        // duration and distance instead of the flags stored in preferences. Type 2 uses the stored
        // period, 30 by default.
        if (importType == 4) {
            importPeriod = 3;
        } else if (importType == 5) {
            importPeriod = 1;
            syncFlags = new SyncFlags();
            syncFlags.duration = true;
            syncFlags.distance = true;
        } else {
            importPeriod = preferences.readInt(ProfileField.gfit_import_period.name(), 30);
        }
        if (syncFlags == null) {
            syncFlags = new SyncFlags(preferences.getPreferences(), ProfileField.gfitSettingNames());
        }
        FitDataImporter importer = new FitDataImporter(syncFlags);
        Context context = getApplicationContext();
        // Without authorization the import stops with an exception, and runImportForType puts its
        // message in the output.
        if (!importer.ensureAuthorized(context)) {
            throw new GoogleFitImportException(context.getString(R.string.NotImportedNoAuth));
        }
        List<FitSession> fitSessions = importer.garteNex(getApplicationContext(), importType, importPeriod, this::bumpProgress);
        // A stopped run or an empty session list ends here before the stored workouts are touched,
        // so an empty fetch deletes nothing.
        if (checkCancelled() || EmptyUtils.isEmptyCollection(fitSessions)) {
            return null;
        }

        // put fitSessions as map to remove used ones
        Map<String, FitSession> sessionsMap = new HashMap<>(fitSessions.size());
        // Keyed by session id, so a duplicate id keeps only the last session. Matched entries are
        // removed below, and whatever stays in the map afterwards is created.
        for (FitSession session : fitSessions) {
            sessionsMap.put(session.id, session);
        }
        // map Google Fit Session=>UserActivity
        List<UserActivity> list = fetchWorkouts("gfit");
        // The stored workouts are limited by the same importPeriod, so only workouts inside the
        // fetched window can be updated or deleted.
        if (checkCancelled()) {
            return null;
        }
        progress += 10;
        publishProgress();

        ArrayList<SyncOperation> patchList = new ArrayList<>();
        if (!EmptyUtils.isEmptyCollection(list)) {
            // Each stored workout whose import id matches a session is compared and then removed
            // from the list. Workouts with no import id, or with no matching session, stay in the
            // list and are deleted below.
            for (Iterator<UserActivity> it = list.iterator(); it.hasNext(); ) {
                UserActivity a = it.next();
                if (a.workout_import == null || EmptyUtils.isEmptyString(a.workout_import.id)) {
                    continue;
                }
                FitSession fs = sessionsMap.remove(a.workout_import.id);
                if (fs == null) {
                    continue;
                }
                // Both records are built from the same sync flags, and a patch is queued only when
                // they differ, so an unchanged workout costs no request.
                WorkoutRecord w = new WorkoutRecord(fs, syncFlags.duration, syncFlags.distance, syncFlags.pace, syncFlags.calories, syncFlags.startTime, syncFlags.sportType, syncFlags.extra);
                // build record from UserActivity
                WorkoutRecord old = buildActivityData(a, false, true,
                        syncFlags.duration, syncFlags.distance, syncFlags.pace, syncFlags.calories,
                        syncFlags.startTime, syncFlags.sportType, syncFlags.extra
                );
                if (!old.equals(w)) {
                    if (gson == null) {
                        gson = DefaultGson.build();
                    }
                    // Google Fit always patches the duration, while the Runtastic path patches it
                    // only when its duration setting is on.
                    patchList.add(new SyncOperation(SyncOperation.OP_UPDATE, a.getId(), buildWorkoutJson(gson, w, true)));
                }
                it.remove();
            }
            if (!EmptyUtils.isEmptyCollection(list)) {
                for (UserActivity a : list) {
                    patchList.add(new SyncOperation(SyncOperation.OP_DELETE, a.getId(), null));
                }
            }
        }
        // Sessions left in the map had no stored workout, so each becomes a create whose body is
        // the full record.
        if (!EmptyUtils.isEmptyMap(sessionsMap)) {
            if (gson == null) {
                gson = DefaultGson.build();
            }
            for (FitSession fs : sessionsMap.values()) {
                WorkoutRecord w = new WorkoutRecord(fs, syncFlags.duration, syncFlags.distance, syncFlags.pace, syncFlags.calories, syncFlags.startTime, syncFlags.sportType, syncFlags.extra);
                RequestBody json = RequestBodies.toRequestBody(gson, w);
                patchList.add(new SyncOperation(SyncOperation.OP_CREATE, null, json));
            }
        }

        Data output = null;
        // Type 2 returns the newest created workout, with progress starting at 80. Type 4 returns
        // nothing, with maxProgress set to the operation count plus 105. Type 5 discards the apply
        // result and returns the syncIntegration output instead.
        if (importType == 2) {
            output = applyChanges(patchList, true, 80);
        } else if (importType == 4) {
            output = applyChanges(patchList, false, 105);
        } else if (importType == 5) {
            applyChanges(patchList, false, 90);
            return syncIntegration();
        }
        return output;
    }

    private Data importRuntastic(String token) {
        // The export settings from preferences decide which fields are compared and written for
        // Runtastic.
        ExportSettings settings = new ExportSettings(preferences.getPreferences(), ProfileField.runtasticsSettingNames());
        // A negative period makes fetchWorkouts request every stored Runtastic workout, matching
        // the full history that is fetched page by page.
        importPeriod = -1;

        // Sending the settings and subscribing are best effort: any Throwable is swallowed so the
        // import still runs.
        try {
            activityApi.runtasticSetSettings(settings);
            RuntasticSubscriptionJob.subscribe(activityApi);
        } catch (Throwable t) {
            // ignore
        }
        // Fills runtasticActivities. An ApiException from any page propagates to runImportForType.
        fetchRuntasticPages(token);

        if (EmptyUtils.isEmptyCollection(runtasticActivities)) {
            return null;
        }
        // Keyed by Runtastic id; a duplicate id keeps the last activity. Matched entries are
        // removed, as in the Google Fit path.
        Map<String, RuntasticActivity> runtasticMap = new HashMap<>(runtasticActivities.size());
        for (RuntasticActivity a : runtasticActivities) {
            runtasticMap.put(a.id, a);
        }
        // map Runtastic activity=>UserActivity
        List<UserActivity> list = fetchWorkouts("runtastic");
        if (checkCancelled()) {
            return null;
        }
        ArrayList<SyncOperation> patchList = new ArrayList<>();
        if (!EmptyUtils.isEmptyCollection(list)) {
            for (Iterator<UserActivity> it = list.iterator(); it.hasNext(); ) {
                UserActivity a = it.next();
                if (a.workout_import == null || EmptyUtils.isEmptyString(a.workout_import.id)) {
                    continue;
                }
                RuntasticActivity ra = runtasticMap.remove(a.workout_import.id);
                if (ra == null) {
                    continue;
                }
                // The matching mirrors importGoogleFit; only the flags differ, and here they come
                // from the export settings.
                WorkoutRecord w = new WorkoutRecord(ra, settings.duration, settings.distance, settings.pace, settings.calories);
                // build record from UserActivity
                WorkoutRecord old = buildActivityData(a, true,
                        settings.pace, settings.sport_type, false, false,
                        settings.distance, false, settings.calories, settings.duration
                );
                if (!old.equals(w)) {
                    if (gson == null) {
                        gson = DefaultGson.build();
                    }
                    patchList.add(new SyncOperation(SyncOperation.OP_UPDATE, a.getId(), buildWorkoutJson(gson, w, settings.duration)));
                }
                it.remove();
            }
            if (!EmptyUtils.isEmptyCollection(list)) {
                for (UserActivity a : list) {
                    patchList.add(new SyncOperation(SyncOperation.OP_DELETE, a.getId(), null));
                }
            }
        }
        if (!EmptyUtils.isEmptyMap(runtasticMap)) {
            if (gson == null) {
                gson = DefaultGson.build();
            }
            String appName = getApplicationContext().getPackageName();
            for (RuntasticActivity ra : runtasticMap.values()) {
                WorkoutRecord w = new WorkoutRecord(ra, settings.duration, settings.distance, settings.pace, settings.calories);
                // Only created workouts get the app's package name set; updates never change it.
                w.setAppName(appName);
                RequestBody json = RequestBodies.toRequestBody(gson, w);
                patchList.add(new SyncOperation(SyncOperation.OP_CREATE, null, json));
            }
        }
        // Progress restarts at 0 with the operation count as the maximum, and the newest created
        // workout is returned as the result.
        return applyChanges(patchList, true, 0);
    }

    private boolean checkCancelled() {
        // Stopping in WorkManager is cooperative, so each long step must check this to end early;
        // the notification is also removed at once.
        if (isStopped()) {
            clearForeground();
            return true;
        }
        return false;
    }

    private void bumpProgress() {
        // Callback passed to the Google Fit importer. Each call adds 5 on the 100 scale, so twenty
        // calls alone would reach the maximum.
        progress += 5;
        publishProgress();
    }

    private void fetchRuntasticPages(String token) {
        // Requests pages from 1 upward until fetchRuntasticPage reports no further page or the
        // work is stopped.
        String bToken = "Bearer " + token;
        int page = 1;
        while (fetchRuntasticPage(page, bToken)) {
            if (checkCancelled()) {
                return;
            }
            page++;
        }
    }

    /**
     * @param page page index
     * @return if there are any more pages available
     * @throws ApiException
     */
    private boolean fetchRuntasticPage(int page, String bToken) {
        Response<ActivityResponse> response;
        try {
            // Requests pages of 50. An IO failure becomes an ApiException with a generic message.
            response = activityApi.getRuntasticActivities("https://partnerapi.runtastic.com/v0/activities", page, 50, bToken).execute();
        } catch (IOException e) {
            throw new ApiException(new ApiResponse(0, "Runtastic API error"));
        }
        // On an HTTP error the body is parsed as ApiError to use its description. A missing or
        // unparsable body gives an empty message, and the body is closed in every case.
        if (!response.isSuccessful()) {
            ResponseBody body = response.errorBody();
            if (body == null) {
                throw new ApiException(new ApiResponse(0, ""));
            }
            if (gson == null) {
                gson = DefaultGson.build();
            }
            try {
                ApiError err = gson.fromJson(body.charStream(), ApiError.class);
                throw new ApiException(new ApiResponse(0, err.error_description));
            } catch (JsonParseException err) {
                // on error we are done
                throw new ApiException(new ApiResponse(0, ""));
            } finally {
                FileUtils.closeQuietly(body);
            }
        }
        ActivityResponse activityResponse = response.body();
        if (activityResponse != null) {
            List<RuntasticActivity> data = activityResponse.data;
            if (!EmptyUtils.isEmptyCollection(data)) {
                if (runtasticActivities == null) {
                    runtasticActivities = new ArrayList<>();
                }
                runtasticActivities.addAll(data);
                // More pages exist while the collected total is below overall_count. With 120 in
                // all, page 1 gives 50 < 120 and page 2 gives 100 < 120, then page 3 reaches 120
                // and ends the loop. An empty or missing page also ends it.
                if (runtasticActivities.size() < activityResponse.meta.overall_count) {
                    return true;
                }
            }
        }
        return false;
    }

    private Data syncIntegration() {
        // Used only after the type 5 import. The value from GetUserActivitiesJob.countStepsToday
        // becomes EXTRA_RESULT as a single int.
        int last = GetUserActivitiesJob.countStepsToday(activityApi, preferences, session.getProfileId());
        return new Data.Builder().putInt("EXTRA_RESULT", last).build();
    }

    /**
     * One pending change: a create has no id, a delete has no payload, and an update has both.
     */
    private static class SyncOperation {
        public static final int OP_CREATE = 0;
        public static final int OP_UPDATE = 1;
        public static final int OP_DELETE = 2;

        public RequestBody payload;
        public String id;
        public int type;

        public SyncOperation(int type, String id, RequestBody payload) {
            this.type = type;
            this.id = id;
            this.payload = payload;
        }
    }

    /**
     * object with previous activity state, filled only with the enabled values
     *
     * @param now passed to {@link UserActivity#getDurationSec(boolean)} when the pace is calculated
     */
    private WorkoutRecord buildActivityData(
            final UserActivity a,
            boolean now,
            boolean pace,
            boolean sportType,
            boolean steps,
            boolean heartRate,
            boolean distance,
            boolean speed,
            boolean calories,
            boolean duration
            ) {
        WorkoutRecord r = new WorkoutRecord();
        // occurred_at is copied whatever the flags are, and every other field stays unset unless
        // its flag is on.
        r.occurred_at = a.getOccurredAt();
        if (duration) {
            r.duration = a.getDuration();
        }
        r.workout_data = new WorkoutData();
        if (sportType) {
            r.workout_data.sport_type = a.getSportType();
        }
        if (distance) {
            r.workout_data.distance = a.getDistance();
        }
        if (speed) {
            r.workout_data.speed = a.getSpeed();
        }
        if (calories) {
            r.workout_data.calories = a.getCaloriesRaw();
        }
        if (pace) {
            r.workout_data.pace = a.getPaceRaw();
            // A stored pace of 0 is derived when duration and distance are both enabled and the
            // distance is not 0, which also avoids a division by zero. For example, 1800 seconds
            // and distance 5000 give (1800 / 60) / (5000 / 1000) = 6.
            if (r.workout_data.pace == 0 && duration && distance && r.workout_data.distance != 0) {
                // calculate pace
                r.workout_data.pace = (a.getDurationSec(now) / 60f) / (r.workout_data.distance / 1000f);
            }
        }
        if (steps) {
            r.workout_data.steps = a.getSteps();
        }
        if (heartRate) {
            r.workout_data.heartbeat = a.getHr();
        }
        return r;
    }

    private RequestBody buildWorkoutJson(Gson gson, WorkoutRecord w, boolean forcePayload) {
        // Builds a JSON patch of replace operations. occurred_at and workout_data are always
        // replaced, and duration only when forcePayload is true.
        List<PatchOperation> patch = new ArrayList<>();
        patch.add(PatchOperation.replace("occurred_at", w.occurred_at));
        if (forcePayload) {
            patch.add(PatchOperation.replace("duration", w.duration));
        }
        patch.add(PatchOperation.replace("workout_data", w.workout_data));
        return RequestBodies.toRequestBody(gson, patch);
    }

    /**
     * Sends the operations to the API and publishes the progress.
     *
     * @param ops     operations
     * @param result  if true the newest created activity is returned as result
     * @param offset  progress already done before these operations
     * @return result data or null
     */
    private Data applyChanges(final ArrayList<SyncOperation> ops, final boolean result, int offset) {
        // No operations means no progress change and no result.
        if (EmptyUtils.isEmptyCollection(ops)) {
            return null;
        }
        // Progress continues from the offset: offset 80 with 20 operations gives a maximum of 100
        // and starts at 80.
        maxProgress = ops.size() + offset;
        progress = offset;
        UserActivity last = null;
        for (SyncOperation op : ops) {
            UserActivity a = null;
            switch (op.type) {
                case SyncOperation.OP_DELETE:
                    // Each request failure is only logged, so one failing operation never stops
                    // the rest.
                    try {
                        activityApi.delete(op.id);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                    break;
                case SyncOperation.OP_UPDATE:
                    try {
                        activityApi.updateVoid(op.id, op.payload);
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                    break;
                case SyncOperation.OP_CREATE:
                    try {
                        a = activityApi.create(op.payload, session.getProfileId(), ObjectType.WORKOUT.getName(), true, null).data;
                        // When a result is wanted, this keeps the created, non-deleted workout
                        // with the latest occurred_at.
                        if (result && !a.is_deleted && (last == null || a.getOccurredAt().after(last.getOccurredAt()))) {
                            last = a;
                        }
                    } catch (Exception e) {
                        Logger.logError(e);
                    }
                    break;
            }
            // When stopped, the workouts created so far still decide the result.
            if (checkCancelled()) {
                return result && last != null ? buildResult(last) : null;
            }

            // Publishes once per five operations; from offset 80, updates go out at 85, 90 and so
            // on.
            if (++progress % 5 == 0) {
                publishProgress();
            }
        }
        return result && last != null ? buildResult(last) : null;
    }

    private void updateNotification() {
        // Android 14 and newer get a plain notification through NotificationHelper. Older versions
        // move the worker to the foreground with the same notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            setExpeditedNotification();
        } else {
            setForegroundAsync(createForegroundInfo());
        }
    }

    private void setExpeditedNotification() {
        Context context = getApplicationContext();
        NotificationHelper.notifyIfPermitted(
                context,
                NOTIFICATION_ID,
                buildNotification(context)
        );
    }

    private void publishProgress() {
        updateNotification();

        // The percentage is progress over maxProgress times 100, so 45 of 100 gives 45.
        // EXTRA_MAX_PROGRESS carries the raw maximum, not 100.
        setProgressAsync(new Data.Builder()
                .putInt("EXTRA_TYPE", importType)
                .putInt("EXTRA_PROGRESS", (int) ((double) progress / maxProgress * 100.0))
                .putInt("EXTRA_MAX_PROGRESS", maxProgress)
                .build()
        );
    }

    private Notification buildNotification(Context context) {
        // Prepares the progress channel through NotificationHelper before the builder refers to
        // CHANNEL_PROGRESS.
        NotificationHelper.createProgressChannel(context);
        // Type 1 gets the Runtastic title, and every other type gets the Google Fit title.
        String title = importType == 1 ?
                context.getString(R.string.runtastic) :
                context.getString(R.string.google) + " " + context.getString(R.string.f_fit);
        String cancelString = context.getString(R.string.Cancel);
        // Shows empty text while the maximum is 0, so no percentage is divided by zero.
        String contentText = maxProgress == 0 ? "" : String.format(Locale.ROOT, "%d%%", (int) ((double) progress / maxProgress * 100.0));
        // Create a PendingIntent that can be used to cancel the worker
        PendingIntent cancel = WorkManager.getInstance(context)
                .createCancelPendingIntent(getId());
        // Create a PendingIntent that can be used to launch the activity
        Intent intent = new Intent(context, ImportActivity.class);
        // Tapping the notification opens ImportActivity with the ImportSource that matches the
        // type.
        intent.putExtra("EXTRA_DATA",
                importType == 1
                        ? ImportSource.runtastic
                        : ImportSource.google_fit
        );
        // FLAG_IMMUTABLE is required for PendingIntents on newer Android versions, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing intent with request code 0.
        PendingIntent activity = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
        );

        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_PROGRESS)
                .setContentTitle(title)
                .setContentText(contentText)
                .setTicker(title)
                .setOngoing(true)
                .setProgress(maxProgress, progress, false)
                .setContentIntent(activity)
                .addAction(R.drawable.notif_ic_action_cancel, cancelString, cancel)
                .setOnlyAlertOnce(true);
        // Types 4 and 5 show the sync icon, and all other types show the download icon.
        if (importType == 4 || importType == 5) {
            builder.setSmallIcon(android.R.drawable.ic_popup_sync);
        } else {
            builder.setSmallIcon(android.R.drawable.stat_sys_download);
        }
        return builder.build();
    }

    private Data buildResult(UserActivity a) {
        // A one-element array holding the workout id and its occurred_at time in milliseconds,
        // joined by a comma.
        return new Data.Builder().putStringArray(
                "EXTRA_RESULT",
                new String[]{a._id + "," + a.getOccurredAt().getTime()}
        ).build();
    }

    private void clearForeground() {
        // Only the plain notification used on newer platforms needs cancelling. On older versions
        // WorkManager removes the foreground notification when the work ends.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            NotificationHelper.cancelNotification(getApplicationContext(), NOTIFICATION_ID);
        }
    }

    /**
     * Schedule daily import
     */
    public static void schedulePeriodic(PreferenceStore preferenceStore, Context context, int type) {
        // Cancelling the tagged work first and enqueuing with REPLACE keeps a single daily request
        // under the unique name, whatever type was scheduled before.
        preferenceStore.saveCurrentTime("G_FIT");
        WorkManager wm = WorkManager.getInstance(context);
        // first cancel all periodic work requests
        wm.cancelAllWorkByTag("ImportDataWorkerPeriodicTag");
        // schedule daily work
        PeriodicWorkRequest workRequest = buildPeriodicRequest(type);
        wm.enqueueUniquePeriodicWork("ImportDataWorkerPeriodic", ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    public static void cancelPeriodic(Context context) {
        // Cancels by the same tag that buildPeriodicRequest adds, which covers the unique periodic
        // work.
        WorkManager wm = WorkManager.getInstance(context);
        wm.cancelAllWorkByTag("ImportDataWorkerPeriodicTag");
    }

    @Override
    public ForegroundInfo getForegroundInfo() {
        // WorkManager can ask for this itself, for example when running the work in the
        // foreground. It reuses the current progress notification and id.
        return createForegroundInfo();
    }

    private ForegroundInfo createForegroundInfo() {
        Notification notification = buildNotification(getApplicationContext());
        return new ForegroundInfo(NOTIFICATION_ID, notification);
    }

    private static PeriodicWorkRequest buildPeriodicRequest(int type) {
        // Runs once a day with the type as EXTRA_TYPE and the network constraints from
        // WorkScheduler.
        PeriodicWorkRequest.Builder update = new PeriodicWorkRequest.Builder(
                ImportDataWorker.class,
                1, TimeUnit.DAYS)
                .setInputData(
                        new Data.Builder()
                                .putInt("EXTRA_TYPE", type)
                                .build()
                )
                .setConstraints(WorkScheduler.networkConstraints())
                .addTag("ImportDataWorkerPeriodicTag");
        // Type 5 runs for the first time one day after scheduling instead of right away.
        if (type == 5) {
            update.setInitialDelay(1, TimeUnit.DAYS);
        }
        return update.build();
    }

    /**
     * Only workouts from the given integration are fetched, limited by importPeriod. A period of 1
     * starts at today's midnight, N goes back N days from now (e.g. 30 gives "$gte:" plus the date
     * 30 days ago), and a negative period sets no limit. Any exception is thrown on as unchecked.
     */
    private List<UserActivity> fetchWorkouts(String integration) {
        try {
            String occurredAt = null;
            if (importPeriod >= 0) {
                Calendar range = Calendar.getInstance();
                if (importPeriod == 1) {
                    TimeUtils.clearTime(range);
                } else {
                    range.add(Calendar.DATE, -importPeriod);
                }
                occurredAt = String.format("$gte:%s", TimeUtils.formatCalendarDate(range));
            }
            // Asks only for the import id, start time, duration and workout data, which are the
            // fields that the matching and buildActivityData read.
            return activityApi.getList(ObjectType.WORKOUT.getName(), integration, true, null, null, null, occurredAt, "workout_import.id,occurred_at,duration,workout_data", session.getProfileId(), null, 1, 0).data;
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
        }
    }
}
