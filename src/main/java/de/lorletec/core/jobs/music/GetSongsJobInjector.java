package de.lorletec.core.jobs.music;

import repositories.StatsRepository;

public final class GetSongsJobInjector {
    /**
     * Sets the package-private api field, which loadResult needs before the job runs.
     */
    public static void setApi(GetSongsJob instance, StatsRepository value) {
        instance.api = value;
    }
}
