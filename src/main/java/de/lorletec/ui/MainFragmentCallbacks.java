package de.lorletec.ui;

import androidx.activity.b_2;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.H_2;
import androidx.fragment.app.I_2;

/**
 * Back-stack listener; e() hands the back action to MainActivity, the other methods forward to
 * static methods of I_2 with this instance.
 */
public final class MainFragmentCallbacks implements H_2.o_2 {
    public final MainActivity activity;

    public MainFragmentCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(@NonNull b_2 backEvent) {
        I_2.c(this, backEvent);
    }

    @Override
    public void b(@NonNull Fragment fragment, boolean pop) {
        I_2.b(this, fragment, pop);
    }

    @Override
    public void c(@NonNull Fragment fragment, boolean pop) {
        I_2.d(this, fragment, pop);
    }

    @Override
    public void d() {
        I_2.a(this);
    }

    @Override
    public final void e() {
        // Passes the owning activity, not this listener.
        MainActivity.dispatchBack(this.activity);
    }
}
