package de.lorletec.ui.profile.edit;

import androidx.fragment.app.Fragment;

/**
 * Only e() has its own behaviour: it tells the owning activity the back stack changed. Methods a
 * to d pass straight to static methods of I_2, with this listener.
 */
public final class FragmentLifecycleCallbacks implements androidx.fragment.app.H_2.o_2 {
    public final EditProfileBaseActivity owner;

    public FragmentLifecycleCallbacks(EditProfileBaseActivity owner) {
        this.owner = owner;
    }

    @Override
    public void a(androidx.activity.b_2 backPressedCallback) {
        androidx.fragment.app.I_2.c(this, backPressedCallback);
    }

    @Override
    public void b(Fragment f, boolean isAttached) {
        androidx.fragment.app.I_2.b(this, f, isAttached);
    }

    @Override
    public void c(Fragment f, boolean isCreated) {
        androidx.fragment.app.I_2.d(this, f, isCreated);
    }

    @Override
    public void d() {
        androidx.fragment.app.I_2.a(this);
    }

    @Override
    public final void e() {
        EditProfileBaseActivity.notifyBackStackChanged(owner);
    }
}
