package de.tornevia;

import app.contract.AppConfig;

public final class CustomTabMainActivityAccess
{
	/**
	 * Must be called before onCreate of the activity for the toolbar color to take effect.
	 */
	public static void setToolbarConfig(CustomTabMainActivity activity, AppConfig toolbarConfig)
	{
		activity.toolbarConfig = toolbarConfig;
	}
}
