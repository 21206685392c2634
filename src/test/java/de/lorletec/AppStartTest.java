package de.lorletec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import backend.BackendServer;
import de.lorletec.core.api.ApiFactory;
import de.lorletec.databinding.FragmentRegisterSelectBinding;
import de.lorletec.ui.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import testing.Member;

/**
 * The app's start under Robolectric, its host here: the application from the manifest, pointed at
 * the backend stand-in (stubs/backend) through its API_BASE_URL setting, and the launcher activity
 * through Android's lifecycle. Prints the first screen's visible texts and writes its picture to
 * target/start-screen.png; then logs in as the stand-in's member through the login screen that the
 * intro's register button opens, and does the same for the main screen that the login opens
 * (target/main-screen.png).
 * The README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {

    @Test
    public void launcherReachesTheMainScreenAfterLogin() throws Exception {
        try (BackendServer backend = new BackendServer(new File("stubs/backend/data.json"))) {
            Context app = RuntimeEnvironment.getApplication();
            Member.checkActivities();
            app.getSharedPreferences("new_prefs", Context.MODE_PRIVATE).edit()
                    .putString(ApiFactory.PREF_API_BASE_URL, backend.url()).commit();
            Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Activity intro = Robolectric.buildActivity(
                    Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher)
                    .setup().get();
            ShadowLooper.idleMainLooper();
            System.out.println("Application: " + app.getClass().getName());
            List<String> texts = show(intro, "start-screen.png");
            // no one is logged in: the intro offers to register, which leads to the login screen
            assertTrue(texts.toString(), texts.contains(intro.getString(R.string.register)));
            intro.findViewById(R.id.materialButton).performClick();

            Intent opened = shadowOf(intro).getNextStartedActivity();
            FragmentActivity register = Robolectric.buildActivity(
                    Class.forName(opened.getComponent().getClassName()).asSubclass(FragmentActivity.class), opened)
                    .setup().get();
            ShadowLooper.idleMainLooper();
            // the stand-in's member (stubs/backend/data.json) logs in with user name and password
            FragmentRegisterSelectBinding form = FragmentRegisterSelectBinding.bind(register.getSupportFragmentManager()
                    .findFragmentById(R.id.login_fragment_container).requireView());
            form.codeInput.setText("anna");
            form.searchInput.setText("secret");
            form.actionButton.performClick();
            assertTrue("the login opens the main screen",
                    Member.idleUntil(() -> shadowOf(register).peekNextStartedActivity() != null));

            opened = shadowOf(register).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
            Activity main = Robolectric.buildActivity(MainActivity.class, opened).setup().get();
            // the home page shows the stand-in's news post once its jobs have run
            assertTrue(Member.idleUntil(() -> Member.texts(main).contains("New spinning classes")));
            show(main, "main-screen.png");
        }
    }

    /** Prints the screen's visible texts and writes its picture to target/NAME; answers the texts. */
    private static List<String> show(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = Member.texts(activity);
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : texts) {
            System.out.println("  " + text);
        }
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap picture = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        File file = new File("target", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + file.getAbsolutePath());
        return texts;
    }
}
