/*
 * Base for binding-backed dialog fragments that fixes the order of setup hooks: onCreate reads the
 * arguments and then sets the style, onViewCreated calls bindSettings, and onStart sizes the
 * window. Subclasses override the empty readArguments and bindSettings hooks, and may replace
 * applyTheme or configureWindow.
 */
package de.lorletec.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import de.lorletec.R;
import de.lorletec.ui.base.BaseBindingDialogFragment;

import androidx.viewbinding.ViewBinding;

/**
 * Basic dialog inits.
 */
public abstract class BaseDialogFragment<B extends ViewBinding> extends BaseBindingDialogFragment<B> {

    public static void dismissByTag(FragmentManager fragmentManager, String tag) {
        // The cast assumes that any fragment under this tag is a DialogFragment; when no fragment
        // matches, nothing happens.
        final DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            fragment.dismiss();
        }
    }

    @Override
    public boolean isThemed() {
        return false;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readArguments(getArguments());
        // setStyle only takes effect before the dialog is created, which is why it runs here in
        // onCreate.
        applyTheme();
    }

    @Override
    public void onStart() {
        super.onStart();
        configureWindow();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views exist now, so the theme colors can be applied to them.
        bindSettings();
    }

    protected void readArguments(Bundle args) {
    }

    /**
     * Applies the theme settings (tints, colors) to the views; called once the view is created.
     */
    protected void bindSettings() {
    }

    protected void applyTheme() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.AppTheme_AlertDialogStyle);
    }

    protected void configureWindow() {
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setCanceledOnTouchOutside(true);

        final Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with the height fitted to the
        // content.
        window.setLayout(-1, -2);
    }
}
