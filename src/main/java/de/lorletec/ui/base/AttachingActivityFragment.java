/*
 * Fragment base class whose fields are injected through AdapterBinder when the fragment attaches.
 */
package de.lorletec.ui.base;

import android.content.Context;

import app.injection.AdapterBinder;

import androidx.viewbinding.ViewBinding;

/**
 * Base class with DI support, injected when attached.
 */
public class AttachingActivityFragment<B extends ViewBinding> extends de.lorletec.ui.dialog.BaseDialogFragment<B> {

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, so the base class's attach code already sees the
        // injected fields.
        AdapterBinder.inject(this);
        super.onAttach(context);
    }
}
