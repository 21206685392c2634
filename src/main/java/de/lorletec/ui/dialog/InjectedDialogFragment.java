/*
 * Adds dependency injection to the base dialog: once the superclass has handled attach,
 * AdapterBinder.inject is called on this fragment, before onCreate runs.
 */
package de.lorletec.ui.dialog;

import android.content.Context;

import app.injection.AdapterBinder;

import androidx.viewbinding.ViewBinding;

/**
 * Basic dialog inits + DI support.
 */
public abstract class InjectedDialogFragment<B extends ViewBinding> extends BaseDialogFragment<B> {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AdapterBinder.inject(this);
    }
}
