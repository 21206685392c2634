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
import com.facebook.share.Sharer;

/**
 * Has no layout. Every path ends in finish, and EXTRA_CUSTOM_RESULT is true only after a
 * successful share.
 */
public class ShareOnFacebookActivity extends Activity {
    private CallbackManager callbackManager;
    private boolean customResult;

    private void shareLink() {
        // If this check fails, the activity finishes at once with a false result.
        if (c2.a_2.n(b2.f_2.class)) {
            final Intent intent = getIntent();
            final String title = intent.getStringExtra("EXTRA_TITLE");
            final String url = intent.getStringExtra("EXTRA_URL");
            b2.f_2.a_2 builder = new b2.f_2.a_2();
            // An empty title or URL is left out instead of being set as empty.
            if (!EmptyUtils.isEmptyString(title)) {
                builder.p(title);
            }
            if (!EmptyUtils.isEmptyString(url)) {
                builder.h(Uri.parse(url));
            }

            // Kept in a field because onActivityResult passes it to handleResult for the callback
            // registered below.
            callbackManager = FacebookShareHelper.createSession();

            final O1.k_2 shareDialog = new c2.a_2(this);
            shareDialog.h(callbackManager, new FacebookCallback<Sharer.Result>() {
                @Override
                public void onSuccess(Sharer.Result result) {
                    customResult = true;
                    finish();
                }

                @Override
                public void onCancel() {
                    finish();
                }

                @Override
                public void onError(FacebookException error) {
                    finish();
                }
            });
            shareDialog.j(builder.n());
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
        // The share outcome arrives here and is routed to the callback registered in shareLink.
        FacebookShareHelper.handleResult(callbackManager, requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // shareLink runs either immediately or later through the callback passed to z1.A_2.N.
        if (!z1.A_2.F()) {
            z1.A_2.N(this, this::shareLink);
        } else {
            shareLink();
        }
    }
}
