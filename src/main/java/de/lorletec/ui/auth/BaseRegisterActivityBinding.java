package de.lorletec.ui.auth;

import android.view.View;

import androidx.annotation.NonNull;

import s0.a_2;

public class BaseRegisterActivityBinding implements a_2 {

    @NonNull
    @Override
    public View a() {
        // Each call returns a new detached View, not a cached root.
        return new View(null);
    }
}
