/*
 * Static setter that assigns the BusManager a TagsSearchNewActivity uses to queue jobs.
 */
package de.lorletec.ui.tags;

import de.lorletec.core.jobs.BusManager;

public final class TagsActivityAccessor {

    public static void setJobManager(TagsSearchNewActivity tagsSearchNewActivity, BusManager value) {
        tagsSearchNewActivity.jobManager = value;
    }

}
