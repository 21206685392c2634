/*
 * Fragment whose only own behaviour is inflating its register-select binding. Its protected gson,
 * authRepository and configProvider fields are filled by RegisterSelectFragmentInjector and are
 * open to subclasses.
 */
package de.lorletec.ui.auth.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.contract.AppConfig;

import de.lorletec.databinding.FragmentRegisterSelectBinding;
import de.lorletec.ui.base.SessionEventFragmentBase;

import app.prefs.PreferenceStore;

import com.google.gson.Gson;

public class RegisterSelectFragment extends SessionEventFragmentBase<FragmentRegisterSelectBinding> {

    protected Gson gson;

    protected PreferenceStore authRepository;

    protected AppConfig configProvider;

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentRegisterSelectBinding.inflate(inflater, container, false);
    }
}
