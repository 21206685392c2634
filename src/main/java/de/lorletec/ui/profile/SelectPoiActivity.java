/*
 * Static launchers that open the POI selection screen for a result, each filling a different set
 * of extras: the starting POI wrapped with Parceler, whether advanced data is updated, a hint,
 * project and event ids, a pick mode or a no-gym option. They differ mainly in the caller they
 * accept: an Activity, a Fragment, any LifecycleOwner or an ActivityResultCaller. All except
 * startPicker use request code 214, so callers can match the result, and startPicker uses the code
 * it is given.
 */
package de.lorletec.ui.profile;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;

import de.lorletec.core.api.ProjectManager;

import app.config.BoolConstants;
import app.prefs.PreferenceStore;
import app.locale.ActivityLauncher;
import app.locale.ResultHandler;
import org.parceler.Parcels;
import androidx.activity.result.ActivityResultCaller;

public class SelectPoiActivity extends BaseSelectPoiActivity {

    /**
     * poi is wrapped even when null, unlike the launchers that skip a null poi. The result returns
     * to the activity with request code 214.
     */
    public static void startForPoi(Activity activity, ProfilePoi poi, int hint) {
        Intent intent = new Intent(activity, SelectPoiActivity.class);
        intent.putExtra("EXTRA_POI", Parcels.wrap(poi));
        intent.putExtra("EXTRA_UPDATEADVANCEDDATA", true);
        intent.putExtra("EXTRA_HINT", hint);
        activity.startActivityForResult(intent, 214);
    }

    /**
     * Started from the Fragment, so the result returns to it. The project and event ids are stored
     * as given, even when null.
     */
    public static void startForEvent(Fragment f, ProfilePoi poi, String projectId, String eventId) {
        Intent intent = new Intent(f.getContext(), SelectPoiActivity.class);
        if (poi != null) {
            intent.putExtra("EXTRA_POI", Parcels.wrap(poi));
        }
        intent.putExtra("EXTRA_UPDATEADVANCEDDATA", true);
        intent.putExtra("EXTRA_PROJECT_ID", projectId);
        intent.putExtra("EXTRA_EVENT_ID", eventId);

        f.startActivityForResult(intent, 214);
    }

    public static void startPicker(LifecycleOwner component, ProfilePoi poi, PreferenceStore ps, int requestCode, boolean advanced, PoiPickMode pickMode) {
        Intent intent = null;
        // Only a Fragment or an Activity can launch. Any other LifecycleOwner leaves intent null,
        // and the method returns without starting anything.
        if (component instanceof Fragment) {
            intent = new Intent(((Fragment) component).getActivity(), SelectPoiActivity.class);
        } else if (component instanceof Activity) {
            intent = new Intent((Activity) component, SelectPoiActivity.class);
        }

        if (intent == null) {
            return;
        }

        if (poi != null) {
            intent.putExtra("EXTRA_POI", Parcels.wrap(poi));
        }

        intent.putExtra("EXTRA_UPDATEADVANCEDDATA", advanced);
        intent.putExtra("EXTRA_MODE", pickMode);
        // Without a PreferenceStore, no project id is added.
        if (ps != null) {
            intent.putExtra("EXTRA_PROJECT_ID", ProjectManager.getAppProject(ps));
        }

        // The same type test as above picks who receives the result under the caller's
        // requestCode.
        if (component instanceof Fragment) {
            ((Fragment) component).startActivityForResult(intent, requestCode);
        } else {
            ((Activity) component).startActivityForResult(intent, requestCode);
        }
    }

    public static void startGymPicker(LifecycleOwner component, boolean addNoGym) {
        Intent intent = null;
        if (component instanceof Fragment) {
            intent = new Intent(((Fragment) component).getActivity(), SelectPoiActivity.class);
        } else if (component instanceof Activity) {
            intent = new Intent((Activity) component, SelectPoiActivity.class);
        }

        if (intent == null) {
            return;
        }

        // The project id is one of two fixed values chosen by the build flag. The screen then
        // opens in pick mode without advanced data.
        if (BoolConstants.USE_ALTERNATE_PROJECT) {
            intent.putExtra("EXTRA_PROJECT_ID", "prj::10e243b5-b84b-471a-9e78-745184c30de4");
        } else {
            intent.putExtra("EXTRA_PROJECT_ID", "prj::a1566598-1ae3-4d4e-b977-fba1451fc36c");
        }

        intent.putExtra("EXTRA_UPDATEADVANCEDDATA", false);
        intent.putExtra("EXTRA_ADD_NO_GYM", addNoGym);
        intent.putExtra("EXTRA_MODE", PoiPickMode.pick);

        if (component instanceof Fragment) {
            ((Fragment) component).startActivityForResult(intent, 214);
        } else {
            ((Activity) component).startActivityForResult(intent, 214);
        }
    }

    public static void startWithHint(ActivityResultCaller component, int hint, ResultHandler resultHandler) {
        // A null intent from createIntent ends the call without launching.
        Intent intent = ActivityLauncher.createIntent(component, SelectPoiActivity.class);
        if (intent == null) {
            return;
        }

        intent.putExtra("EXTRA_UPDATEADVANCEDDATA", true);
        intent.putExtra("EXTRA_HINT", hint);

        // The result goes to resultHandler instead of an onActivityResult override, under request
        // code 214 as in most of the other launchers.
        ActivityLauncher.startForResult(component, intent, 214, resultHandler);
    }
}
