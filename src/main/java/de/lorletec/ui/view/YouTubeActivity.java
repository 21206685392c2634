/*
 * Plays one video in a WebView through an embedded player iframe, with the id passed in the
 * "video_id" extra by start. onCreate finishes at once when the intent or that extra is missing;
 * otherwise it loads the player and sizes the WebView to a 16:9 area of the screen width. Both the
 * close button and back destroy the WebView before finishing.
 */
package de.lorletec.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;

import app.image.ServiceClient;

import de.lorletec.databinding.ActivityYoutubePlayerBinding;
import de.lorletec.ui.base.BaseActivity;

public class YouTubeActivity extends BaseActivity<ActivityYoutubePlayerBinding> {

    private void closePlayer() {
        // Destroying the WebView stops playback before the activity finishes.
        binding.playerWebView.destroy();
        finish();
    }

    @Override
    protected ActivityYoutubePlayerBinding createBinding(LayoutInflater inflater) {
        binding = ActivityYoutubePlayerBinding.inflate(inflater);
        // The close button is wired here, where the inflated views first exist.
        binding.close.setOnClickListener(this::onCloseClick);

        return binding;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void loadVideo(String videoId) {
        WebSettings webSettings = binding.playerWebView.getSettings();
        // The embedded player needs JavaScript.
        webSettings.setJavaScriptEnabled(true);

        // The id is URI-encoded before it goes into the embed URL, and the iframe is fixed at 640
        // by 360.
        String video = "<iframe width=\"" + String.valueOf(640) + "\" height=\"" + String.valueOf(360)
                + "\" src=\"https://www.youtube.com/embed/" + Uri.encode(videoId) +
                "?rel=0&amp;showinfo=0\" frameborder=\"0\" allowfullscreen></iframe>";

        ServiceClient.loadHtmlContent(binding.playerWebView, video, true, 0);
    }

    private void onCloseClick(View view) {
        closePlayer();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        closePlayer();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null || !extras.containsKey("video_id")) {
            finish();
            return;
        }

        loadVideo(extras.getString("video_id"));
        // 0.5625 is 9/16, so a 1080 px wide screen gives a 607 px tall player.
        binding.playerWebView.getLayoutParams().height = (int) (getResources().getDisplayMetrics().widthPixels * 0.5625);
    }

    public static void start(Context context, String videoId) {
        Intent intent = new Intent(context, YouTubeActivity.class);
        intent.putExtra("video_id", videoId);
        context.startActivity(intent);
    }
}
