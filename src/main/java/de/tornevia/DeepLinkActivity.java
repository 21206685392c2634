/*
 * Receives the deep-link redirect and passes its data URI to CustomTabMainActivity. onCreate
 * starts that activity with ACTION_REDIRECT, clearing activities above it. If that start returns
 * RESULT_CANCELED, the URI is broadcast as ACTION_REDIRECT instead, and this activity stays open
 * until an ACTION_DESTROY broadcast finishes it.
 */
package de.tornevia;

import app.util.BuildConfigLookup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public class DeepLinkActivity extends Activity
{
	public static final String ACTION_REDIRECT = DeepLinkActivity.class.getSimpleName() + ".redirect";
	public static final String ACTION_DESTROY = DeepLinkActivity.class.getSimpleName() + ".destroy";

	private BroadcastReceiver destroyReceiver;


	public static String buildDeepLinkUri()
	{
		// The redirect target is the fixed scheme followed by the library's APPLICATION_ID.
		return "lftsqt://" + BuildConfigLookup.getLibraryString("APPLICATION_ID");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		// This branch covers the immediate cancel from a freshly created CustomTabMainActivity;
		// any other result leaves this activity without a receiver.
		if(resultCode == RESULT_CANCELED)
		{
			// Forward the redirect to CustomTabMainActivity
			Intent intent = new Intent(ACTION_REDIRECT);
			intent.putExtra(CustomTabMainActivity.EXTRA_URL, getIntent().getDataString());
			LocalBroadcastManager.getInstance(this).sendBroadcast(intent);

			destroyReceiver = new BroadcastReceiver()
			{
				@Override
				public void onReceive(Context context, Intent data)
				{
					finish();
				}
			};
			LocalBroadcastManager.getInstance(this).registerReceiver(destroyReceiver, new IntentFilter(ACTION_DESTROY));
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent intent = new Intent(this, CustomTabMainActivity.class);
		intent.setAction(ACTION_REDIRECT);
		intent.putExtra(CustomTabMainActivity.EXTRA_URL, getIntent().getDataString());
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The request code is not checked in onActivityResult; only resultCode decides what
		// happens.
		startActivityForResult(intent, 2);
	}

	@Override
	protected void onDestroy()
	{
		LocalBroadcastManager.getInstance(this).unregisterReceiver(destroyReceiver);
		super.onDestroy();
	}
}
