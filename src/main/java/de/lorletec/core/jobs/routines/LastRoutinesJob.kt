/*
 * Fetches recent routine day entries from the profile API inside a lifecycle-bound coroutine job
 * and returns the response's data list.
 */
package de.lorletec.core.jobs.routines

import androidx.lifecycle.LifecycleOwner

import app.routine.RoutineDayEntry

import de.lorletec.api.job.base.CoroutineJob
import de.lorletec.core.api.interfaces.ProfileApi

import kotlinx.coroutines.CoroutineScope

class LastRoutinesJob(lifecycleOwner: LifecycleOwner) : CoroutineJob<List<RoutineDayEntry>>(lifecycleOwner) {

    /**
     * Must be assigned before execute runs, since reading an unset lateinit property throws.
     */
    lateinit var api: ProfileApi

    /**
     * Passes fixed arguments 1 and 5 and keeps only the data field.
     */
    override suspend fun execute(coroutineScope: CoroutineScope) =
            api.getLastRoutines(1, 5).data
}
