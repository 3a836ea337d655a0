/*
 * Holds at most one destination in memory and nothing on disk. save replaces any earlier value,
 * and take hands it out once.
 */
package com.jalverel.helpontour.data.legacy

import com.jalverel.helpontour.presentation.features.main.navigation.Destination

/** Keeps what a signed-out user asked for, to open it once they have signed in. */
class PendingActionRepository {
    /**
     * Volatile, so a value saved on one thread is seen by take on another.
     */
    @Volatile
    var pending: Destination? = null
        private set

    fun save(destination: Destination) {
        pending = destination
    }

    /** The pending destination, which is forgotten once taken. */
    fun take(): Destination? = pending.also { pending = null }
}
