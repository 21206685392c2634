package de.lorletec.ui.profile;

import androidx.fragment.app.FragmentManager;

// Back stack listener that forwards back stack changes to the profile screen.
public final class ProfileFragmentCallbacks implements FragmentManager.OnBackStackChangedListener {

    public final ProfileActivity activity;
    public ProfileFragmentCallbacks(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * This is the only callback that acts on the profile screen.
     */
    @Override
    public final void onBackStackChanged() {
        activity.resetToMainMode();
    }
}
