package app.image;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The id of this installation: made once at random and kept in the app's preferences, so the
 * backend sees the same device across app starts.
 */
public class ContextHelper {

    private final String deviceUuid;

    public ContextHelper(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("new_prefs", Context.MODE_PRIVATE);
        String id = prefs.getString("DEVICE_UUID", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("DEVICE_UUID", id).apply();
        }
        this.deviceUuid = id;
    }

    public String getDeviceUuid() {
        return deviceUuid;
    }
}
