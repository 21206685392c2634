/*
 * Opens a URL in a Custom Tab and waits for the browser to come back through a deep link,
 * reporting the outcome to the caller with setResult. On first creation it launches the tab, and
 * on every creation it registers a local receiver for DeepLinkActivity.ACTION_REDIRECT. That
 * receiver restarts this activity with ACTION_REFRESH. onNewIntent finishes with RESULT_OK and the
 * redirect intent for either action. If the user returns without a redirect, the second onResume
 * finishes with RESULT_CANCELED. DeepLinkActivity is the other side, starting this activity
 * directly or broadcasting to it.
 */
package de.tornevia;

import de.lorletec.R;

import app.browser.ColorResourceIds;
import app.browser.DrawableResourceIds;
import app.contract.AppConfig;
import app.injection.AdapterBinder;
import app.util.BitmapUtils;
import app.util.BuildConfigLookup;
import app.util.EmptyUtils;
import util.ResourceUtils;
import app.util.ViewUtils;

import androidx.appcompat.content.res.AppCompatResources;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class CustomTabMainActivity extends Activity
{
	public static final String EXTRA_URL = CustomTabMainActivity.class.getSimpleName() + ".url";

	public static final String ACTION_REFRESH = CustomTabMainActivity.class.getSimpleName() + ".refresh";

	/**
	 * May stay null, in which case onCreate takes the toolbar color from the default_toolbar_color
	 * resource.
	 */
	AppConfig toolbarConfig;

	/**
	 * Set true by the first onResume after launching the tab; a later resume then means the user
	 * came back without a redirect.
	 */
	private boolean wasResumed;
	private BroadcastReceiver refreshReceiver;


	public static void launchFromActivity(Activity activity, String url)
	{
		var intent = new Intent(activity, CustomTabMainActivity.class);
		intent.putExtra(EXTRA_URL, url);
		activity.startActivityForResult(intent, 248);
	}

	public static void launchFromFragment(Fragment f, String url)
	{
		var intent = new Intent(f.getContext(), CustomTabMainActivity.class);
		intent.putExtra(EXTRA_URL, url);
		f.startActivityForResult(intent, 248);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// Runs before super.onCreate and before toolbarConfig is read below.
		if(BuildConfigLookup.getLibraryBoolean("CUSTOM_APP"))
			AdapterBinder.injectActivity(this);

		super.onCreate(savedInstanceState);

		var action = getIntent().getAction();
		// A fresh instance started by DeepLinkActivity cancels at once; DeepLinkActivity takes
		// that RESULT_CANCELED as the cue to broadcast the URL to the instance that is waiting.
		if(DeepLinkActivity.ACTION_REDIRECT.equals(action))
		{
			setResult(Activity.RESULT_CANCELED);
			finish();
			return;
		}

		// On recreation the tab is not launched again; the receiver is registered each time.
		if(savedInstanceState == null)
		{
			var urlString = getIntent().getStringExtra(EXTRA_URL);
			if(EmptyUtils.isEmptyString(urlString))
			{
				setResult(RESULT_CANCELED);
				finish();
				return;
			}

			var uri = Uri.parse(urlString);
			var iconDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_browser_action);
			ViewUtils.tintDrawable(iconDrawable, R.color.colorAccent, this);
			var icon = BitmapUtils.toBitmap(iconDrawable);

			int color;
			if(toolbarConfig != null)
				color = toolbarConfig.getSession().getPrimaryColor();
			else
				color = ContextCompat.getColor(this, ResourceUtils.getColorId(this, "default_toolbar_color"));

			new CustomTabsHelper.CustomTabsLauncher(this, uri)
				.setIcon(icon)
				.setToolbarColor(color)
				.launch();
			// Trace: this onCreate, then onResume sets the flag, then the tab covers the activity;
			// when the user returns, onResume finds the flag set and cancels.
			this.wasResumed = false;
		}

		// Register receiver to react to deep link redirects
		refreshReceiver = new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context context, Intent data)
			{
				Intent intent = new Intent(CustomTabMainActivity.this, CustomTabMainActivity.class);
				intent.setAction(ACTION_REFRESH);
				intent.putExtra(EXTRA_URL, data.getStringExtra(EXTRA_URL));
				// Make sure that we don't double the MainActivities on the back stack
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
			}
		};
		// Registered on every creation, recreation included, so a recreated instance still
		// receives the redirect.
		LocalBroadcastManager.getInstance(this).registerReceiver(refreshReceiver, new IntentFilter(DeepLinkActivity.ACTION_REDIRECT));
	}

	@Override
	protected void onDestroy()
	{
		// refreshReceiver stays null when onCreate returned early, hence the check.
		if(refreshReceiver != null)
		{
			LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);
			refreshReceiver = null;
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		super.onNewIntent(intent);

		// ACTION_REFRESH comes from this activity's own receiver; the destroy broadcast lets the
		// waiting DeepLinkActivity finish too.
		if(ACTION_REFRESH.equals(intent.getAction()))
		{
			// Send broadcast to destroy deep link redirection activity
			Intent destroyIntent = new Intent(DeepLinkActivity.ACTION_DESTROY);
			LocalBroadcastManager.getInstance(this).sendBroadcast(destroyIntent);
			finishWithResult(RESULT_OK, intent);
		}
		else if(DeepLinkActivity.ACTION_REDIRECT.equals(intent.getAction()))
			finishWithResult(RESULT_OK, intent);
	}

	// If the user returns to the app without a redirect, we close the activity with CANCELED
	@Override
	protected void onResume()
	{
		super.onResume();
		// onNewIntent runs before onResume, so a redirect finishes the activity before this cancel
		// path can apply.
		if(wasResumed)
			finishWithResult(RESULT_CANCELED, null);

		wasResumed = true;
	}

	private void finishWithResult(int resultCode, Intent intent)
	{
		// Unregistered first, so no further redirect broadcast can restart this activity while it
		// finishes.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(refreshReceiver);

		if(intent != null)
			setResult(resultCode, intent);
		else
			setResult(resultCode);

		finish();
	}
}
