package fit.importer;

import K3.d_2;
import K3.e_2;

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
import com.google.android.gms.tasks.Task;

import de.gartenex.fit.GoogleFitImportException;

import g4.k_2;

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
    private SyncFlags importSettings;
    private GoogleSignInAccount account;
    private e_2 cachedFitOptions;

    public FitDataImporter(SyncFlags importSettings)
    {
        this.importSettings = importSettings;
    }

    /**
     * Built once and cached, so later changes to importSettings are not reflected. Each enabled
     * flag adds one data type.
     */
    private e_2 buildFitOptions()
    {
        if (cachedFitOptions != null) {
            return cachedFitOptions;
        }

        e_2.a_2 builder = e_2.b();
        if (importSettings.distance) {
            builder.a(DataType.f);
        }
        if (importSettings.pace) {
            builder.a(DataType.e0);
        }
        if (importSettings.sportType) {
            builder.a(DataType.k);
        }
        if (importSettings.calories) {
            builder.a(DataType.x);
        }
        if (importSettings.startTime) {
            builder.a(DataType.D);
        }

        cachedFitOptions = builder.c();

        return cachedFitOptions;
    }

    /**
     * ACTIVITY_RECOGNITION is needed only from Android 10. periodic true leaves out location, so
     * background checks never require it.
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
        return new FitDataImporter(importSettings).ensureAuthorized(context);
    }

    private boolean hasFitPermissions(Context context)
    {
        // Also stores the account for later imports. cachedFitOptions is non-null here because
        // buildFitOptions has just run.
        account = GoogleSignIn.getAccountForExtension(context, buildFitOptions());
        return GoogleSignIn.hasPermissions(account, cachedFitOptions);
    }

    public void revokeAccess(Context context) {
        // Looks the account up fresh; the stored account field is left unchanged.
        d_2.a(context, GoogleSignIn.getAccountForExtension(context, buildFitOptions())).z();
    }

    public boolean requestPermissions(Fragment fragment)
    {
        List<String> permissions = requiredPermissions(false);

        if (!EmptyUtils.isEmptyCollection(permissions)) { // will need activity recognition on android 10
            // 258 must match the request code checked in handlePermissionResult.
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
        if (!hasFitPermissions(fragment.getContext())) {
            // 222 must match handleSignInResult. Returns false while consent is pending; the
            // outcome arrives through handleSignInResult.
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
        // Checks only and never prompts, so location is not required on this path.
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
        // null means not ready to read, which is distinct from an empty list when nothing was
        // found.
        if (account == null || context == null || importSettings.noneEnabled()) {
            return null;
        }

        long endTime;
        long startTime;
        Calendar calendar = Calendar.getInstance();

        List<FitSession> fitSessions;

        // A count of 1 spans from today's local midnight to 1 ms before now. Otherwise the span
        // starts periodicCount days back at the current time, for example 7 at 15:00 starts at
        // 15:00 a week ago.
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
        // DAY_OF_MONTH reads 1-minute buckets; any other unit reads sessions.
        if (periodicUnit == Calendar.DAY_OF_MONTH) {
            readBuckets(context, startTime, endTime, fitSessions);
        } else {
            readSessions(context, startTime, endTime, fitSessions);
        }

        // Reached only if no read threw, so the callback signals success only.
        callback.onSuccess();
        return fitSessions;
    }

    private void readBuckets(Context context, long startTime, long endTime, List<FitSession> fitSessions) throws GoogleFitImportException
    {
        Task<N3.a_2> task;
        try {
            M3.a_2.a_3 builder = new M3.a_2.a_3()
                    .e(startTime, endTime, TimeUnit.MILLISECONDS)
                    .a(1, TimeUnit.MINUTES)
                    .c();

            if (importSettings.distance) builder.d(DataType.f);
            if (importSettings.pace) builder.d(DataType.o);
            if (importSettings.sportType) builder.d(DataType.k);
            if (importSettings.calories) builder.d(DataType.x);
            if (importSettings.startTime) builder.d(DataType.D);

            task = d_2.b(context, account).z(builder.b());

            // Waits up to one minute, and a timeout surfaces as GoogleFitImportException.
            N3.a_2 readResult = k_2.b(task, 1, TimeUnit.MINUTES);

            // A failed status becomes an exception carrying the status message.
            if (!readResult.d().n()) {
                throw new GoogleFitImportException(readResult.d().j());
            }

            List<FitSession> sessionsReaded = convertBucketResult(readResult);
            if (!EmptyUtils.isEmptyCollection(sessionsReaded)) {
                fitSessions.addAll(sessionsReaded);
            }
        } catch (ExecutionException | InterruptedException | TimeoutException error) {
            throw new GoogleFitImportException(error.getLocalizedMessage());
        }
    }

    private void readSessions(Context context, long startTime, long endTime, List<FitSession> fitSessions) throws GoogleFitImportException
    {
        Task<N3.c_2> task;

        M3.b_2.a_2 builder = new M3.b_2.a_2()
                .e(startTime, endTime, TimeUnit.MILLISECONDS)
                .d()
                .b();

        if (importSettings.distance) builder.c(DataType.f);
        if (importSettings.pace) builder.c(DataType.e0);
        if (importSettings.sportType) builder.c(DataType.k);
        if (importSettings.calories) builder.c(DataType.x);
        if (importSettings.startTime) builder.c(DataType.D);

        task = d_2.c(context, account).z(builder.a());

        N3.c_2 sessionReadResult = null;
        try {
            // Session reads are allowed five minutes.
            sessionReadResult = k_2.b(task, 5, TimeUnit.MINUTES);
        } catch (ExecutionException | InterruptedException | TimeoutException error) {
            throw new GoogleFitImportException(error.getLocalizedMessage());
        }

        if (!sessionReadResult.e().n()) {
            String statusDescription = sessionReadResult.e().j();
            throw new GoogleFitImportException(statusDescription);
        }

        List<FitSession> sessionsReaded = convertSessionResult(sessionReadResult);
        if (!EmptyUtils.isEmptyCollection(sessionsReaded)) {
            fitSessions.addAll(sessionsReaded);
        }
    }

    private List<FitSession> convertBucketResult(N3.a_2 dataReadResult)
    {
        if (dataReadResult != null && !EmptyUtils.isEmptyCollection(dataReadResult.c())) {
            return new FitDataConverter().convertBuckets(dataReadResult);
        }

        return null;
    }

    private List<FitSession> convertSessionResult(N3.c_2 sessionReadResult)
    {
        if (sessionReadResult != null && !EmptyUtils.isEmptyCollection(sessionReadResult.d())) {
            return new FitDataConverter().convertSessions(sessionReadResult);
        }

        return null;
    }

    public boolean handleSignInResult(int requestCode, int resultCode, Intent data, Fragment fragment)
    {
        // On a non-OK result, the sign-in task is read only to log its ApiException. Either way,
        // permissions are then rechecked against the cached options, so the return reflects what
        // was actually granted.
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
        // True only for request code 258.
        return PermissionUtils.isGranted(requestCode, 258, grantResults);
    }
}
