/*
 * Backs the scope with one job that lives as long as the object, combined with Dispatchers.Main so
 * every launch starts on the main thread.
 */
package com.jalverel.helpontour.core.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

class CancelableMainScopeImpl : CancelableMainScope {
    /**
     * A SupervisorJob, so one failing coroutine cancels neither its siblings nor the scope.
     */
    private val job = SupervisorJob()
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /** Ends the running coroutines only; new ones can still be launched afterwards. */
    override fun cancel() = job.cancelChildren()
}
