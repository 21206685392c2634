/*
 * Opens links in a custom tab from an activity or fragment and reads the result when it comes
 * back. launchLink parses JSON into ShareLinks, keeps its back link, appends a mobileBrowser
 * parameter with the application id and posts the launch to the UI thread. The caller then passes
 * the activity result to isCustomTabResult or extractResult, both keyed on request code 248.
 */
package app.browser;

import app.model4.ShareLinks;
import app.util.BuildConfigLookup;
import app.util.EmptyUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;

import de.tornevia.CustomTabMainActivity;

public class BrowserLauncher {
    private Activity activity;
    private Fragment fragment;
    /**
     * Set by launchLink and returned by extractResult when the result is not RESULT_OK; null until
     * a link is launched.
     */
    private String backLink;

    public BrowserLauncher(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    private void openCustomTab(ShareLinks links) {
        if (activity.isFinishing()) {
            return;
        }
        // Uses the fragment when one was supplied, otherwise the activity.
        if (fragment != null) {
            CustomTabMainActivity.launchFromFragment(fragment, links.link);
        } else {
            CustomTabMainActivity.launchFromActivity(activity, links.link);
        }
    }

    public boolean isCustomTabResult(int requestCode, int resultCode, Intent data) {
        // True only for request code 248 with RESULT_OK and an intent carrying the URL extra.
        return requestCode == 248 && resultCode == Activity.RESULT_OK && data != null && data.hasExtra(CustomTabMainActivity.EXTRA_URL);
    }

    public void openUrl(String link) {
        if (fragment != null) {
            CustomTabMainActivity.launchFromFragment(fragment, link);
        } else {
            CustomTabMainActivity.launchFromActivity(activity, link);
        }
    }

    public void launchLink(String linkJson, Gson gson) {
        try {
            ShareLinks links = gson.fromJson(linkJson, ShareLinks.class);
            // A parse failure, a null result or an empty link all fall through to the "Incorrect
            // link" toast.
            if (links != null && !EmptyUtils.isEmptyString(links.link)) {
                backLink = links.backLink;
                String suffix = "&mobileBrowser=" + BuildConfigLookup.getLibraryString("APPLICATION_ID");
                links.link = links.link + suffix;
                // The launch runs later on the UI thread, so this method returns first and may be
                // called from any thread.
                activity.runOnUiThread(() -> openCustomTab(links));
                return;
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
        Toast.makeText(activity, "Incorrect link", Toast.LENGTH_LONG).show();
    }

    public String extractResult(int requestCode, int resultCode, Intent data, String schemeKey) {
        String result = null;
        if (requestCode == 248) {
            if (resultCode == Activity.RESULT_OK) {
                String uri = data.getStringExtra(CustomTabMainActivity.EXTRA_URL);
                // Only URIs starting with the lftsqt scheme plus the application id are read; any
                // other URI gives null.
                if (uri != null && uri.startsWith("lftsqt://" + BuildConfigLookup.getLibraryString("APPLICATION_ID"))) {
                    if (!EmptyUtils.isEmptyString(schemeKey)) {
                        if (uri.contains(schemeKey)) {
                            Uri uri2 = Uri.parse(uri);
                            String query = uri2.getQuery();
                            if (query != null) {
                                // Only the first query parameter is read. With schemeKey "code"
                                // and query "code=abc&x=1", the search for '&' starts at 5, finds
                                // it at 8, and the result is "abc".
                                if (query.startsWith(schemeKey + "=") && query.length() > schemeKey.length() + 1) {
                                    int end = query.indexOf('&', schemeKey.length() + 1);
                                    if (end < 0) {
                                        end = query.length();
                                    }
                                    // Skips an empty value: "code=&x=1" finds '&' at 5, so the
                                    // result stays null.
                                    if (end > schemeKey.length() + 1) {
                                        result = query.substring(schemeKey.length() + 1, end);
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // A cancelled tab gives the back link stored by launchLink, which may be null.
                result = backLink;
            }

        }
        return result;
    }

    public void release() {
        // Drops the screen references; nothing should be launched after this.
        activity = null;
        fragment = null;

    }

}
