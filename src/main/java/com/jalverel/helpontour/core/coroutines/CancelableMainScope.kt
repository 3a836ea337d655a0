/*
 * MessagingService launches token posts in this scope and calls cancel from onDestroy.
 */
package com.jalverel.helpontour.core.coroutines

import kotlinx.coroutines.CoroutineScope

/** A main-thread scope whose coroutines can be cancelled while the scope itself stays usable. */
interface CancelableMainScope : CoroutineScope {
    fun cancel()
}
