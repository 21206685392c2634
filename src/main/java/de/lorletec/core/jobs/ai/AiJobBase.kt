package de.lorletec.core.jobs.ai

import androidx.lifecycle.ProcessLifecycleOwner
import de.lorletec.api.job.base.CoroutineUiJob

/**
 * Built with no lifecycle owner; CoroutineUiJob receives the process's.
 */
abstract class AiJobBase protected constructor() : CoroutineUiJob<Unit>(ProcessLifecycleOwner.get())
