/*
 * Static setter that puts the stats repository into a GetSongsJob.
 */
package de.lorletec.core.jobs.music;

import data.StatsRepository;

public final class GetSongsJobInjector {
    public static void setApi(GetSongsJob instance, StatsRepository value) {
        instance.api = value;
    }
}
