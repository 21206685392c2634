package de.lorletec.core.jobs.ai

import de.lorletec.api.job.base.CoroutineUiJob

/**
 * Built with no lifecycle owner; CoroutineUiJob receives null.
 */
class AiJobBase protected constructor() : CoroutineUiJob<Unit>(null)
