package de.lorletec.core.jobs.project

import de.lorletec.api.job.base.CoroutineJob

/**
 * Like the other NoArg jobs, built with a null lifecycle owner.
 */
class LoadShopSettingsJobNoArg protected constructor() : CoroutineJob<Unit>(null)
