package app.profile;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.contract.Callback;
import app.contract.VoidCallback;
import app.injection.AdapterBinder;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;

import model.LockInfo;
import okhttp3.ResponseBody;
import remote.AuthSession;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The smart locks of the member's group with the member's keys, from the backend, or, once
 * configured with a lock, a key assigned to that lock. The request runs off the main thread;
 * the end, then the answer, are handed on on the main thread. A failed request ends with no
 * answer.
 */
public class LockKeyJob {

    interface LockKeyApi {
        @GET("api/locks")
        Call<ResponseBody> getLocks();

        @POST("api/locks/{lockId}/key")
        Call<ResponseBody> assignKey(@Path("lockId") String lockId, @Query("group") String groupName);
    }

    Gson gson;

    AuthSession retrofitAdapter;

    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private LockInfo lock;
    private String groupName;
    private Callback<LockInfo> resultCallback;
    private VoidCallback finishedCallback;

    public LockKeyJob(Context context) {
        AdapterBinder.inject(this, context);
    }

    public LockKeyJob onFinished(VoidCallback callback) {
        finishedCallback = callback;
        return this;
    }

    /**
     * Loads the locks with their keys and hands them to the callback.
     */
    public LockKeyJob onResult(Callback<LockInfo> callback) {
        resultCallback = callback;
        execute();
        return this;
    }

    /**
     * Makes this job assign a key of the group to the lock; the callback gets the lock with its keys.
     */
    public LockKeyJob configure(LockInfo lock, String groupName, Callback<LockInfo> callback) {
        this.lock = lock;
        this.groupName = groupName;
        resultCallback = callback;
        return this;
    }

    public void execute() {
        new Thread(() -> {
            LockInfo result = null;
            try {
                LockKeyApi api = retrofitAdapter.create(LockKeyApi.class);
                Response<ResponseBody> response = (lock == null ? api.getLocks() : api.assignKey(lock.lockId, groupName)).execute();
                try (ResponseBody body = response.body()) {
                    if (body != null) {
                        result = gson.fromJson(body.charStream(), LockInfo.class);
                    }
                }
            } catch (IOException | JsonParseException e) {
                e.printStackTrace();
            }
            LockInfo answer = result;
            mainThread.post(() -> {
                if (finishedCallback != null) {
                    finishedCallback.onSuccess();
                }
                if (answer != null && resultCallback != null) {
                    resultCallback.onSuccess(answer);
                }
            });
        }).start();
    }
}
