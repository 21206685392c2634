package de.lorletec.core.jobs.project

import androidx.lifecycle.ProcessLifecycleOwner
import de.lorletec.api.job.base.CoroutineJob

/**
 * Like the other NoArg jobs, built with the process's lifecycle owner.
 */
abstract class LoadShopSettingsJobNoArg protected constructor() : CoroutineJob<Unit>(ProcessLifecycleOwner.get())
