/*
 * Shares an existing post as a new activity with an optional message. It reads the post's id,
 * title, type, author and image from the intent extras and shows a preview built from them and the
 * session's logo and sharing URL. The send menu item dispatches an ActivityPostJob, and the
 * matching UserActivityRequest event closes the screen. Every exit goes through finish, which
 * returns RESULT_OK with "EXTRA_CUSTOM_RESULT" set to true only after a post succeeded.
 */
package de.lorletec.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import app.contract.AppConfig;
import app.core.ui.ThemeManager;
import app.emoji.EmojiPopupController;
import app.model.ContentCategory;
import app.model.ObjectType;
import app.util.AndroidUtils;
import app.util.EmptyUtils;
import app.util.ViewUtils;

import activity.request.UserActivityRequest;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import de.lorletec.R;
import de.lorletec.core.jobs.JobParamsBuilder;
import de.lorletec.core.jobs.activity.ActivityPostJob;
import de.lorletec.databinding.ActivityShareBinding;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Share a post
 */
public class ShareActivity extends QueuedEventActivity<ActivityShareBinding> {

    /**
     * Title of the post
     */
    private String shareTitle;
    /**
     * Id of the post
     */
    private String postId;
    /**
     * URL to a image
     */
    private String imageUrl;
    /**
     * Type of the post
     */
    private ContentCategory shareType;
    /**
     * Name of Author
     */
    private String authorName;
    /**
     * URL to avatar image of the Author
     */
    private String authorAvatar;
    /**
     * Becomes true only after a response that handleError lets through, so a caller can tell a
     * completed share from a plain close.
     */
    private boolean customResult;
    /**
     * Holds the emoji popup that is tied to the message input and the action button.
     */
    private EmojiPopupController shareController;
    /**
     * Injected through ShareActivityInjector and read in onCreate without a null check.
     */
    ThemeManager analytics;
    /**
     * Injected through ShareActivityInjector; onCreate takes the logo and the sharing URL from its
     * session.
     */
    AppConfig shareContent;

    /**
     * Hides the keyboard, then posts a SHARE activity of the post's type with the typed text and
     * the post id, under the inherited sessionId.
     */
    private void submitShare() {
        AndroidUtils.hideKeyboard(this);

        final JobParamsBuilder builder = ActivityPostJob.builder(sessionId)
                .setFeedType(shareType)
                .setActivityType(ObjectType.SHARE)
                .setText(binding.messageInput.getText().toString())
                .withId(postId);

        dispatch(builder.build());
    }

    @Override
    public void finish() {
        // Setting the result here means the up button, a successful post and any other call to
        // finish all report the flag the same way.
        Intent data = new Intent();
        data.putExtra("EXTRA_CUSTOM_RESULT", customResult);
        setResult(RESULT_OK, data);

        super.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(binding.toolbar);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(R.string.share);
        }

        final Intent intent = getIntent();
        postId = intent.getStringExtra("EXTRA_ID");
        shareTitle = intent.getStringExtra("EXTRA_TITLE");
        shareType = (ContentCategory) intent.getSerializableExtra("EXTRA_TYPE");
        authorName = intent.getStringExtra("EXTRA_AUTHOR");
        authorAvatar = intent.getStringExtra("EXTRA_AUTHOR_AVATAR");
        // Each of these extras may be missing; imageUrl and authorName decide which preview parts
        // are shown.
        imageUrl = intent.getStringExtra("EXTRA_IMAGE_URL");

        if (analytics.isThemeEnabled()) {
            analytics.tintToolbarAndParent(this, binding.toolbar);
            ViewUtils.applyTint(binding.contentLayout, analytics.getDarkPrimaryColor());
        }

        final RequestManager glide = Glide.with(this);
        // The preview always shows the session's login logo and app sharing URL, whatever the post
        // is.
        glide.load(shareContent.getSession().getLoginLogo()).into(binding.previewImage);
        binding.typeText.setText(shareContent.getSession().getAppSharingUrl());

        // The thumbnail is made visible only when an image URL was passed.
        if (!EmptyUtils.isEmptyString(imageUrl)) {
            binding.thumbnailImage.setVisibility(View.VISIBLE);
            glide.load(imageUrl).into(binding.thumbnailImage);
        }
        // Without an author name, both the name and the avatar are hidden, even if an avatar URL
        // exists.
        if (!EmptyUtils.isEmptyString(authorName)) {
            binding.headerText.setText(authorName);
            glide.load(authorAvatar).into(binding.coverImage);
        } else {
            binding.headerText.setVisibility(View.GONE);
            binding.coverImage.setVisibility(View.GONE);
        }
        binding.descriptionView.setText(shareTitle);

        shareController = new EmojiPopupController(this, binding.contentLayout,
                binding.messageInput, binding.actionButton);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateActivityEvent(UserActivityRequest response) {
        // When handleError returns true, the screen stays open and customResult stays false.
        if (handleError(response, sessionId)) {
            return;
        }

        customResult = true;
        finish();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.post, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handled items return true; any other item goes to the base class.
        switch (item.getItemId()) {
            case R.id.send_button:
                submitShare();
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

    @Override
    protected ActivityShareBinding createBinding(LayoutInflater inflater) {
        // Only inflates the layout; listeners and content are set in onCreate.
        return ActivityShareBinding.inflate(inflater);
    }
}
