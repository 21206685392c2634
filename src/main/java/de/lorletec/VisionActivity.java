/*
 * Activity that hosts a WorkoutFragment and returns the scan outcome to its caller through the
 * activity result. The caller's mode travels as EXTRA_MODE into the fragment's arguments. The
 * StatusListener callbacks end the activity with or without a result.
 */
package de.lorletec;

import app.contract.StatusListener;

import app.util.AndroidUtils;
import app.util.EmptyUtils;

import app.workout2.WorkoutFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

public class VisionActivity extends FragmentActivity implements StatusListener {

    public static void startVision(Activity a, int mode) {
        // Uses the fixed request code 239; callers that need their own code call
        // startVisionForResult.
        startVisionForResult(a, mode, 239);
    }

    public static void startVisionForResult(Activity a, int mode, int requestCode) {
        Intent i = new Intent(a, VisionActivity.class);
        i.putExtra("EXTRA_MODE", mode);
        a.startActivityForResult(i, requestCode);
    }

    @Override
    public void onVisionFailed() {
        Toast.makeText(this, R.string.vision_error, Toast.LENGTH_SHORT).show();
        // Finishes without setResult, so the caller sees RESULT_CANCELED.
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vision);
        AndroidUtils.keepScreenOn(this);
        int mode = getIntent().getIntExtra("EXTRA_MODE", 0);
        // 0 is the default when EXTRA_MODE is absent, so a launch without a mode finishes at once
        // and the caller receives RESULT_CANCELED.
        if (mode == 0) {
            finish();
            return;
        }
        Fragment f = new WorkoutFragment();
        Bundle b = new Bundle();
        b.putInt("EXTRA_MODE", mode);
        f.setArguments(b);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, f).commit();
    }

    /**
     * @param data data to return
     * @param isQr is this code a qr code
     */
    @Override
    public void onVisionResult(String data, boolean isQr) {
        Intent intent = new Intent();
        // An empty code leaves VISION_RESULT_CODE out of the intent and a non-empty one is
        // trimmed, while VISION_RESULT_IS_QR is always set.
        if (!EmptyUtils.isEmptyString(data)) {
            intent.putExtra("VISION_RESULT_CODE", data.trim());
        }
        intent.putExtra("VISION_RESULT_IS_QR", isQr);
        setResult(RESULT_OK, intent);
        finish();
    }
}
