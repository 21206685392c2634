package de.lorletec.ui.dialog;

import androidx.fragment.app.DialogFragment;

import de.lorletec.R;

import androidx.viewbinding.ViewBinding;

/**
 * Basic dialog inits + DI support. Uses the common themed dialog style.
 */
public abstract class ThemedDialogFragment<B extends ViewBinding> extends InjectedDialogFragment<B> {

    @Override
    public boolean isThemed() {
        return true;
    }

    @Override
    protected void applyTheme() {
        // Keeps the base's first argument but swaps in the common themed dialog style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CommonThemedDialog);
    }
}
