package de.lorletec.ui;

import androidx.fragment.app.FragmentManager;

/**
 * Back-stack listener; each change of the back stack is handed to MainActivity.
 */
public final class MainFragmentCallbacks implements FragmentManager.OnBackStackChangedListener {
    public final MainActivity activity;

    public MainFragmentCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBackStackChanged() {
        // Passes the owning activity, not this listener.
        MainActivity.dispatchBack(this.activity);
    }
}
