/*
 * Hosts a single livestreams list fragment and offers two ways to open it. startLivestreams builds
 * the intent from the fragment's context when a fragment is given, otherwise from the activity. It
 * adds the optional list and title, always adds the target tab, and starts for a result only in
 * the fragment case. startForCourse opens the screen with just a course id. createFragment applies
 * the title from the bundle and hands that same bundle to the fragment as its arguments.
 */
package de.lorletec.ui.livestreams;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import de.lorletec.core.model.courses.Livestream;
import de.lorletec.ui.base.SingleFragmentActivityNew;

import java.util.List;

import app.livestreams.LivestreamsFragment;
import org.parceler.Parcels;

public class LivestreamsListActivity extends SingleFragmentActivityNew {
    public static void startLivestreams(Activity activity, Fragment fragment, List<Livestream> livestreams, int targetTab, String title) {
        Intent i;
        if (fragment != null) {
            i = new Intent(fragment.getContext(), LivestreamsListActivity.class);
        } else {
            i = new Intent(activity, LivestreamsListActivity.class);
        }
        if (livestreams != null) {
            i.putExtra("EXTRA_LIVESTREAMS", Parcels.wrap(livestreams));
        }
        i.putExtra("EXTRA_TARGET_TAB", targetTab);
        if (title != null) {
            i.putExtra("EXTRA_TITLE", title);
        }

        if (fragment != null) {
            // Request code 249 lets the calling fragment tell this result apart from its other
            // results.
            fragment.startActivityForResult(i, 249);
        } else {
            activity.startActivity(i);
        }
    }

    /**
     * Opens the list for the course with the given id
     */
    public static void startForCourse(Activity activity, String courseId) {
        Intent i = new Intent(activity, LivestreamsListActivity.class);
        i.putExtra("EXTRA_COURSE_ID", courseId);
        activity.startActivity(i);
    }

    @Override
    public Fragment createFragment(Bundle args) {
        applyTitle(args);
        Fragment fragment = new LivestreamsFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
