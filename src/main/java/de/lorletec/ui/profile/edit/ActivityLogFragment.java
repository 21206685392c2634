/*
 * Shows the user's own activity timeline inside an empty, full-size FrameLayout and hides every
 * options menu item. onCreateView builds that FrameLayout and keeps it in the container field.
 * onViewCreated runs after it and relies on that field. It creates a ProfileTimelineFragment in
 * my-feed mode for the own profile, suspends it, and has it build its views into the stored
 * container.
 */
package de.lorletec.ui.profile.edit;

import app.gyms.schedule.ProfileTimelineFragment;
import app.gyms.schedule.TabMode;

import app.stream.StreamController;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import de.lorletec.ui.base.ScreenTrackingFragment;

public class ActivityLogFragment extends ScreenTrackingFragment implements StreamController.StreamHost {

    private ViewGroup container;

    @Override
    public String getScreenName() {
        return "Activity Log";
    }

    @Override
    public ViewGroup getRootContainer() {
        return null;
    }

    public View getHeaderView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this call onPrepareOptionsMenu is not invoked, so menu items contributed
        // elsewhere would stay visible.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout fl = new FrameLayout(container.getContext());
        fl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Kept so onViewCreated can hand this same layout to the timeline as its parent.
        this.container = fl;

        return fl;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // Clearing after the super call drops every item already added, leaving this screen with
        // an empty menu.
        menu.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ProfileTimelineFragment f = new ProfileTimelineFragment();
        f.mode = TabMode.MODE_MY_FEED;
        f.ownProfile = true;
        f.suspend();
        f.onCreateView(getContext(), container, null);
    }
}
