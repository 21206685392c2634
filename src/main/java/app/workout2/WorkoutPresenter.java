package app.workout2;

import android.view.View;

/**
 * View controller hosted by {@link WorkoutFragment}.
 */
public interface WorkoutPresenter {

    /**
     * Root view that WorkoutFragment returns from onCreateView.
     */
    View getView();

    /**
     * Called from onResume and after a permission grant.
     */
    void start();
    void pause();
    void onDestroy();
}
