package de.lorletec.core.jobs.profile

import androidx.lifecycle.ProcessLifecycleOwner
import de.lorletec.api.job.base.CoroutineJob

/**
 * Plain CoroutineJob rather than the UI variant, built with the process's lifecycle owner.
 */
abstract class ProfileBaseJobNoArg protected constructor() : CoroutineJob<Unit>(ProcessLifecycleOwner.get())
