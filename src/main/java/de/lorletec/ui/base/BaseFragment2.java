package de.lorletec.ui.base;

import analytics.AnalyticsHelper;
import analytics.ScreenNames;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.util.ViewBindingFactory;

/**
 * Extended Basefragment with binding support
 *
 * The child classes have to
 * - override {@link #createBinding(LayoutInflater, ViewGroup)}, call the super and call the obtained
 * object a {@link #binding}
 * - override {@link #onViewReady()}
 */
public class BaseFragment2<B extends ViewBinding> extends Fragment implements AnalyticsHelper.ScreenSource {

    protected B binding;

    /**
     * Checked when the action runs, not when it was queued. A detached fragment or a finishing
     * activity drops it silently.
     */
    private void runIfActive(Runnable action) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        action.run();
    }

    @Override
    public boolean isScreenNameFromExtras() {
        return ScreenNames.defaultIsScreenNameFromExtras(this);
    }

    @Override
    public boolean shouldTrackScreen() {
        return ScreenNames.defaultShouldTrackScreen(this);
    }

    @Override
    public String getScreenName() {
        return ScreenNames.defaultScreenClass(this);
    }

    /**
     * Create the binding with help of generics and in a configurable way
     *
     * @param inflater  inflater
     * @param container container
     */
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ViewBindingFactory.create(getClass(), inflater, container);
    }

    /** Tints the views with the session's theme; themed fragments override it and call it once their view exists. */
    protected void applyTheme() {
    }

    @Deprecated
    protected int getLayoutResId() {
        return -1;
    }

    /**
     * Called if no binding was used.
     *
     * Use this one instead of
     * {@link #onCreateView(LayoutInflater, ViewGroup, Bundle)}
     *
     * @param inflater  inflater
     * @param container container
     * @return view
     */
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // Returning null lets onCreateView fall back to the superclass view.
        return null;
    }

    /**
     * The activity is checked twice: before posting, and again inside the posted runnable through
     * runIfActive. It can start finishing in between.
     */
    protected void runOnUiThreadSafe(Runnable runnable) {
        final Activity activity = getActivity();
        if (activity == null || activity.isFinishing()) {
            return;
        }

        activity.runOnUiThread(() -> runIfActive(runnable));
    }

    @Deprecated
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Precedence is layout id, then binding, then createContentView, then the superclass
        // default.
        if (getLayoutResId() != -1) {
            return inflater.inflate(getLayoutResId(), container, false);
        }

        createBinding(inflater, container);
        // instanceof is false for null, so a subclass that creates no binding falls through to
        // createContentView.
        if (binding instanceof ViewBinding) {
            return binding.getRoot();
        }

        View contentView = createContentView(inflater, container);
        return contentView == null
                ? super.onCreateView(inflater, container, savedInstanceState)
                : contentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreen(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // onViewReady runs after onCreateView returned, so binding or the content view already
        // exists.
        onViewReady();
    }

    /**
     * Called on {@link #onViewCreated(View, Bundle)}
     */
    protected void onViewReady() {

    }

    @Override
    public String getScreenClass() {
        return ScreenNames.defaultScreenClass(this);
    }
}
