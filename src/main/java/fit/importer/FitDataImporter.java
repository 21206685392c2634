/*
 * Connects to the fitness APIs and imports data as FitSession lists. The permission and sign-in
 * methods build FitnessOptions from the SyncFlags and check or request two things: Android runtime
 * permissions under request code 258 and the account's fitness permissions under request code 222.
 * The two handle methods interpret results for those same codes. garteNex chooses a time range and
 * reads either per-minute buckets through the history client or sessions through the sessions
 * client. It blocks on the task and converts the response with FitDataConverter.
 */
package fit.importer;

import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.FitnessOptions;

import app.contract.VoidCallback;
import app.util.EmptyUtils;
import app.util.PermissionUtils;
import app.util.TimeUtils;
import app.workout.FitSession;
import app.workout.SyncFlags;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.fragment.app.Fragment;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;

import de.gartenex.fit.GoogleFitImportException;

import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Reads Fit data for the enabled SyncFlags. The account field is set only by ensureAuthorized,
 * startSignIn or handleSignInResult, and garteNex returns null until it is set.
 */
public class FitDataImporter
{
    /**
     * Read on every call, but buildFitOptions caches its result, so flag changes after the first
     * call do not change the options.
     */
    private SyncFlags importSettings;
    private GoogleSignInAccount account;
    /**
     * Filled by the first buildFitOptions call. hasFitPermissions and handleSignInResult read this
     * field directly, relying on buildFitOptions having run just before.
     */
    private FitnessOptions cachedFitOptions;

    public FitDataImporter(SyncFlags importSettings)
    {
        this.importSettings = importSettings;
    }

    /**
     * Each enabled flag adds one data type: distance adds step count delta, pace adds heart rate
     * BPM, sportType adds calories expended, calories adds distance delta and startTime adds
     * speed. readSessions uses the same pairing, and readBuckets does too except that it reads the
     * aggregate heart rate summary for pace.
     */
    private FitnessOptions buildFitOptions()
    {
        if (cachedFitOptions != null) {
            return cachedFitOptions;
        }

        FitnessOptions.Builder builder = FitnessOptions.builder();
        if (importSettings.distance) {
            builder.addDataType(DataType.TYPE_STEP_COUNT_DELTA);
        }
        if (importSettings.pace) {
            builder.addDataType(DataType.TYPE_HEART_RATE_BPM);
        }
        if (importSettings.sportType) {
            builder.addDataType(DataType.TYPE_CALORIES_EXPENDED);
        }
        if (importSettings.calories) {
            builder.addDataType(DataType.TYPE_DISTANCE_DELTA);
        }
        if (importSettings.startTime) {
            builder.addDataType(DataType.TYPE_SPEED);
        }

        cachedFitOptions = builder.build();

        return cachedFitOptions;
    }

    /**
     * Activity recognition is needed only with the distance flag on Android 10 (Q) or later. Fine
     * location is needed only for non-periodic checks with the calories flag. An empty list means
     * no runtime permission is needed.
     */
    private List<String> requiredPermissions(boolean periodic)
    {
        List<String> permissions = new ArrayList<>();
        if (importSettings.distance && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions.add(Manifest.permission.ACTIVITY_RECOGNITION);
        }
        if (!periodic && importSettings.calories) {
            permissions.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        return permissions;
    }

    public static boolean isAuthorized(Context context, SyncFlags importSettings)
    {
        // Builds a throwaway importer, so the account it finds is not kept for any later import.
        return new FitDataImporter(importSettings).ensureAuthorized(context);
    }

    private boolean hasFitPermissions(Context context)
    {
        // buildFitOptions runs inside this statement and fills cachedFitOptions before the next
        // statement reads the field.
        account = GoogleSignIn.getAccountForExtension(context, buildFitOptions());
        return GoogleSignIn.hasPermissions(account, cachedFitOptions);
    }

    public void revokeAccess(Context context) {
        // Looks up the account on its own and leaves the account field unchanged.
        Fitness.getConfigClient(context, GoogleSignIn.getAccountForExtension(context, buildFitOptions())).disableFit();
    }

    public boolean requestPermissions(Fragment fragment)
    {
        List<String> permissions = requiredPermissions(false);

        if (!EmptyUtils.isEmptyCollection(permissions)) { // will need activity recognition on android 10
            // Sign-in starts only once every listed runtime permission is granted; otherwise the
            // method returns false without starting it.
            if (!PermissionUtils.checkOrRequest(fragment,
                    258,
                    permissions.toArray(new String[0])))
            {
                return false;
            }
        }

        return startSignIn(fragment);
    }

    public boolean startSignIn(Fragment fragment)
    {
        // hasFitPermissions also stores the account that the permission request below needs.
        // Returning false means the request was launched, and its outcome comes back under request
        // code 222, which handleSignInResult checks.
        if (!hasFitPermissions(fragment.getContext())) {
            GoogleSignIn.requestPermissions(fragment, 222,
                    account, buildFitOptions());
            return false;
        }

        return true;
    }

    /**
     * Doesnt ask user for any permission
     */
    public boolean ensureAuthorized(Context context)
    {
        // Only checks and never requests anything. It returns false if a runtime permission is
        // missing; otherwise it sets account as a side effect of hasFitPermissions.
        List<String> permissions = requiredPermissions(true);

        if (!EmptyUtils.isEmptyCollection(permissions)) { // will need activity recognition on android 10
            if (!PermissionUtils.hasPermissions(context, permissions.toArray(new String[0])))
            {
                return false;
            }
        }

        return hasFitPermissions(context) ;
    }

    public List<FitSession> garteNex(Context context, int periodicUnit, int periodicCount, VoidCallback callback) throws GoogleFitImportException
    {
        if (account == null || context == null || importSettings.noneEnabled()) {
            return null;
        }

        long endTime;
        long startTime;
        Calendar calendar = Calendar.getInstance();

        List<FitSession> fitSessions;

        // A periodicCount of 1 covers the span from the calendar after TimeUtils.clearTime up to
        // one millisecond before now. Any other count goes back that many days from now; for
        // example, 7 covers the last seven days ending 1 ms before now.
        if (periodicCount == 1) {
            endTime = calendar.getTimeInMillis() - 1;
            TimeUtils.clearTime(calendar);
            startTime = calendar.getTimeInMillis();
        } else  {
            endTime = calendar.getTimeInMillis() - 1;
            calendar.add(Calendar.DAY_OF_MONTH, -periodicCount);
            startTime = calendar.getTimeInMillis();
        }

        fitSessions = new ArrayList<>();
        // Calendar.DAY_OF_MONTH selects per-minute buckets, and any other unit reads whole
        // sessions.
        if (periodicUnit == Calendar.DAY_OF_MONTH) {
            readBuckets(context, startTime, endTime, fitSessions);
        } else {
            readSessions(context, startTime, endTime, fitSessions);
        }

        // Reached only when the read did not throw; an empty result still calls onSuccess and
        // returns an empty list.
        callback.onSuccess();
        return fitSessions;
    }

    /**
     * Waits up to one minute for the history read. A failed status, or an execution, interrupt or
     * timeout error, becomes a GoogleFitImportException. Converted sessions are appended to the
     * caller's list.
     */
    private void readBuckets(Context context, long startTime, long endTime, List<FitSession> fitSessions) throws GoogleFitImportException
    {
        Task<DataReadResponse> task;
        try {
            DataReadRequest.Builder builder = new DataReadRequest.Builder()
                    .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                    .bucketByTime(1, TimeUnit.MINUTES)
                    .enableServerQueries();

            if (importSettings.distance) builder.read(DataType.TYPE_STEP_COUNT_DELTA);
            if (importSettings.pace) builder.read(DataType.AGGREGATE_HEART_RATE_SUMMARY);
            if (importSettings.sportType) builder.read(DataType.TYPE_CALORIES_EXPENDED);
            if (importSettings.calories) builder.read(DataType.TYPE_DISTANCE_DELTA);
            if (importSettings.startTime) builder.read(DataType.TYPE_SPEED);

            task = Fitness.getHistoryClient(context, account).readData(builder.build());

            DataReadResponse readResult = Tasks.await(task, 1, TimeUnit.MINUTES);

            if (!readResult.getStatus().isSuccess()) {
                throw new GoogleFitImportException(readResult.getStatus().getStatusMessage());
            }

            List<FitSession> sessionsReaded = convertBucketResult(readResult);
            if (!EmptyUtils.isEmptyCollection(sessionsReaded)) {
                fitSessions.addAll(sessionsReaded);
            }
        } catch (ExecutionException | InterruptedException | TimeoutException error) {
            throw new GoogleFitImportException(error.getLocalizedMessage());
        }
    }

    /**
     * Follows the same flow as readBuckets but reads sessions from all apps and waits up to five
     * minutes; heart rate is read as raw BPM here.
     */
    private void readSessions(Context context, long startTime, long endTime, List<FitSession> fitSessions) throws GoogleFitImportException
    {
        Task<SessionReadResponse> task;

        SessionReadRequest.Builder builder = new SessionReadRequest.Builder()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .readSessionsFromAllApps()
                .enableServerQueries();

        if (importSettings.distance) builder.read(DataType.TYPE_STEP_COUNT_DELTA);
        if (importSettings.pace) builder.read(DataType.TYPE_HEART_RATE_BPM);
        if (importSettings.sportType) builder.read(DataType.TYPE_CALORIES_EXPENDED);
        if (importSettings.calories) builder.read(DataType.TYPE_DISTANCE_DELTA);
        if (importSettings.startTime) builder.read(DataType.TYPE_SPEED);

        task = Fitness.getSessionsClient(context, account).readSession(builder.build());

        SessionReadResponse sessionReadResult = null;
        try {
            sessionReadResult = Tasks.await(task, 5, TimeUnit.MINUTES);
        } catch (ExecutionException | InterruptedException | TimeoutException error) {
            throw new GoogleFitImportException(error.getLocalizedMessage());
        }

        if (!sessionReadResult.getStatus().isSuccess()) {
            String statusDescription = sessionReadResult.getStatus().getStatusMessage();
            throw new GoogleFitImportException(statusDescription);
        }

        List<FitSession> sessionsReaded = convertSessionResult(sessionReadResult);
        if (!EmptyUtils.isEmptyCollection(sessionsReaded)) {
            fitSessions.addAll(sessionsReaded);
        }
    }

    /**
     * Returns null for a null response or one without buckets; both read methods then add nothing.
     */
    private List<FitSession> convertBucketResult(DataReadResponse dataReadResult)
    {
        if (dataReadResult != null && !EmptyUtils.isEmptyCollection(dataReadResult.getBuckets())) {
            return new FitDataConverter().convertBuckets(dataReadResult);
        }

        return null;
    }

    private List<FitSession> convertSessionResult(SessionReadResponse sessionReadResult)
    {
        if (sessionReadResult != null && !EmptyUtils.isEmptyCollection(sessionReadResult.getSessions())) {
            return new FitDataConverter().convertSessions(sessionReadResult);
        }

        return null;
    }

    /**
     * Handles only request code 222 with a non-null fragment. For a non-OK result it first reads
     * the sign-in task and prints any ApiException instead of rethrowing it. In every handled case
     * it then looks up the account again and reports whether it now has the fitness permissions.
     */
    public boolean handleSignInResult(int requestCode, int resultCode, Intent data, Fragment fragment)
    {
        if (requestCode == 222 && fragment != null) {
            if (resultCode != Activity.RESULT_OK) {
                Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
                try {
                    GoogleSignInAccount account_ = task.getResult(ApiException.class);
                } catch (ApiException e) {
                    e.printStackTrace();
                }
            }
            account = GoogleSignIn.getAccountForExtension(fragment.getContext(), buildFitOptions());
            return GoogleSignIn.hasPermissions(account, cachedFitOptions);
        }

        return false;
    }

    public boolean handlePermissionResult(int requestCode, int[] grantResults)
    {
        // True only when PermissionUtils.isGranted accepts these results for request code 258, the
        // code used by requestPermissions.
        return PermissionUtils.isGranted(requestCode, 258, grantResults);
    }
}
