/*
 * Shows a title in the toolbar and a block of text below it that is rendered as HTML or as plain
 * text. launch packs the title, text and HTML flag into the intent; the title is also stored under
 * "analytics_screen", which is used as the screen name because isScreenNameFromExtras returns
 * true. onCreate reads these extras back, sets up the toolbar and picks how the text is rendered.
 */
package de.lorletec.ui.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;

import app.core.ui.ThemeManager;
import app.util.EmptyUtils;

import de.lorletec.databinding.ActivitySimpleTextBinding;

/**
 * Simple activity to show a title on a toolbar and a simple text
 */
public class SimpleTextActivity extends BaseActivity<ActivitySimpleTextBinding> {

    /**
     * isHtml asks for HTML rendering; with false, onCreate still renders text that starts with
     * "<h" or contains "<br>" or "</p>" as HTML.
     */
    public static void launch(Context context, String title, String content, boolean isHtml) {
        final Intent intent;
        boolean isActivity = context instanceof Activity;
        if (isActivity) {
            intent = new Intent(context, SimpleTextActivity.class);
        } else {
            intent = new Intent(context, SimpleTextActivity.class);
        }
        intent.putExtra("EXTRA_TITLE", title);
        // to view as screenname
        intent.putExtra("analytics_screen", title);
        intent.putExtra("EXTRA_TEXT", content);
        intent.putExtra("EXTRA_HTML", isHtml);

        // Request code 230 is what a calling activity sees in onActivityResult when this screen
        // closes.
        if (isActivity) {
            ((Activity) context).startActivityForResult(intent, 230);
        }
    }

    /**
     * Injected through SimpleTextActivityInjector and used without a null check in
     * onPostViewCreated.
     */
    ThemeManager analytics;

    @Override
    public boolean isScreenNameFromExtras() {
        return true;
    }

    @Override
    protected void onPostViewCreated() {
        if (analytics.isThemeEnabled()) {
            analytics.tintToolbarAndParent(this, binding.toolbar);
        }
    }

    @Override
    protected ActivitySimpleTextBinding createBinding(LayoutInflater inflater) {
        return ActivitySimpleTextBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        String title = intent.getStringExtra("EXTRA_TITLE");
        String text = intent.getStringExtra("EXTRA_TEXT");
        // A missing flag counts as HTML, so only an explicit false allows plain text.
        boolean isHtml = intent.getBooleanExtra("EXTRA_HTML", true);

        setSupportActionBar(binding.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title);
        }

        // A null or empty text leaves the text view as it is.
        if (!EmptyUtils.isEmptyString(text)) {
            if (isHtml) {
                binding.textView.setText(Html.fromHtml(text));
            // if text is like a html, set the html
            } else if (text.startsWith("<h") || text.contains("<br>") || text.contains("</p>")) {
                // This check runs only when isHtml is false.
                // "<h1>Hi</h1>" renders as HTML even with isHtml false, while "a < b" stays plain.
                binding.textView.setText(Html.fromHtml(text));
            } else {
                // Plain text is shown as given, so characters like "<" appear literally.
                binding.textView.setText(text);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up closes the screen, and the base class still gets the item afterwards.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
