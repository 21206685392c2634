package de.lorletec.core.jobs.profile

import de.lorletec.api.job.base.CoroutineUiJob

/**
 * Built with a null lifecycle owner, unlike the jobs that take one.
 */
class ProfileSyncJobNoArg protected constructor() : CoroutineUiJob<Unit>(null)
