/*
 * Hosts a ProfilePhotosFragment inside a themed toolbar screen. The profile arrives either as a
 * parcelled Profile under INTENT_PROFILE or as separate id, name and avatar strings, and start()
 * uses the string form with request code 228 for a result. Loading state is routed to the shared
 * LoadingIndicator instead of the layout's progress bar.
 */
package de.lorletec.ui.image;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.widget.ProgressBar;

import app.core.ui.ThemeManager;

import app.livestreams.ToolbarController;

import photos.ProfilePhotosFragment;

import de.lorletec.R;
import de.lorletec.core.model.user.Profile;
import de.lorletec.databinding.ActivityPhotosBinding;
import de.lorletec.ui.base.BaseProgressActivity;
import de.lorletec.ui.base.LoadingIndicator;
import de.lorletec.ui.base.LoadingHost;

public class PhotosActivity extends BaseProgressActivity<ActivityPhotosBinding> implements LoadingHost {
    /**
     * Passed to ToolbarController when the toolbar is attached in onCreate.
     */
    ThemeManager adHelper;

    /**
     * Launches for a result under request code 228 with the three string extras, which makes
     * onCreate take the id branch.
     */
    public static void start(Activity activity, String id, String tag, String picUrl) {
        Intent photosIntent = new Intent(activity, PhotosActivity.class);
        photosIntent.putExtra("INTENT_PROFILE_ID", id);
        photosIntent.putExtra("INTENT_PROFILE_NAME", tag);
        photosIntent.putExtra("INTENT_PROFILE_AVATAR", picUrl);
        activity.startActivityForResult(photosIntent, 228);
    }

    @Override
    public String getScreenName() {
        return "Profile Photos";
    }

    @Override
    public ProgressBar getProgressBar() {
        return binding.progressBar;
    }

    /**
     * Overrides the base behaviour, so progress is shown through LoadingIndicator instead of the
     * layout's progress bar.
     */
    @Override
    public void setProgressVisible(boolean loading) {
        LoadingIndicator.setLoading(this, loading);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the flag is already in place when the base class's onCreate
        // runs.
        isEventBusDisabled = true;
        super.onCreate(savedInstanceState);

        ToolbarController.attachToolbar(this, adHelper, R.string.Hint_Fotos);

        Bundle extras = getIntent().getExtras();
        // Without extras only the toolbar is set up, and no fragment is added.
        if (extras == null) {
            return;
        }

        if (extras.containsKey("INTENT_PROFILE")) {
            Profile p = extras.getParcelable("INTENT_PROFILE");
            // After recreation the fragment manager restores the existing fragment, so adding it
            // again only when there is no saved state avoids a second copy.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(binding.frameLayout.getId(), ProfilePhotosFragment.newInstanceForProfile(p))
                        .commit();
            }
        } else {
            String profileId = extras.getString("INTENT_PROFILE_ID");
            String profileName = extras.getString("INTENT_PROFILE_NAME");
            String profileAvatar = extras.getString("INTENT_PROFILE_AVATAR");
            // Any of the three strings may be null if the launcher left it out; they are passed
            // through unchanged.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(binding.frameLayout.getId(), ProfilePhotosFragment.newInstanceForIds(profileId, profileName, profileAvatar))
                        .commit();
            }
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected ActivityPhotosBinding createBinding(final LayoutInflater layoutInflater) {
        return ActivityPhotosBinding.inflate(layoutInflater);
    }
}
