package de.lorletec.ui.auth.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.contract.AppConfig;

import de.lorletec.databinding.FragmentRegisterSelectBinding;
import de.lorletec.ui.base.SessionEventFragmentBase;

import prefs.PreferenceStore;

/**
 * Only inflates its binding. gson, authRepository and configProvider are filled in by
 * RegisterSelectFragmentInjector.
 */
public class RegisterSelectFragment extends SessionEventFragmentBase<FragmentRegisterSelectBinding> {

    protected com.google.gson.e_2 gson;

    protected PreferenceStore authRepository;

    protected AppConfig configProvider;

    @Override
    protected void inflateBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRegisterSelectBinding.inflate(inflater, container, false);
    }
}
