/*
 * Hosts the notifications fragment in a drawer-less screen with a clear action in the menu.
 * Pressing back or tapping the up button reports the fragment's unread count to the caller as the
 * activity result. The count is also written to preferences, but only when it is known.
 */
package de.lorletec.ui.notifications;

import app.util.ViewUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import de.lorletec.R;
import de.lorletec.ui.base.SingleFragmentActivityNew;

/**
 * Activity holding a {@link NotificationsFragment}
 */
public class NotificationsActivity extends SingleFragmentActivityNew {

    /**
     * Set in createFragment so the menu and finishWithResult can reach the fragment; stays null
     * until the base class asks for a fragment.
     */
    private NotificationsFragment fragment;

    /**
     * Starts the activity
     * @param activity not null activity calling the activity
     */
    public static void start(Activity activity) {
        // The caller receives EXTRA_COUNT in its onActivityResult for this request code.
        activity.startActivityForResult(new Intent(activity, NotificationsActivity.class),
                235);
    }

    @Override
    public boolean isDrawerEnabled() {
        return false;
    }

    @Override
    public Fragment createFragment(Bundle bundle) {
        this.fragment = new NotificationsFragment();
        this.fragment.setArguments(bundle);
        return this.fragment;
    }

    @Override
    protected ViewGroup getFragmentContainer() {
        return super.getFragmentContainer();
    }

    @Override
    public void onBackPressed() {
        // The result has to be set before super finishes the activity, or the caller would not
        // receive it.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.notifications);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.clear, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The null check covers a menu tap that arrives before createFragment has run.
        if (item.getItemId() == R.id.action_clear && fragment != null) {
            fragment.showClearNotificationsDialog();
            return true;
        }

        if (item.getItemId() == android.R.id.home) {
            // This does not consume the event, so super still handles the up navigation after the
            // result is set.
            finishWithResult();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        ViewUtils.tintMenu(menu, R.color.black_16, this);
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Stores the unread count, if known, and sets it as the activity result
     */
    private void finishWithResult() {
        // Without a fragment, no result is set at all.
        if (fragment == null) return;
        int count = fragment.getUnreadCount();
        // A -1 count (more pages left) skips the stored preference but is still sent. For example,
        // with pages still unloaded, EXTRA_COUNT is -1 and the preference keeps its old value.
        if (count >= 0) {
            prefs.setNotificationsCount(count);
        }
        Intent data = new Intent();
        data.putExtra("EXTRA_COUNT", count);
        setResult(Activity.RESULT_OK, data);
    }
}
