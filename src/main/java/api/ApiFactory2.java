/*
 * Builds one Retrofit instance around a caller-supplied OkHttpClient and offers static helpers
 * that queue background jobs through WorkManager. The constructor derives a new client from the
 * given one. It adds platform-default certificate trust, the platform's hostname check, a
 * user-agent interceptor followed by the auth interceptor, and a 30 MB disk cache when a Context
 * is given. create() turns service interfaces into proxies that share this client. The enqueue
 * helpers pack their arguments into WorkManager Data under EXTRA_ keys.
 */
package api;

import android.content.Context;
import android.util.Log;

import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import app.api.ApiBodyAdapterFactory;
import app.api.ApiResponseAdapterFactory;
import app.util.CrashLogger;

import com.google.gson.Gson;

import retrofit2.converter.gson.GsonConverterFactory;

import de.lorletec.api.job.PoiCheckoutWorkerJob;
import de.lorletec.api.job.SendBeaconDataWorkerJob;
import de.lorletec.api.job.SolariumQrWorkerJob;
import de.lorletec.api.utils.WorkScheduler;

import java.io.File;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class ApiFactory2 {

    private final Retrofit api;

    public ApiFactory2(Context context, String baseUrl, OkHttpClient client, Gson gson, AuthInterceptor authInterceptor) {
        // Retrofit asks call adapter factories in the order they are added, so
        // ApiBodyAdapterFactory gets the first chance at each service method's return type and
        // ApiResponseAdapterFactory only sees the types it declines.
        this.api = new Retrofit.Builder().baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(ApiBodyAdapterFactory.create(gson))
                .addCallAdapterFactory(ApiResponseAdapterFactory.create(gson))
                .client(createClient(client, context, authInterceptor)).build();
    }

    /**
     * Shared by both check-in helpers: queues a SendBeaconDataWorkerJob under the unique name id,
     * runnable only under the network constraints from WorkScheduler.
     */
    private static void enqueueUniqueWork(Context context, String id, Data.Builder builder) {
        OneTimeWorkRequest work = new OneTimeWorkRequest.Builder(SendBeaconDataWorkerJob.class)
                .setInputData(builder.build())
                .setConstraints(WorkScheduler.networkConstraints()).build();
        // With REPLACE, a job still pending under the same name is cancelled and this one takes
        // its place, so repeated check-ins for one id never pile up.
        WorkManager.getInstance(context)
                .enqueueUniqueWork(id, ExistingWorkPolicy.REPLACE, work);
    }

    public <T> T create(Class<T> clazz) {
        return api.create(clazz);
    }

    private HostnameVerifier hostnameVerifier() {
        return ApiFactory2::verifyHostname;
    }

    private static boolean verifyHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    /**
     * newBuilder() keeps the given client's settings and returns a copy carrying the extra TLS,
     * hostname, interceptor and cache settings. The user-agent interceptor is added first, so it
     * runs before the auth interceptor on every call.
     */
    private OkHttpClient createClient(OkHttpClient client, Context context, Interceptor authInterceptor) {
        try {
            final X509TrustManager trustManager = createTrustManager();
            final OkHttpClient.Builder builder = client.newBuilder().sslSocketFactory(createSocketFactory(trustManager), trustManager)
                    .hostnameVerifier(hostnameVerifier())
                    .addInterceptor(new UserAgentInterceptor(context))
                    .addInterceptor(authInterceptor);
            if (context != null) {
                try {
                    // A failure to create the cache is logged and reported but not rethrown, so
                    // the client is still built, just without caching.
                    builder.cache(new Cache(new File(context.getCacheDir(), "http_cache"),
                            31457280)); // 30 MB
                } catch (Exception e) {
                    CrashLogger.recordException(e);
                    Log.e("DBG.ApiFactory", "Could not create cache", e);
                }
            }
            return builder.build();
        } catch (Exception e) {
            // Any other failure, such as no X509 trust manager being found, is wrapped unchecked,
            // so the constructor throws rather than return a factory without a client.
            throw new RuntimeException(e);
        }
    }

    private X509TrustManager createTrustManager() throws GeneralSecurityException {
        // platform default trust store
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        // The first X509 manager the factory offers is returned; if none is offered, the
        // IllegalStateException below ends up wrapped by createClient.
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return (X509TrustManager) manager;
            }
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    /**
     * The context gets no key managers, so no client certificate is offered, and only the given
     * trust manager; if setup throws, the stack trace is printed and null is returned.
     */
    private SSLSocketFactory createSocketFactory(X509TrustManager trustManager) {
        SSLSocketFactory sslFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, new TrustManager[]{trustManager}, new java.security.SecureRandom());
            sslFactory = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException | KeyManagementException ex) {
            ex.printStackTrace();
        }
        return sslFactory;
    }

    public Retrofit getApi() {
        return api;
    }

    /**
     * Queues a PoiCheckoutWorkerJob through WorkScheduler with the device id, facility id and
     * check-in flag as its input data.
     */
    public static void enqueuePoiCheckout(Context context, boolean checkin, String localHwDeviceId, String facilityId) {
        WorkScheduler.enqueueWithInput(context, PoiCheckoutWorkerJob.class,
                new Data.Builder()
                        .putString("EXTRA_ID", localHwDeviceId)
                        .putString("EXTRA_ACTIVITY_ID", facilityId)
                        .putBoolean("EXTRA_ACTION", checkin)
                        .build());
    }

    public static void enqueueSolariumQr(Context context, String facility, String facilityId, String id, String project) {
        WorkScheduler.enqueueWithInput(context, SolariumQrWorkerJob.class,
                new Data.Builder()
                        .putString("EXTRA_ID", id)
                        .putString("EXTRA_FACILITY", facility)
                        .putString("EXTRA_FACILITY_ID", facilityId)
                        .putString("EXTRA_PROJECT", project)
                        .build());
    }

    /**
     * The unique name comes from the activity id: enqueueCheckinQr(ctx, "42") runs under
     * "CheckinQR_42" and replaces any pending job with that name.
     */
    public static void enqueueCheckinQr(Context context, String activityId) {
        Data.Builder builder = new Data.Builder().putString("EXTRA_ROOM_ID", activityId);
        enqueueUniqueWork(context, "CheckinQR_" + activityId, builder);
    }

    /**
     * Uses the same CheckinQR_ prefix keyed by appUuid, so a call here with appUuid "42" also
     * replaces a pending enqueueCheckinQr job for activity "42".
     */
    public static void enqueueCheckinQrForPoi(Context context, String appDeviceId, String sdkKey, String appUuid, String beaconMac) {
        Data.Builder builder = new Data.Builder()
                .putString("EXTRA_HW_DEVICE_ID", appDeviceId).putString("EXTRA_APP_DEVICE_ID", sdkKey)
                .putString("EXTRA_POI_ID", appUuid).putString("EXTRA_KIOSK_ID", beaconMac);
        enqueueUniqueWork(context, "CheckinQR_" + appUuid, builder);
    }
}
