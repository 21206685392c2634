package de.lorletec.ui.profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.H_2;
import androidx.fragment.app.I_2;

// Back stack listener that forwards back stack changes to the profile screen.
public final class ProfileFragmentCallbacks implements H_2.o_2 {

    public final ProfileActivity activity;
    public ProfileFragmentCallbacks(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Methods a through d only pass their arguments on to static I_2 methods.
     */
    @Override
    public void a(androidx.activity.b_2 backEvent) {
        I_2.c(this, backEvent);
    }

    @Override
    public void b(Fragment fragment, boolean pop) {
        I_2.b(this, fragment, pop);
    }

    @Override
    public void c(Fragment fragment, boolean pop) {
        I_2.d(this, fragment, pop);
    }

    @Override
    public void d() {
        I_2.a(this);
    }

    /**
     * This is the only callback that acts on the profile screen.
     */
    @Override
    public final void e() {
        ProfileActivity.handleBack(activity);
    }
}
