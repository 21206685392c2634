/*
 * Lets code outside the worker assign its package-private downloader field.
 */
package de.brisarex.work;

import data.ConfigRepository;

public final class DownloadDataWorkerAccess
{
	public static void setDownloader(DownloadDataWorker worker, ConfigRepository downloader)
	{
		worker.downloader = downloader;
	}
}
