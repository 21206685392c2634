package app.injection;

import android.content.Context;

import com.birbit.android.jobqueue.DefaultQueueFactory;

/**
 * Where the job manager keeps its jobs: persistent jobs in the queue's SQLite database of the
 * application, the others in memory.
 */
public class JobStorage extends DefaultQueueFactory {

    public JobStorage(Context context) {
        super();
    }
}
