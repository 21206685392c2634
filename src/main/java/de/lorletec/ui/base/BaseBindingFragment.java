package de.lorletec.ui.base;

import analytics.AnalyticsHelper;
import analytics.ScreenNames;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.util.ViewBindingFactory;

import androidx.fragment.app.Fragment;

/**
 * Base Fragment with binding support
 * <p>
 * The child classes have to
 * - override {@link #createBinding(LayoutInflater, ViewGroup)}, call the super and call the obtained
 * object a {@link #binding}
 * - override {@link #onViewReady()}
 */
@SuppressWarnings("deprecation")
public class BaseBindingFragment<B extends ViewBinding> extends Fragment implements AnalyticsHelper.ScreenSource {

    /**
     * Set by createBinding in onCreateView. It stays null when getLayoutResId returns anything but
     * -1, because createBinding is skipped then.
     */
    protected B binding;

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

    /**
     * -1 means no layout resource. Any other value makes onCreateView inflate that layout and skip
     * the binding.
     */
    @Deprecated
    protected int getLayoutResId() {
        return -1;
    }

    @Override
    @Deprecated
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id takes precedence over the binding. Subclasses using it must not read
        // binding.
        if (getLayoutResId() != -1) {
            return inflater.inflate(getLayoutResId(), container, false);
        }

        createBinding(inflater, container);
        // instanceof is false for null, so a missing binding falls back to the superclass view.
        return binding instanceof ViewBinding ? binding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreen(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Subclass setup runs here, after onCreateView returned, so binding is already set when
        // one was created.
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
