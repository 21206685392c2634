/*
 * Finds an installed browser package that offers the Custom Tabs service and opens a URL in it.
 * queryCustomTabsPackage keeps only services whose package is in KNOWN_BROWSERS and caches the
 * first match for the life of the process. CustomTabsLauncher gathers an optional close icon and
 * toolbar color, then builds and launches the CustomTabsIntent, or does nothing when no package
 * matches.
 */
package de.tornevia;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsSession;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Contains helper methods for Custom Tabs.
 */
public class CustomTabsHelper
{
	private static final String[] KNOWN_BROWSERS = new String[] {
			"com.android.chrome",
			"com.chrome.beta",
			"com.chrome.dev"
	};
	/**
	 * Only a found package is cached, so a miss queries the package manager again on each launch.
	 */
	private static String cachedPackage = null;

	static String getCustomTabsPackage(Context context)
	{
		return queryCustomTabsPackage(context);
	}

	private static String queryCustomTabsPackage(Context context)
	{
		if(cachedPackage != null)
			return cachedPackage;

		Intent ACTION_CUSTOM_TABS_CONNECTION = new Intent("android.support.customtabs.action.CustomTabsService");
		List<ResolveInfo> resolvedActivityList = context.getPackageManager().queryIntentServices(ACTION_CUSTOM_TABS_CONNECTION, 0);
		Set<String> packagesSupportingCustomTabs = new HashSet<>(Arrays.asList(KNOWN_BROWSERS));
		// The first match follows the order of queryIntentServices, not the order of
		// KNOWN_BROWSERS.
		for(ResolveInfo info : resolvedActivityList)
		{
			ServiceInfo serviceInfo = info.serviceInfo;
			if(serviceInfo != null && packagesSupportingCustomTabs.contains(serviceInfo.packageName))
			{
				cachedPackage = serviceInfo.packageName;
				return cachedPackage;
			}
		}
		return null;
	}


	public static final class CustomTabsLauncher
	{
		private Context context;
		private Uri uri;
		private Bitmap icon;
		/**
		 * -1 marks that no toolbar color was set, leaving the browser's default scheme.
		 */
		private int toolbarColor = -1;


		public CustomTabsLauncher(Context context, Uri uri)
		{
			this.context = context;
			this.uri = uri;
		}

		public CustomTabsLauncher setIcon(Bitmap icon)
		{
			this.icon = icon;
			return this;
		}

		public CustomTabsLauncher setToolbarColor(int value)
		{
			this.toolbarColor = value;
			return this;
		}

		public void launch()
		{
			launchWithSession(null);
		}

		/**
		 * A null session builds the intent without binding it to a session.
		 */
		public void launchWithSession(CustomTabsSession session)
		{
			String packageName = CustomTabsHelper.getCustomTabsPackage(context);

			// No installed browser supports Custom Tabs
			if(packageName == null)
				return;

			var builder = new CustomTabsIntent.Builder(session);
			if(icon != null)
				builder.setCloseButtonIcon(icon);
			if(toolbarColor != -1)
				builder.setDefaultColorSchemeParams(new CustomTabColorSchemeParams.Builder().setToolbarColor(toolbarColor).build());
			var customTabsIntent = builder.setShareState(2).build();

			// setPackage pins the browser found above; FLAG_ACTIVITY_NO_HISTORY keeps the tab off
			// the back stack once the user leaves it.
			customTabsIntent.intent.setPackage(packageName);
			customTabsIntent.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
			customTabsIntent.launchUrl(context, uri);
		}
	}
}
