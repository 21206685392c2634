package de.lorletec.core.jobs.profile

import androidx.lifecycle.ProcessLifecycleOwner
import de.lorletec.api.job.base.CoroutineUiJob

/**
 * Built with the process's lifecycle owner, unlike the jobs that take one.
 */
abstract class ProfileSyncJobNoArg protected constructor() : CoroutineUiJob<Unit>(ProcessLifecycleOwner.get())
