/*
 * Shows a fixed HTML text from string resources in a WebView, with no menu items.
 */
package de.lorletec.ui.profile.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.lorletec.R;
import de.lorletec.databinding.FragmentEditProfilePrivacyInfoBinding;
import de.lorletec.ui.base.BaseFragment2;

/**
 * Displays the information about personal data.
 */
public class PrivacyInfoFragment extends BaseFragment2<FragmentEditProfilePrivacyInfoBinding> {
    @Override
    public String getScreenName() {
        return "Information about personal data";
    }

    @Override
    protected void createBinding(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentEditProfilePrivacyInfoBinding.inflate(inflater, container, false);
    }

    private String getInfoText() {
        return getString(R.string.termsconditions_privacy_lns_html);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }


    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        super.onPrepareOptionsMenu(menu);

        // Clears every item in the menu, including ones added by the host or other fragments, so
        // this screen shows an empty options menu.
        menu.clear();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // JavaScript stays off, so the resource text renders as static markup only.
        binding.webView.getSettings().setJavaScriptEnabled(false);
        // A null base URL and a null history URL load the string as a document of its own; the
        // charset is declared in both the MIME type and the encoding argument.
        binding.webView.loadDataWithBaseURL(null, getInfoText(), "text/html; charset=utf-8", "utf-8", null);
    }
}
