package de.lorletec.ui.base;

import analytics.AnalyticsHelper;
import analytics.ScreenNames;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBinding;

import app.util.ViewBindingFactory;

/**
 * Dialog fragment with binding support, like {@link BaseBindingFragment}: the child classes
 * override {@link #createBinding(LayoutInflater, ViewGroup)} and store the result in
 * {@link #binding}.
 */
public abstract class BaseBindingDialogFragment<B extends ViewBinding> extends DialogFragment implements AnalyticsHelper.ScreenSource {

    protected B binding;

    /**
     * Whether the dialog uses the common themed style.
     */
    public abstract boolean isThemed();

    /**
     * Whether the dialog takes the whole screen.
     */
    public boolean isFullscreen() {
        return false;
    }

    /**
     * Set by dialogs that give themselves their own style in onCreate.
     */
    protected boolean customStyle;

    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = ViewBindingFactory.create(getClass(), inflater, container);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        createBinding(inflater, container);
        return binding != null ? binding.getRoot() : super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.trackScreen(this);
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

    @Override
    public String getScreenClass() {
        return ScreenNames.defaultScreenClass(this);
    }
}
