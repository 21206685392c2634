/*
 * Shows incoming heart-rate values as the ActionBar subtitle, posting each update to a main-looper
 * Handler so the subtitle is always set on the main thread. release() clears the subtitle and
 * drops the ActionBar and Handler, after which updates are ignored.
 */
package heartrate;

import hr.velraria.HrSensor;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.ActionBar;

public class HeartRateDisplay implements HrSensor {

    private ActionBar activity;
    private boolean enabled;
    private Handler handler;

    public HeartRateDisplay(ActionBar activity) {
        this.activity = activity;
        this.enabled = true;
        this.handler = new Handler(Looper.getMainLooper());
    }

    private void displayHeartRate(float heartRate) {
        if (activity == null) {
            return;
        }
        // Uses the default locale with one decimal place; for example, 72.46 is shown as "Heart
        // Rate: 72.5 BPM".
        String text = String.format("Heart Rate: %.1f BPM", heartRate);
        activity.setSubtitle(text);
    }

    @Override
    public void enable() {
        // No additional action needed for start in this implementation
        this.enabled =true;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public int getType() {
        return 3;
    }

    @Override
    public void onHrUpdate(float hr) {
        // The handler is read into a local variable because release() can set the field to null.
        Handler h = handler;
        if (enabled && activity != null && h != null) {
            // Updates are dropped while disabled or after release; displayHeartRate checks again
            // for null because a posted runnable can run after release.
            h.post(() -> displayHeartRate(hr));
        }
    }

    @Override
    public void release() {
        // Clean up resources
        this.enabled = false;
        // Clearing the subtitle first removes the last value shown before the references are
        // dropped.
        if (activity != null) {
            activity.setSubtitle(null);
            activity = null;
        }
        this.handler = null;
    }
}
