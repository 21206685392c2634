package testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.recyclerview.widget.RecyclerView;

import de.lorletec.BaseApp;
import de.lorletec.R;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.core.jobs.auth.LogoutMessage;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.auth.LoginViewModel;
import de.lorletec.ui.woym.WOYMActivity;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * A member using the app in a test: the app pointed at a backend through its API_BASE_URL
 * setting, the login through the login screen's LoginViewModel, waits that let the job queue
 * run, and the texts a screen shows.
 */
public final class Member {
    /** The member that {@link #logIn} logs in: profile p-1, Anna Berg. */
    public static final String LOGIN = "{\"token\":\"tok-1\",\"refreshToken\":\"ref-1\",\"userId\":\"u-1\","
            + "\"profileId\":\"p-1\",\"user\":{\"_id\":\"u-1\",\"username\":\"anna\"},"
            + "\"profile\":{\"_id\":\"p-1\",\"user\":\"u-1\",\"country\":\"de\",\"first_name\":\"Anna\",\"last_name\":\"Berg\"}}";
    /** The login of {@link #LOGIN} for a member whose home studio is gym1. */
    public static final String LOGIN_AT_GYM1 = LOGIN.replace("\"last_name\":\"Berg\"", "\"last_name\":\"Berg\",\"poi\":\"gym1\",\"settings\":{}");

    private Member() {
    }

    public static BaseApp pointAt(LocalBackend backend) {
        BaseApp app = (BaseApp) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
        checkActivities();
        return app;
    }

    /**
     * Robolectric's check that each activity the app starts is declared in the manifest; the
     * system's permission screen and share sheet, which a phone always has, count as declared.
     */
    public static void checkActivities() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).checkActivities(true);
        ComponentName permissions = new ComponentName(app.getPackageManager().getPermissionControllerPackageName(), "GrantPermissionsActivity");
        IntentFilter request = new IntentFilter(PackageManager.ACTION_REQUEST_PERMISSIONS);
        request.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(permissions);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(permissions, request);
        ComponentName chooser = new ComponentName("android", "ChooserActivity");
        IntentFilter share = new IntentFilter(Intent.ACTION_CHOOSER);
        share.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(chooser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(chooser, share);
    }

    /** Logs in as the login screen does; the backend answers auth/login with {@link #LOGIN} unless it was given another answer. */
    public static BaseApp logIn(LocalBackend backend) {
        BaseApp app = pointAt(backend);
        backend.answerIfUnset("/auth/login", LOGIN);
        ComponentActivity screen = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        List<LogoutMessage> results = new ArrayList<>();
        LoginViewModel model = new LoginViewModel();
        model.observe(screen, message -> {
            results.add(message);
            return kotlin.Unit.INSTANCE;
        });
        model.login(screen, "anna", "secret", null, false);
        if (!idleUntil(() -> !results.isEmpty()) || !results.get(0).isForAllDevices()) {
            throw new AssertionError("login failed: " + results + " " + backend.requests);
        }
        return app;
    }

    /** The main screen as the login opens it (MainActivity.start), set up. */
    public static MainActivity openMainScreen() {
        Activity login = Robolectric.buildActivity(Activity.class).setup().get();
        MainActivity.start(login, true);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(login).getNextStartedActivity()).setup().get();
    }

    /**
     * Lets the next test of the class start the app again (run it after each test of a class with
     * several): the app installs the default event bus as it starts, which the event bus allows
     * once per process.
     */
    public static void closeApp() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /** Sleeps and runs the main looper until done holds, for at most thirty seconds; false if it never did. */
    public static boolean idleUntil(BooleanSupplier done) {
        for (int i = 0; i < 1500; i++) {
            ShadowLooper.idleMainLooper();
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** Taps the clickable row (or button) that holds the text, as a member taps a course or an option. */
    public static void clickRowOf(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v = found.isEmpty() ? null : found.get(0); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.isClickable()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no row holds " + text + ": " + texts(activity));
    }

    /** The first view of the type in the view and the views in it (depth first), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Writes the text into the app's post editor, taps its Share, and hands the editor's result to
     * the screen that started it with the intent.
     */
    public static void shareInEditor(Activity screen, Intent started, WOYMActivity editor, String text) {
        RecyclerView rows = editor.findViewById(R.id.itemsList);
        rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
        if (!idleUntil(() -> editor.findViewById(R.id.descrEdit) != null)) {
            throw new AssertionError("the editor shows no text field");
        }
        ((EditText) editor.findViewById(R.id.descrEdit)).setText(text);
        editor.findViewById(R.id.woymActionButton).performClick();
        if (!editor.isFinishing()) {
            throw new AssertionError("Share left the editor open");
        }
        shadowOf(screen).receiveResult(started, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
    }

    /** How many of the toasts shown so far read these words. */
    public static long toastsSaying(String words) {
        return shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().stream()
                .filter(toast -> words.equals(ReflectionHelpers.getField(shadowOf(toast), "text"))).count();
    }

    /** The visible texts of the screen, in layout order. */
    public static List<String> texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The visible texts of a view and the views in it (a dialog's, say), in layout order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
