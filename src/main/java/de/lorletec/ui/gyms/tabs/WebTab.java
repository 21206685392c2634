/*
 * Shows a web page for a fixed URL as a pager page of view type 2, which the adapter maps to
 * include_interval_web.
 */
package de.lorletec.ui.gyms.tabs;

import app.contract.AppConfig;

import app.image.ServiceClient;

import app.util.ViewUtils;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import de.lorletec.R;
import de.lorletec.view.viewpager2.TabViewHolder;

public class WebTab extends TabViewHolder {

    private final String url;
    private final Activity activity;
    private final AppConfig config;

    public WebTab(int title, String url, Activity activity, AppConfig config) {
        super(title);
        this.url = url;
        this.activity = activity;
        this.config = config;
    }

    @Override
    public void setView(View v) {
        super.setView(v);

        WebView webView = view.findViewById(R.id.web_view);
        ProgressBar progressBar = view.findViewById(R.id.progress_bar);

        // The spinner takes the session's accent colour when theming is on, and the app's
        // colorAccentNew resource otherwise.
        if (config.getSession().isThemeEnabled()) {
            ViewUtils.setTint(progressBar.getIndeterminateDrawable(), config.getSession().getAccentColor());
        } else {
            ViewUtils.setTint(progressBar.getIndeterminateDrawable(), androidx.core.content.ContextCompat.getColor(activity, R.color.colorAccentNew));
        }

        // The WebView is set up through ServiceClient with a client whose only job here is hiding
        // the spinner once a page finishes. The URL then loads again on every bind.
        ServiceClient.configureWebView(webView, new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public int getDefaultOffset() {
        return 2;
    }
}
