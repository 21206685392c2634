/*
 * A ViewBinding stub whose getRoot builds a new View with a null Context on each call.
 */
package de.lorletec.ui.auth;

import android.view.View;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public class BaseRegisterActivityBinding implements ViewBinding {

    @NonNull
    @Override
    public View getRoot() {
        return new View(null);
    }
}
