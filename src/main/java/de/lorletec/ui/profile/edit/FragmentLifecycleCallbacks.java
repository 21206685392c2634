/*
 * Forwards each back stack change of a FragmentManager to the static
 * EditProfileBaseActivity.notifyBackStackChanged, passing the activity this listener was built
 * with.
 */
package de.lorletec.ui.profile.edit;

import androidx.fragment.app.FragmentManager;

/**
 * Tells the owning activity that the back stack changed.
 */
public final class FragmentLifecycleCallbacks implements FragmentManager.OnBackStackChangedListener {
    public final EditProfileBaseActivity owner;

    public FragmentLifecycleCallbacks(EditProfileBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackStackChanged() {
        EditProfileBaseActivity.notifyBackStackChanged(owner);
    }
}
