/*
 * Holds direct references to the close icon, progress bar and web view of the
 * fragment_dialog_webview layout, whose root must be a LinearLayout. Both inflate overloads
 * inflate the layout and then hand the root to bind. Callers can also pass an already inflated
 * root to bind directly. bind looks up each child once and stops at the first missing one,
 * reporting it by resource name.
 */
package de.lorletec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.lorletec.R;

public final class FragmentDialogWebviewBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final ProgressBar progress;

    @NonNull
    public final WebView webView;

    private FragmentDialogWebviewBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView close, @NonNull ProgressBar progress,
            @NonNull WebView webView) {
        this.rootView = rootView;
        this.close = close;
        this.progress = progress;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root stays detached and gets no parent layout params.
     */
    @NonNull
    public static FragmentDialogWebviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDialogWebviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, and attaching happens only through addView below. So
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_dialog_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogWebviewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it still names the child that was not
        // found. The lookups run in the order close, progress, webView, and only the first missing
        // one is reported.
        missingId: {
            id = R.id.close;
            AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.progress;
            ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
            if (progress == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root passed to bind is not a LinearLayout.
            return new FragmentDialogWebviewBinding((LinearLayout) rootView, close, progress,
                    webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
