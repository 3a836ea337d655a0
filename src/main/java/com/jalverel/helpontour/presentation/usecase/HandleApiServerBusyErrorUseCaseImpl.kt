/*
 * Decides whether an error means the user must queue, and if so opens the waiting room once. Only
 * an ApiError flagged as server busy qualifies. The waiting-room info is then fetched on the IO
 * dispatcher, and the switch to the main dispatcher keeps navigator calls on the UI thread.
 */
package com.jalverel.helpontour.presentation.usecase

import com.jalverel.helpontour.core.coroutines.DispatcherProvider
import com.jalverel.helpontour.data.legacy.PendingActionRepository
import com.jalverel.helpontour.data.legacy.api.ApiError
import com.jalverel.helpontour.domain.waitingRoom.GetWaitingRoomInfoUseCase
import com.jalverel.helpontour.presentation.features.main.navigation.Destination
import com.jalverel.helpontour.presentation.features.main.navigation.Navigator
import com.jalverel.helpontour.presentation.features.main.navigation.deeplink.BaseDeepLinkBuilder
import com.jalverel.helpontour.presentation.features.waitingRoom.WaitingRoomFragment
import kotlinx.coroutines.withContext

/** The waiting room returns to [returnTo], else the pending destination, else the current screen. */
class HandleApiServerBusyErrorUseCaseImpl(
    private val getWaitingRoomInfoUseCase: GetWaitingRoomInfoUseCase,
    private val baseDeepLinkBuilder: BaseDeepLinkBuilder,
    private val pendingActionRepository: PendingActionRepository,
    private val navigator: Navigator,
    private val dispatcherProvider: DispatcherProvider,
) : HandleApiServerBusyErrorUseCase {
    override suspend fun invoke(throwable: Throwable, returnTo: Destination?): Boolean {
        if ((throwable as? ApiError)?.isServerBusy != true) return false
        // A failed lookup becomes null and counts as not admitted, so the waiting room still
        // opens.
        val info = runCatching { withContext(dispatcherProvider.io) { getWaitingRoomInfoUseCase() } }.getOrNull()
        // Already admitted: false, the same answer as for any error that is not a busy answer.
        if (info?.admitted == true) return false
        withContext(dispatcherProvider.main) {
            val current = navigator.currentFragment()
            // Skipped while the waiting room is already showing, so repeated busy errors don't
            // stack it; true is still returned.
            if (current !is WaitingRoomFragment) {
                // Example: with no returnTo and nothing pending, the current fragment's arguments
                // rebuild its own destination as the return target.
                val target = returnTo ?: pendingActionRepository.pending ?: baseDeepLinkBuilder.destinationFor(current?.arguments)
                navigator.navigate(Destination.WaitingRoom(target))
            }
        }
        return true
    }
}
