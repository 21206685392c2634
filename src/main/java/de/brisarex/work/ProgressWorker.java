/*
 * Base for workers that run one task while keeping a foreground progress notification current.
 * doWork reads type and icon from the input data and returns success at once for an unknown type.
 * Otherwise it injects dependencies, runs the subclass's executeWork, stores the outcome in result
 * and calls onResultReady so the subclass can post a final notice. Subclasses set progress and
 * maxProgress and then call updateProgress. On API 34 and up this posts the notification directly
 * under id 300; below that it hands the notification to WorkManager through setForegroundAsync.
 */
package de.brisarex.work;

import de.lorletec.R;
import download.DownloadType;

import app.injection.AdapterBinder;
import app.notify.NotificationHelper;
import app.util.AndroidUtils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.ForegroundInfo;
import androidx.work.ListenableWorker;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import java.util.Locale;

public abstract class ProgressWorker extends androidx.work.Worker
{
	protected DownloadType type;
	protected ListenableWorker.Result result;
	protected int appIcon;

	protected int progress;
	protected int maxProgress;


	public ProgressWorker(@NonNull Context context, @NonNull WorkerParameters workerParams)
	{
		super(context, workerParams);
	}

	@Override
	public ListenableWorker.Result doWork()
	{
		var input = getInputData();
		type = DownloadType.fromValue(input.getInt("EXTRA_TYPE", 0));
		appIcon = input.getInt("EXTRA_APP_ICON", 0);
		// An unknown type counts as success, so no notification is shown and nothing is retried.
		if(type == DownloadType.unknown)
			return ListenableWorker.Result.success();

		AdapterBinder.injectWorker(this, getApplicationContext());
		// result must be stored before onResultReady runs, because subclasses branch on it there.
		this.result = executeWork(input);
		onResultReady();
		return this.result;
	}

	@Override
	public ForegroundInfo getForegroundInfo()
	{
		// Built from the current progress fields, so a call before any update yields an empty bar.
		return createForegroundInfo();
	}

	protected String getNotificationTitle(Context context)
	{
		return context.getString(R.string.downloading);
	}

	protected boolean shouldReportProgress()
	{
		return false;
	}

	private ForegroundInfo createForegroundInfo()
	{
		var notification = buildNotification(getApplicationContext());
		return new ForegroundInfo(300, notification);
	}

	private Notification buildNotification(Context context)
	{
		NotificationHelper.createProgressChannel(context);

		var title = getNotificationTitle(context);
		// The percentage is progress over maxProgress: 512 of 2048 gives 0.25 × 100, shown as
		// "25%". A zero maximum gives empty text instead of a division.
		var contentText = maxProgress == 0
				? ""
				: String.format(Locale.ROOT, "%d%%", (int)(progress / (float)maxProgress * 100.0f));
		// The cancel action cancels this work by its id through WorkManager.
		var cancel = WorkManager.getInstance(context).createCancelPendingIntent(getId());
		var newIntent = createContentIntent();

		// Without a content intent from createContentIntent, tapping does nothing;
		// FLAG_UPDATE_CURRENT reuses the pending intent across updates.
		var builder = new NotificationCompat.Builder(context, "CHANNEL_PROGRESS")
				.setContentTitle(title)
				.setContentText(contentText)
				.setTicker(title)
				.setOngoing(true)
				.setProgress(maxProgress, progress, false)
				.setContentIntent(newIntent == null
						? null
						: PendingIntent.getActivity(context, 0, newIntent, AndroidUtils.addLayoutFlags(PendingIntent.FLAG_UPDATE_CURRENT)))
				.addAction(R.drawable.ic_cancel, context.getString(R.string.cancel), cancel)
				.setOnlyAlertOnce(true);

		// The small icon is always the system download icon, whatever appIcon holds.
		builder.setSmallIcon(android.R.drawable.stat_sys_download);

		return builder.build();
	}

	protected @Nullable Intent createContentIntent()
	{
		return null;
	}

	protected void cancelNotification()
	{
		// Matches the direct-post path in updateNotification; below API 34 the notification
		// belongs to the foreground work and is not cancelled here.
		if(Build.VERSION.SDK_INT >= 34)
			NotificationHelper.cancelNotification(getApplicationContext(), 300);
	}

	protected void updateProgress()
	{
		updateNotification();

		if(shouldReportProgress())
		{
			// Published only when a subclass opts in; EXTRA_PROGRESS is a percentage, while
			// EXTRA_MAX_PROGRESS is the raw maximum.
			setProgressAsync(new Data.Builder()
					.putInt("EXTRA_TYPE", type.type)
					.putInt("EXTRA_PROGRESS", (int)(progress / (float)maxProgress * 100.0f))
					.putInt("EXTRA_MAX_PROGRESS", maxProgress)
					.build());
		}
	}

	private void updateNotification()
	{
		if(Build.VERSION.SDK_INT >= 34)
			showForegroundNotification();
		else
			setForegroundAsync(createForegroundInfo());
	}

	protected abstract ListenableWorker.Result executeWork(Data data);
	@SuppressWarnings("unused")
	protected void onResultReady()
	{
	}

	private void showForegroundNotification()
	{
		var context = getApplicationContext();
		NotificationHelper.notifyIfPermitted(context, 300, buildNotification(context));
	}
}
