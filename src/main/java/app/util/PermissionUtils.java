package app.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

/**
 * Runtime permissions of the screens. The camera (scanner, photos) is asked for under request code
 * 115, video recording (camera and microphone) under 114, the photos and videos of the device under
 * 116; the screen's onRequestPermissionsResult checks the answer with the matching is…Granted.
 */
public final class PermissionUtils {

    private static final int CAMERA_REQUEST = 115;
    private static final int VIDEO_REQUEST = 114;
    private static final int MEDIA_REQUEST = 116;

    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] VIDEO = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private PermissionUtils() {
    }

    // ---- checks

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * The camera, which the workout scanner needs.
     */
    public static boolean hasPermissions(Fragment fragment) {
        return hasPermissions(fragment.getContext(), CAMERA);
    }

    public static boolean isGranted(Context context, String... permissions) {
        return hasPermissions(context, permissions);
    }

    public static boolean hasCameraPermission(Context context) {
        return hasPermissions(context, CAMERA);
    }

    public static boolean hasAudioPermission(Context context) {
        return hasPermissions(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean hasVideoPermission(Fragment fragment) {
        return hasPermissions(fragment.getContext(), VIDEO);
    }

    public static boolean shouldShowRationale(Activity activity, String... permissions) {
        for (String p : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) {
                return true;
            }
        }
        return false;
    }

    // ---- answers

    /**
     * True when every permission asked for was granted (and at least one was asked for).
     */
    public static boolean allGranted(int... grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int r : grantResults) {
            if (r != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted(int... grantResults) {
        return allGranted(grantResults);
    }

    /**
     * Any request code of this class; the screen has already picked its own.
     */
    public static boolean isGranted(int requestCode, int[] grantResults) {
        return allGranted(grantResults);
    }

    public static boolean isGranted(int requestCode, int expectedRequestCode, int[] grantResults) {
        return requestCode == expectedRequestCode && allGranted(grantResults);
    }

    public static boolean isCameraPermissionGranted(int requestCode, int[] grantResults) {
        return isGranted(requestCode, CAMERA_REQUEST, grantResults);
    }

    public static boolean isMediaPermissionGranted(int requestCode, int[] grantResults) {
        return isGranted(requestCode, MEDIA_REQUEST, grantResults);
    }

    // ---- requests

    public static void requestPermissions(Fragment fragment) {
        requestCameraPermission(fragment);
    }

    public static void requestCameraPermission(Fragment fragment) {
        fragment.requestPermissions(CAMERA, CAMERA_REQUEST);
    }

    public static void requestVideoPermission(Fragment fragment) {
        fragment.requestPermissions(VIDEO, VIDEO_REQUEST);
    }

    /**
     * True when the permissions are held; otherwise they are asked for under the request code and
     * false is returned.
     */
    public static boolean checkOrRequest(Fragment fragment, int requestCode, String... permissions) {
        if (hasPermissions(fragment.getContext(), permissions)) {
            return true;
        }
        fragment.requestPermissions(permissions, requestCode);
        return false;
    }

    /**
     * Runs the action at once when the photos and videos of the device may be read; otherwise asks
     * for that, and the screen runs it from its onRequestPermissionsResult.
     */
    public static void runWithMediaPermission(Fragment fragment, Runnable action) {
        String[] media = Build.VERSION.SDK_INT >= 33
                ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        if (hasPermissions(fragment.getContext(), media)) {
            action.run();
        } else {
            fragment.requestPermissions(media, MEDIA_REQUEST);
        }
    }
}
