/*
 * Opens the Facebook share dialog for a link and an optional quote taken from the intent extras,
 * and closes itself once the dialog reports back. If the SDK is not initialised yet, sharing waits
 * for the initialisation callback. Every outcome ends in finish, which returns RESULT_OK with
 * "EXTRA_CUSTOM_RESULT" set to true only on success. The dialog's result comes back through
 * onActivityResult and is passed to the callback manager.
 */
package de.lorletec.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import app.core.ui.FacebookShareHelper;
import app.util.EmptyUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;

public class ShareOnFacebookActivity extends Activity {
    /**
     * Created in shareLink and used in onActivityResult to route the dialog's result to the
     * registered callback.
     */
    private CallbackManager callbackManager;
    private boolean customResult;

    private void shareLink() {
        // When the dialog cannot show link content, the activity closes at once and reports false.
        if (ShareDialog.canShow(ShareLinkContent.class)) {
            final Intent intent = getIntent();
            final String title = intent.getStringExtra("EXTRA_TITLE");
            final String url = intent.getStringExtra("EXTRA_URL");
            ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
            // A missing or empty title or URL is left out of the shared content instead of being
            // sent empty.
            if (!EmptyUtils.isEmptyString(title)) {
                builder.setQuote(title);
            }
            if (!EmptyUtils.isEmptyString(url)) {
                builder.setContentUrl(Uri.parse(url));
            }

            callbackManager = FacebookShareHelper.createSession();

            final ShareDialog shareDialog = new ShareDialog(this);
            shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    // The flag is set before finish, so finish writes true into the result.
                    customResult = true;
                    finish();
                }

                @Override
                public void onCancel() {
                    // Cancel and error both close the screen with the flag still false.
                    finish();
                }

                @Override
                public void onError(FacebookException error) {
                    finish();
                }
            });
            shareDialog.show(builder.build());
        } else {
            finish();
        }
    }

    @Override
    public void finish() {
        Intent data = new Intent();
        data.putExtra("EXTRA_CUSTOM_RESULT", customResult);
        setResult(RESULT_OK, data);
        super.finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the returned data to the callback manager, which then calls one of the three
        // callbacks above.
        FacebookShareHelper.handleResult(callbackManager, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // shareLink runs either immediately or later through the callback passed to
        // FacebookSdk.sdkInitialize.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.sdkInitialize(this, this::shareLink);
        } else {
            shareLink();
        }
    }
}
