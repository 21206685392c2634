package de.lorletec.core.jobs.profile

import de.lorletec.api.job.base.CoroutineJob

/**
 * Plain CoroutineJob rather than the UI variant, built with a null lifecycle owner.
 */
class ProfileBaseJobNoArg protected constructor() : CoroutineJob<Unit>(null)
