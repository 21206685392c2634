package de.lorletec.ui.base;

import android.content.Context;

import app.injection.AdapterBinder;

import androidx.viewbinding.ViewBinding;

/**
 * Base class with DI support.
 * <p>
 * Target classes of injectables should extend from this.
 */
public class AttachingFragment<B extends ViewBinding> extends BaseFragment2<B> {

    @Override
    public void onAttach(Context context) {
        // Injection precedes super.onAttach, so injected fields are set for the rest of attach and
        // in onCreate.
        AdapterBinder.inject(this);
        super.onAttach(context);
    }
}
