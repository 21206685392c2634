package de.lorletec.ui.base;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

/**
 * Holds BaseActivity's view binding as a plain field: Java screens assign and read it directly,
 * and a Kotlin screen may declare its own typed binding property over it.
 */
public abstract class BindingHolder<B extends ViewBinding> extends AppCompatActivity {

    protected B binding;
}
