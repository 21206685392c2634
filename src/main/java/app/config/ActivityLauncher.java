/*
 * Static entry points that pass app requests on to screens, dialogs, background jobs and the event
 * bus, mostly one call each with fixed arguments. No state is kept between calls. The few methods
 * with logic first check a build flag, a request code, a notification type, a null model or the
 * saved export settings, and otherwise return without acting. Through NotificationHandlerBase it
 * also exposes an inherited handleNotification that does nothing.
 */
package app.config;

import com.birbit.android.jobqueue.JobManager;

import app.contract.AppConfig;
import app.contract.Dispatcher;
import app.image.ImageUtils;
import app.image.ServiceClient;
import app.notification.NotificationAction;
import app.notification.NotificationSpec;
import app.notification.NotificationType;
import app.notification.PushNotification;
import app.heartrate.MemberListHeartRateSink;
import app.deeplink.DeepLinkHandler;
import app.deeplink.MainDeepLinkRouter;
import app.pusher.PusherService;
import app.prefs.PreferenceStore;
import app.activity.web.WebViewLauncher;
import app.dorvovex.DorvovexSetup;
import app.workout.ExportSettings;
import app.profile.field.ProfileField;
import app.json.ApplicationMessage;
import app.bluetooth.BluetoothManager2;
import app.checkin.ui.CheckinDialogs;
import app.checkin.ui.VisionResultDialogFragment;
import analytics.AnalyticsHelper;
import feedback.ResultHolder;
import hr.velraria.LiveSessionControl;
import hr.velraria.ScanListener;
import org.parceler.Parcels;
import activity.ImportStreamItemBinder;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;

import de.lorletec.VisionActivity;
import de.lorletec.api.modelnoproguard.courses.Course;
import de.lorletec.api.modelnoproguard.courses.CourseSchedule;
import de.lorletec.api.modelnoproguard.news.News;
import de.lorletec.api.modelnoproguard.routine.Routine;
import de.lorletec.beacons.BeaconController;
import de.lorletec.core.api.gson.DefaultGson;
import de.lorletec.core.jobs.course.WaitingListJob;
import de.lorletec.core.jobs.integrations.RuntasticSubscriptionJob;
import de.lorletec.core.model.useractivity.UserActivity;
import de.lorletec.model.common.Image;
import de.lorletec.ui.MainActivity;
import de.lorletec.ui.dialog.BaseDialogFragment;
import de.lorletec.ui.gyms.WOActivity;
import de.lorletec.ui.gyms.courses.CourseDetailsActivity;
import de.lorletec.ui.home.bodycheck.BodycheckDetailActivity;
import de.lorletec.ui.magazine.MagazineDetailsActivity;
import de.lorletec.ui.routine.RoutinePostDetailActivity;
import de.lorletec.ui.wod.WodsDetailsActivity;

import org.greenrobot.eventbus.EventBus;

public class ActivityLauncher extends NotificationHandlerBase {

    /**
     * A new router is built on every call; nothing is cached.
     */
    public static DeepLinkHandler createDefaultHandler() {
        return new MainDeepLinkRouter();
    }

    public static Dispatcher createTaskWrapper(PreferenceStore preferenceStore) {
        return new ImportStreamItemBinder(preferenceStore);
    }

    public static MemberListHeartRateSink createRequest(String str, PusherService pusherService) {
        return new MemberListHeartRateSink(str, pusherService);
    }

    /**
     * BOOL_ALIAS_13 resolves to false, so a controller is always built here. The activity also
     * serves as scan listener only when it implements ScanListener; otherwise null is passed.
     */
    public static LiveSessionControl createBeaconTracker(ComponentActivity activity, Intent intent) {
        if (BoolConstants.BOOL_ALIAS_13) {
            return null;
        }
        return BeaconController.newInstance(activity, intent, activity instanceof ScanListener ? (ScanListener) activity : null);
    }

    public static void enqueueCourseJob(JobManager jobManager, NotificationSpec notification) {
        // An accept action maps to 1 and any other action to 2. The notification text goes with
        // it, an empty string fills the last argument, and the job is queued without waiting.
        jobManager.addJobInBackground(new WaitingListJob(notification.action.equals(NotificationAction.accept) ? 1 : 2, notification.text, ""));
    }

    /**
     * Only request code 102 is handled, with the notification unwrapped from the
     * "EXTRA_NOTIFICATION" Parceler extra. One type opens WOActivity, a second opens the shop only
     * when the activity is a MainActivity, and every other type does nothing.
     */
    public static void handleNotificationIntent(Intent intent, Activity activity, int requestCode) {
        if (requestCode != 102) {
            return;
        }
        PushNotification pushNotification = (PushNotification) Parcels.unwrap(intent.getParcelableExtra("EXTRA_NOTIFICATION"));
        NotificationType notificationType = pushNotification.type;
        if (notificationType == NotificationType.kontaktio_workout) {
            WOActivity.launch(activity);
        } else {
            if (notificationType != NotificationType.kontaktio_shop || !(activity instanceof MainActivity)) {
                return;
            }
            ((MainActivity) activity).openShopMain();
        }
    }

    public static void initTracking() {
        BluetoothManager2.prepare();
    }

    /**
     * The answer is routeToDorvovex's result, passed through unchanged.
     */
    public static boolean isAllowed(Activity activity, PreferenceStore preferenceStore) {
        return DorvovexSetup.routeToDorvovex(activity, preferenceStore);
    }

    /**
     * The true flag here, against false in openBodycheckDetailFromList, is the only difference
     * between the two launches.
     */
    public static void openBodycheckDetail(FragmentActivity activity) {
        BodycheckDetailActivity.launchBodycheck(activity, true);
    }

    public static void openBodycheckDetailFromList(androidx.activity.result.ActivityResultCaller activityHandle) {
        BodycheckDetailActivity.launchBodycheck(activityHandle, false);
    }

    public static void openCourseDetails(Activity activity, Course course) {
        // The course is wrapped in a CourseSchedule with flag true and an image config scaled to
        // the activity's resources. The three trailing arguments stay null.
        CourseDetailsActivity.start(activity, new CourseSchedule(course, true, ImageUtils.createScaledConfigFromResources(activity.getResources())), null, null, null);
    }

    public static void openMagazineDetails(Activity activity, News news) {
        MagazineDetailsActivity.startWithNews(activity, news);
    }

    /**
     * Returns false without navigating when routine is null. When an image is given, its
     * previewUrl overwrites routine.listThumb on the caller's object before start is called.
     */
    public static boolean openRoutinePost(ComponentActivity activity, Routine routine, Image image, int i) {
        if (routine == null) {
            return false;
        }
        if (image != null) {
            routine.listThumb = image.previewUrl;
        }
        RoutinePostDetailActivity.start(activity, routine, i, true);
        return true;
    }

    public static void openWodDetails(Activity activity, News news) {
        WodsDetailsActivity.startWithNews(activity, news);
    }

    public static void openWorkoutOverview(FragmentActivity activity) {
        WOActivity.launchWithContext(activity, null, null, null);
    }

    public static void showInfoDialog(FragmentActivity activity, ApplicationMessage applicationMessage) {
        CheckinDialogs.handleCheckinAction(activity, applicationMessage);
    }

    /**
     * Shows the text alone: the other fields are null and the flags fixed at false, true and 0.
     */
    public static void showMessage(FragmentActivity activity, String str) {
        VisionResultDialogFragment.showResult(activity, str, null, null, false, true, 0);
    }

    /**
     * Passes all three strings with a fixed 3 as the last argument.
     */
    public static void showMessageDialog(FragmentActivity activity, String str, String str2, String str3) {
        VisionResultDialogFragment.showResultWithData(activity, str, str2, str3, 3);
    }

    /**
     * Despite the name, this only dismisses the dialog tagged "VisionResultDialogFragment";
     * nothing is shown.
     */
    public static void showVisionResult(FragmentActivity activity) {
        BaseDialogFragment.dismissByTag(activity.getSupportFragmentManager(), "VisionResultDialogFragment");
    }

    /**
     * Also only dismisses: str is the tag of the dialog to close.
     */
    public static void showVisionResultDialog(FragmentManager fragmentManager, String str) {
        BaseDialogFragment.dismissByTag(fragmentManager, str);
    }

    public static void startFeatureScreen(FragmentActivity activity, ServiceClient serviceClient, AppConfig appConfig, PreferenceStore preferenceStore) {
        // The activity fills both of the first two parameters; the last two arguments are null.
        WebViewLauncher.openRenewalPage(activity, activity, serviceClient, appConfig, preferenceStore, null, null);
    }

    /**
     * Does nothing unless the saved export settings have at least one metric on, or when the JSON
     * does not parse to a UserActivity. Otherwise the parsed activity goes into a fresh result
     * object, that result becomes the request's value, and the request is posted on the default
     * EventBus for subscribers to handle.
     */
    public static void submitRuntasticActivity(PreferenceStore preferenceStore, Gson gson, String str) {
        if (!new ExportSettings(preferenceStore.getPreferences(), ProfileField.runtasticsSettingNames()).hasAnyMetric()) {
            return;
        }
        UserActivity userActivity = DefaultGson.fromJson(gson, str, UserActivity.class);
        if (userActivity == null) {
            return;
        }
        ResultHolder request = new RuntasticSubscriptionJob.RuntasticSubscriptionJobRequest("runtastic-new-activity");
        RuntasticSubscriptionJob.RuntasticSubscriptionJobResult runtasticSubscriptionJobResult = new RuntasticSubscriptionJob.RuntasticSubscriptionJobResult();
        request.value = runtasticSubscriptionJobResult;
        runtasticSubscriptionJobResult.activity = userActivity;
        EventBus.getDefault().post(request);
    }

    /**
     * The "Scan QR" screen is tracked before the scanner starts, and i is forwarded unchanged.
     */
    public static void openVisionScanner(FragmentActivity activity, int i) {
        AnalyticsHelper.trackLifecycleScreen(activity, "Scan QR");
        VisionActivity.startVision(activity, i);
    }
}
