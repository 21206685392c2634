/*
 * Binds the fragment_edit_profile_privacy_info layout, a FrameLayout root holding one web view,
 * and exposes that web view as a field. Both inflate overloads inflate the layout detached and
 * then delegate to bind, which does the lookup.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class FragmentEditProfilePrivacyInfoBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final WebView webView;

    private FragmentEditProfilePrivacyInfoBinding(@NonNull FrameLayout rootView,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditProfilePrivacyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditProfilePrivacyInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_edit_profile_privacy_info, parent, false);
        // attachToParent needs a non-null parent, because the view is added here and not by the
        // inflater.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditProfilePrivacyInfoBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The field is named webView but is found under the id privacyInfoWebView. This lookup
            // has to stay in step with the layout's id.
            id = R.id.privacyInfoWebView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout, which is
            // separate from the missing-view exception below.
            return new FragmentEditProfilePrivacyInfoBinding((FrameLayout) rootView, webView);
        }
        // getResourceName expands the numeric id into its full resource name, so the message names
        // the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
