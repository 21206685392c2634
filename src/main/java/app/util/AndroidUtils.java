/*
 * Static Android helpers with no fields and no shared state, so each call depends only on its
 * arguments and the platform services it queries. Intent builders chain together:
 * newClearTopIntent feeds createNextTaskIntent, which startActivityWithExtra launches. The dp
 * conversion overloads all narrow down to multiply by display density. Keyboard helpers detect,
 * show and hide the soft input, and fall back to the decor view of the activity that getActivity
 * finds. Window helpers set flags and system UI visibility through setSystemUiFlags, and package
 * checks ask PackageManager about installed apps and the installer.
 */
package app.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import app.contract.VoidCallback;
import app.model2.Dimensions;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AndroidUtils {

    /**
     * Registers a global layout listener that checks keyboard visibility on the root view after
     * every layout pass and removes itself on the first positive check, so the callback runs at
     * most once per registration; a null callback still unregisters.
     */
    public static void addKeyboardVisibleListener(final View view, final VoidCallback callback) {
        if (view == null) {
            return;
        }
        view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (isKeyboardVisible(view.getRootView())) {
                    view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    if (callback != null) {
                        callback.onSuccess();
                    }
                }
            }
        });
    }

    /**
     * Wraps an ACTION_VIEW intent carrying the uri, mime type and a read-grant flag in a system
     * chooser titled shareTitle; the returned chooser, not the inner intent, is what callers
     * start.
     */
    public static Intent createUriViewIntent(Uri uri, String shareTitle, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooserIntent = Intent.createChooser(intent, shareTitle);
        intent.setDataAndType(uri, mimeType);
        return chooserIntent;
    }

    /**
     * Builds the authority as the package name plus ".provider"; it has to match the FileProvider
     * authority declared for the app, or getUriForFile in createFileViewIntent cannot find the
     * provider.
     */
    public static String getProviderAuthority(Context context) {
        return context.getApplicationContext().getPackageName() + ".provider";
    }

    /**
     * Adds one string extra to the intent from createNextTaskIntent and starts it right away, so
     * the destination opens with the clear-top and new-task flags.
     */
    public static void startActivityWithExtra(final Context context,
            final Class<?> destination, final Class<?> nextTask,
            final int nextTaskBackstackIndex, String key, String value) {

        context.startActivity(createNextTaskIntent(context, destination, nextTask,
                nextTaskBackstackIndex).putExtra(key, value));
    }

    /**
     * Same chooser setup as createUriViewIntent, except the file is first turned into a content
     * uri through the app's FileProvider; the library throws IllegalArgumentException when the
     * file lies outside the provider's configured paths.
     */
    public static Intent createFileViewIntent(Context context, File file, String shareTitle, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooserIntent = Intent.createChooser(intent, shareTitle);
        Uri uri = FileProvider.getUriForFile(context, getProviderAuthority(context), file);
        intent.setDataAndType(uri, mimeType);
        return chooserIntent;
    }

    /**
     * Creates an Intent for the destination activity that starts it in a new task,
     * clearing the activities above it.
     */
    public static Intent newClearTopIntent(Context context, Class<?> destClass) {
        return new Intent(context, destClass).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
    }

    /**
     * Addresses the component by class name within this context's package, so the target class
     * needs no compile-time reference; nothing checks that the class exists until the intent is
     * started.
     */
    public static Intent newIntentForClassName(Context context, String className) {
        final Intent in = new Intent();
        in.setClassName(context, className);
        return in;
    }

    /**
     * Does nothing without a context or a launcher intent; otherwise it starts the launcher
     * activity in a freshly cleared task and then ends the process with System.exit, so no code
     * after this call runs.
     */
    public static void restartApp(Context context) {
        if (context == null) {
            return;
        }
        final Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        final ComponentName componentName = intent.getComponent();
        context.startActivity(Intent.makeRestartActivityTask(componentName));
        System.exit(0);
    }

    /**
     * Creates an intent for the destination activity carrying the next task class and,
     * unless it is -1, the back stack index of the next task as extras.
     *
     * @see #startActivityWithExtra(Context, Class, Class, int, String, String)
     */
    public static Intent createNextTaskIntent(Context context, Class<?> destination,
            Class<?> nextTask, int nextTaskBackstackIndex) {

        // The Class object is stored as a Serializable extra; -1 is the sentinel for "no back
        // stack index", in which case that extra is simply absent.
        Intent nextTaskIntent = newClearTopIntent(context, destination).putExtra("EXTRA_NEXT_TASK", nextTask);
        if (nextTaskBackstackIndex != -1) {
            nextTaskIntent.putExtra("EXTRA_NEXT_TASK_BACKSTACK", nextTaskBackstackIndex);
        }
        return nextTaskIntent;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity appears; when none is found it returns the
     * innermost base context, which is not an Activity, so callers such as hideSoftInput(View)
     * must check the type. A null input skips the loop and comes back null.
     */
    public static Context getActivity(Context context) {
        if (context instanceof Activity) {
            return context;
        } else {
            while (context instanceof ContextWrapper) {
                ContextWrapper contextWrapper = (ContextWrapper) context;
                context = contextWrapper.getBaseContext();
                if (context instanceof Activity) {
                    return context;
                }
            }
            return context;
        }
    }

    /**
     * Width and height are read differently: width is treated as a dp value and scaled by density,
     * while height is treated as a dimension resource id and looked up.
     */
    public static Dimensions getPixelSize(Resources resources, int width, int height) {
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return new Dimensions(dpToPixels(metrics, width), getDimensionPixelSize(resources, height));
    }

    public static int dpToPixels(Context context, int dp) {
        return dpToPixels(context.getResources(), dp);
    }

    /**
     * Starts a vertical nested scroll and dispatches pre-scroll and scroll events so
     * nested-scrolling parents get notified, then smooth-scrolls this view by dy pixels; positive
     * dy moves toward later content.
     */
    public static void scrollNestedView(NestedScrollView nestedScrollView, int dy) {
        if (nestedScrollView == null) {
            return;
        }
        nestedScrollView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL);
        nestedScrollView.dispatchNestedPreScroll(0, dy, null, null);
        int[] consumed = {0, -dy};
        nestedScrollView.dispatchNestedScroll(0, 0, 0, 0, consumed);
        nestedScrollView.smoothScrollBy(0, dy);
    }

    public static int dpToPixels(Resources resources, int dp) {
        return dpToPixels(resources.getDisplayMetrics(), dp);
    }

    /**
     * Math.round on a float rounds half up, so 2.5 becomes 3 and -2.5 becomes -2.
     */
    public static int multiplyRound(float multiplier, int i) {
        return Math.round(multiply(multiplier, i));
    }

    /**
     * Rounds the scaled value to whole pixels; at density 2.625, 16 dp gives 42.0 and becomes 42,
     * while 10 dp gives 26.25 and becomes 26.
     */
    public static int dpToPixels(DisplayMetrics metrics, int dp) {
        return Math.round(dpToPixelsFloat(metrics, dp));
    }
    public static int dpToPixels(Fragment fragment, int dp) {
        return dpToPixels(fragment.getResources(), dp);
    }

    public static float dpToPixelsFloat(Context context, int dp) {
        return dpToPixelsFloat(context.getResources().getDisplayMetrics(), dp);
    }

    public static float dpToPixelsFloat(DisplayMetrics metrics, int dp) {
        return multiply(metrics.density, dp);
    }

    /**
     * Hides the keyboard via the window token of v; returns false when either argument or the
     * input method service is missing, otherwise whatever the input manager reports.
     */
    public static boolean hideSoftInput(Context context, View v) {
        if (context == null || v == null) {
            return false;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            return inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
        } else {
            return false;
        }
    }

    /**
     * Hides soft input. When the view has no window token, the decor view of the
     * activity the view belongs to is used instead.
     * @param v The view to hide input.
     * @return Whether the input was hidden.
     */
    public static boolean hideSoftInput(View v) {
        // Starts false and stays false on every early exit, so callers get false whenever the
        // keyboard could not be asked to hide.
        boolean ok = false;
        if (v == null || v.getContext() == null) {
            return ok;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            IBinder token = v.getWindowToken();
            if (token == null) {
                // A view that is not attached has no token, so the token of the activity's decor
                // view is borrowed instead.
                Context context = AndroidUtils.getActivity(v.getContext());
                if (!(context instanceof Activity)) {
                    return ok;
                }
                Window window = ((Activity)context).getWindow();
                token = window.getDecorView().getWindowToken();
            }
            ok = inputMethodManager.hideSoftInputFromWindow(token, 0);
        }
        return ok;
    }

    /**
     * Uses the focused view when there is one, otherwise the decor view, so a window token is
     * available even when nothing has focus.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = activity.getWindow().getDecorView();
        }
        hideSoftInput(activity, view);
    }

    /**
     * getApplicationInfo throws NameNotFoundException for packages that are not installed, and
     * that is mapped to false.
     */
    public static boolean isGooglePlayServicesInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo;
        try {
            applicationInfo = packageManager.getApplicationInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return applicationInfo != null;
    }

    /**
     * SHOW_IMPLICIT is a soft request that the input method may ignore, for example when no view
     * has focus; nothing reports whether it took effect.
     */
    public static void showSoftInput(Context context, View v) {
        if (context == null) {
            return;
        }
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * From Android R the installer comes from InstallSourceInfo, before that from
     * getInstallerPackageName. A null installer, as for packages installed by adb, or an unknown
     * package name yields false.
     */
    public static boolean isInstalledFromGooglePlay(Context context) {
        boolean ok = false;
        try {
            PackageManager pm = context.getPackageManager();
            String installerPackageName;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                InstallSourceInfo InstallSourceInfo =  pm.getInstallSourceInfo(context.getPackageName());
                installerPackageName = InstallSourceInfo.getInstallingPackageName();
            } else {
                installerPackageName = pm.getInstallerPackageName(context.getPackageName());
            }
            List<String> validInstallers = new ArrayList<>(Arrays.asList("com.android.vending", "com.google.android.feedback"));
            if (installerPackageName != null && validInstallers.contains(installerPackageName)) {
                ok = true;
            }
        } catch(PackageManager.NameNotFoundException ignore) {}
        return ok;
    }

    public static boolean isLandscape(Context context) {
        return isLandscape(context.getResources());
    }

    public static boolean isLandscape(Resources resources) {
        return resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Pins value into [min, max], e.g. clamp(5, 0, 3) is 3 and clamp(-1, 0, 3) is 0; when min
     * exceeds max the result is max.
     */
    public static float clamp(float value, float min, float max) {
        return Math.min(max, Math.max(min, value));
    }

    /**
     * Only the active network is inspected; no service or no active network counts as
     * disconnected.
     */
    public static boolean isNetworkConnected(Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();

        return netInfo != null && netInfo.isConnected();
    }

    public static void keepScreenOn(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static void clearKeepScreenOn(Activity activity) {
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    public static int getScreenHeight(Context context) {
        return getScreenHeight(context.getResources());
    }

    public static int getScreenHeight(Resources resources) {
        return resources.getDisplayMetrics().heightPixels;
    }

    public static int getScreenWidth(Context context) {
        return getScreenWidth(context.getResources());
    }

    public static int getScreenWidth(Resources resources) {
        return resources.getDisplayMetrics().widthPixels;
    }

    /**
     * The translucent status flag is cleared first because the status bar color only shows when
     * that flag is off.
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    /**
     * Replaces all system UI visibility flags with just the light-status-bar flag, so flags from
     * setImmersiveMode or enableEdgeToEdge are dropped; below Android M nothing changes.
     */
    public static void setLightStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * A true argument clears the keep-screen-on flag and false sets it.
     */
    public static void setKeepScreenOn(boolean setOff, Activity activity) {
        if (setOff) {
            clearKeepScreenOn(activity);
        } else {
            keepScreenOn(activity);
        }
    }

    public static String getString(Resources resources, int resource) {
        return resources.getString(resource);
    }

    /**
     * Checks if it is likely that a virtual keyboard is visible on screen.
     *
     * @param view
     *        the rootView of the current activity
     */
    public static boolean isKeyboardVisible(View view) {
        // The visible display frame shrinks by the height of the keyboard, so the gap between the
        // view's bottom and the frame's bottom is taken as the keyboard height.
        Rect r = new Rect();

        view.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = view.getResources().getDisplayMetrics();
        float densityMultiplier = dm.density;
        // The threshold is 100 dp in pixels; at density 2.625 that is 262.5, so a bottom of 2000
        // against a frame bottom of 1200 gives 800 and counts as visible.
        float recommendedMinHeight = densityMultiplier * 100.0f;
        int diff = view.getBottom() - r.bottom;
        return diff > recommendedMinHeight;
    }

    /**
     * Sets the alpha byte to percent times 255, truncated and clamped to 0..255, and keeps the RGB
     * bits; 0.5 gives 127, or 0x7F. Adding instead of OR works because the low 24 bits are masked
     * apart.
     */
    public static int colorWithAlpha(float percent, int color) {
        return (Math.min(255, Math.max(0, (int) (percent * 255.0f))) << 24) + (color & 0x00FFFFFF);
    }

    public static int getDimensionPixelSize(Resources resources, int id) {
        return resources.getDimensionPixelSize(id);
    }

    public static float multiply(float multiplier, int i) {
        return multiplier * i;
    }

    /**
     * Resolves references before reading, so a value that points to another resource is followed;
     * getFloat is only meaningful when the resolved value is a float type.
     */
    public static float getFloatResource(Resources resources, int resourceId) {
        TypedValue outValue = new TypedValue();
        resources.getValue(resourceId, outValue, true);
        float alpha = outValue.getFloat();
        return alpha;
    }

    /**
     * Sets brightness only for this window's attributes; it applies while the window is shown and
     * leaves the system setting untouched.
     */
    public static void setMaxBrightness(Activity context) {
        if (context == null) {
            return;
        }
        Window window = context.getWindow();
        WindowManager.LayoutParams layout = window.getAttributes();
        layout.screenBrightness = 1.0f;
        window.setAttributes(layout);
    }

    public static boolean isPasswordInputType(int inputType) {
        // Masking class and variation drops flag bits such as multi-line or no-suggestions, so a
        // text password with extra flags still matches.
        final int maskedType = inputType & (EditorInfo.TYPE_MASK_CLASS | EditorInfo.TYPE_MASK_VARIATION);
        return maskedType == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_PASSWORD)
                || maskedType == (EditorInfo.TYPE_CLASS_TEXT | EditorInfo.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                || maskedType == (EditorInfo.TYPE_CLASS_NUMBER | EditorInfo.TYPE_NUMBER_VARIATION_PASSWORD);
    }

    /**
     * Clears both translucent flags and sets system UI visibility to zero, which reverses what
     * enableEdgeToEdge and setImmersiveMode apply.
     */
    public static void resetSystemUiFlags(Activity activity) {
        Window window = activity.getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setSystemUiFlags(window, getNoFlags());
    }

    public static int getDisplayRotation(Context context) {
        int rotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        return rotationToDegrees(rotation);
    }

    /**
     * Maps Surface rotation constants to degrees; any unknown value falls through to 0.
     */
    public static int rotationToDegrees(int rotation) {
        switch (rotation) {
            case Surface.ROTATION_0:
            default:
                return 0;
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
        }
    }

    public static void setSystemUiFlags(Window window, int flags) {
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static void setSystemUiFlags(Activity activity, int flags) {
        setSystemUiFlags(activity.getWindow(), flags);
    }

    public static void setImmersiveMode(Activity activity) {
        setImmersiveMode(activity.getWindow());
    }

    private static int getNoFlags() {
        return 0;
    }

    /**
     * Hides both bars and lays content out behind them; the sticky immersive flag lets a swipe
     * show the bars briefly without clearing these flags.
     */
    public static int getImmersiveFlags() {
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LOW_PROFILE
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
    }

    public static void setImmersiveMode(Window window) {
        setSystemUiFlags(window, getImmersiveFlags());
    }

    public static void setStableFullscreenLayout(Activity activity) {
        setSystemUiFlags(activity, View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }

    /**
     * Resolves the theme attribute following references and returns its resource id, which stays 0
     * when the attribute does not resolve to a resource.
     */
    public static int resolveThemeResourceId(Context context, int attr) {
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(attr, typedValue, true);
        return typedValue.resourceId;
    }

    public static void enableEdgeToEdge(Activity activity) {
        Window window = activity.getWindow();
        // Passing the same bits as value and mask sets both translucent flags and leaves every
        // other window flag as it was.
        window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                        | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        // The layout flags extend content under the now-translucent status and navigation bars
        // while insets stay stable.
        setStableFullscreenLayout(activity);
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is missing, which is turned
     * into false.
     */
    public static boolean isYouTubeInstalled(Context context) {
        final PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.google.android.youtube", PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Tries the app's vnd.youtube scheme first and, if no activity handles it, opens the watch
     * page uri instead.
     */
    public static void openYouTubeVideo(Context context, String videoId) {
        Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videoId));
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.youtube.com/watch?v=" + videoId));
        try {
            context.startActivity(appIntent);
        } catch (ActivityNotFoundException ex) {
            context.startActivity(browserIntent);
        }
    }

    public static String colorToHex(int argb) {
        // When the alpha byte is nonzero it is XORed away before formatting, so 0xFF336699 gives
        // "336699"; toHexString does not pad, so 0xFF0000FF gives "ff".
        if (argb >>> 24 > 0) {
            return Integer.toHexString(argb ^ 0xFF000000);
        } else {
            return Integer.toHexString(argb);
        }
    }

    public static int addLayoutFlags(int flags) {
        return addLayoutFlags(flags, false);
    }

    /**
     * From Android S a mutability bit is added to the given flags, and below S they come back
     * unchanged.
     */
    public static int addLayoutFlags(int flags, boolean mutable) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // PendingIntent mutability: FLAG_MUTABLE or FLAG_IMMUTABLE
            return flags | (mutable ? 0x02000000 : 0x04000000);
        } else {
            return flags;
        }
    }

    /**
     * Real metrics cover the full display including system decoration areas, unlike
     * getScreenWidth, which reads the resource display metrics.
     */
    public static int getRealDisplayWidth(Activity activity) {
        WindowManager wm = activity.getWindowManager();
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        return metrics.widthPixels;
    }

    public static int getStyleAttributeResourceId(Context context, int attribute, int style) {
        // Reads one attribute from the given style; index 0 matches the single-element attribute
        // array, and 0 is returned when it has no resource value.
        TypedArray array = context.getTheme().obtainStyledAttributes(style, new int[] { attribute });
        int resourceId = array.getResourceId(0, 0);
        // The TypedArray goes back to the pool here, so it is read before recycling and never
        // touched afterwards.
        array.recycle();
        return resourceId;
    }

    /**
     * Resolves the theme attribute to a dimension resource id and then loads its size in whole
     * pixels.
     */
    public static int getThemeDimensionPixelSize(Context context, int themeAttr) {
        int id = resolveThemeResourceId(context, themeAttr);
        return getDimensionPixelSize(context.getResources(), id);
    }
}
