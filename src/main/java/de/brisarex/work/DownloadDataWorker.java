/*
 * Downloads one URL into a user-chosen document tree and then posts a result notification that can
 * open the saved file. ProgressWorker.doWork fills in type and appIcon, calls executeWork and then
 * calls onResultReady. executeWork checks EXTRA_URL and EXTRA_SAVE_URI, feeds byte counts into
 * progress and maxProgress while the request runs, and copies the response body into a newly
 * created document. The fields title, fileName, mimeType and saveUri are written during
 * executeWork and read later by getNotificationTitle and onResultReady, so those methods only show
 * full text once executeWork has reached the matching step.
 */
package de.brisarex.work;

import de.lorletec.R;
import app.api.response.ApiResponse;

import androidx.documentfile.provider.DocumentFile;

import files.FileUtils;

import listener.ProgressListener;

import app.notify.NotificationHelper;

import data.ConfigRepository;


import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import app.util.AndroidUtils;
import app.util.EmptyUtils;

import android.app.PendingIntent;
import android.content.Context;
import android.net.Uri;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.io.IOException;

import okhttp3.ResponseBody;
import okhttp3.Headers;

public class DownloadDataWorker extends ProgressWorker
{
	/**
	 * Package-private so that DownloadDataWorkerAccess.setDownloader can assign it; executeWork
	 * uses it without a null check.
	 */
	ConfigRepository downloader;

	private String title;
	private String fileName;
	private String mimeType;
	private Uri saveUri;


	public DownloadDataWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
	{
		super(context, workerParams);
	}

	@Override
	protected ListenableWorker.Result executeWork(Data data)
	{
		var url = data.getString("EXTRA_URL");
		if(EmptyUtils.isEmptyString(url))
			return ListenableWorker.Result.failure();

		var saveDirUri = data.getString("EXTRA_SAVE_URI");
		if(EmptyUtils.isEmptyString(saveDirUri))
			return ListenableWorker.Result.failure();

		// A null tree document ends the work as a failure before any request is sent.
		var rootDir = DocumentFile.fromTreeUri(getApplicationContext(), Uri.parse(saveDirUri));
		if(rootDir == null)
			return ListenableWorker.Result.failure();

		// Initialize fields
		title = getApplicationContext().getString(type.titleResId);
		// The first update shows a 0 of 0 bar, which buildNotification renders with an empty
		// percentage text.
		updateProgress();

		// Send request and get download data
		ApiResponse response;
		try
		{
			response = downloader.download(url, new ProgressListener()
			{
				@Override
				public void onProgress(long bytesRead, long contentLength, boolean done)
				{
					// An unknown (negative) length or a finished transfer pins the bar at 100 of
					// 100. Otherwise raw byte counts are used, so 512 of 2048 bytes shows as 25%.
					if(done || contentLength < 0)
					{
						maxProgress = 100;
						progress = 100;
					}
					else
					{
						maxProgress = (int)contentLength;
						progress = (int)bytesRead;
					}
					updateProgress();
				}
			});
		}
		catch(Throwable ignored)
		{
			// Any error from the request, runtime errors included, becomes a failure; doWork still
			// calls onResultReady, which then posts the failed notification.
			return ListenableWorker.Result.failure();
		}

		// Get file name and mime type data
		Headers headers = response.rawResponse;
		// guessFileName works from Content-Disposition or from the URL itself; an empty guess
		// falls back to the localized title.
		fileName = URLUtil.guessFileName(url, headers.get("Content-Disposition"), null);
		if(EmptyUtils.isEmptyString(fileName))
			fileName = title;
		// A missing Content-Type header makes the document be created as application/pdf.
		mimeType = headers.get("Content-Type");
		if(EmptyUtils.isEmptyString(mimeType))
			mimeType = "application/pdf";

		// Create an empty file in the destination directory
		var file = rootDir.createFile(mimeType, fileName);
		if(file == null)
		{
			// The try block below, which normally closes the body, is never reached on this path,
			// so the body is closed here.
			FileUtils.closeQuietly((ResponseBody)response.data);
			return ListenableWorker.Result.failure();
		}

		// Save file data
		BufferedSource in = null;
		BufferedSink out = null;
		try
		{
			// Stored before writing so that onResultReady can point the open-file intent at this
			// document.
			saveUri = file.getUri();
			in = ((ResponseBody)response.data).source();
			var outStream = getApplicationContext().getContentResolver().openOutputStream(saveUri);
			if(outStream == null)
			{
				// Removes the just-created empty document when no stream could be opened for it.
				file.delete();
				return ListenableWorker.Result.failure();
			}
			out = Okio.buffer(Okio.sink(outStream));
			// Success is returned only after the whole source has been copied; the finally block
			// then passes both ends to FileUtils.closeQuietly.
			out.writeAll(in);
            return ListenableWorker.Result.success();
		}
		catch(IOException ignored)
		{
			// An open or write error yields failure, and the partly written document is kept.
			return ListenableWorker.Result.failure();
		}
		finally
		{
			FileUtils.closeQuietly(in);
			FileUtils.closeQuietly(out);
		}
	}

	@Override
	protected String getNotificationTitle(Context context)
	{
		// title is set in executeWork before the first updateProgress call, so the progress
		// notification always has it.
		return context.getString(R.string.downloading) + " " + title;
	}

	@Override
	protected void onResultReady()
	{
		// On API 34 and up the progress notification was posted directly under id 300, so it is
		// removed before the result notification is posted.
		cancelNotification();
		var context = getApplicationContext();
		NotificationHelper.createProgressChannel(context);

		// Build the message for the notification
		String text, subText = null;
		// subText stays null on failure, so the failed notification has no content text.
		if(result instanceof ListenableWorker.Result.Success)
		{
			text = context.getString(R.string.download_complete);
			subText = fileName;
		}
		else
			text = context.getString(R.string.download_failed);

		var builder = new NotificationCompat.Builder(context, "CHANNEL_PROGRESS")
				.setTicker(text)
				.setContentTitle(text)
				.setContentText(subText)
				.setSmallIcon(appIcon)
				.setAutoCancel(true)
				.setOnlyAlertOnce(true);

		// Set an Intent to open the file
		if(result instanceof ListenableWorker.Result.Success)
		{
			// saveUri and mimeType were both set before the write finished, so they are valid
			// whenever the result is success.
			var resultIntent = AndroidUtils.createUriViewIntent(saveUri, context.getString(R.string.open_with), mimeType);
			builder.setContentIntent(PendingIntent.getActivity(context, 0, resultIntent, AndroidUtils.addLayoutFlags(PendingIntent.FLAG_CANCEL_CURRENT)));
		}

		// The fixed id 6364 differs from the progress id 300, and a later download's result
		// replaces this notification instead of adding another.
		NotificationManagerCompat.from(context).notify(6364, builder.build());
	}
}
