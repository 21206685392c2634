/*
 * Asks the user to confirm before an authenticated job runs, using a dialog with the given message
 * and yes and no buttons, where only yes hands the job to the job queue.
 */
package de.lorletec.ui.messages;

import com.birbit.android.jobqueue.JobManager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import de.lorletec.R;
import de.lorletec.core.jobs.AuthenticatedJob;

public class ConfirmationDialog {
    public static void show(Context ctx, AuthenticatedJob j, JobManager jobQueue, int message) {
        new AlertDialog.Builder(ctx)
                .setTitle(R.string.confirm)
                .setMessage(message)
                .setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // addJobInBackground queues the job without blocking the UI thread, so the
                        // click returns at once; choosing no only closes the dialog, and the job
                        // is never queued.
                        jobQueue.addJobInBackground(j);
                    }
                })
                .setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //nothing
                    }
                })
                .show();
    }
}
