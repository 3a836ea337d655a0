/*
 * Maps each DispatcherProvider slot to the standard kotlinx dispatcher of the same role: the main
 * thread, the blocking I/O pool and the CPU pool.
 */
package com.jalverel.helpontour.core.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class DefaultDispatcherProvider : DispatcherProvider {
    override val main: CoroutineDispatcher = Dispatchers.Main
    override val io: CoroutineDispatcher = Dispatchers.IO
    override val default: CoroutineDispatcher = Dispatchers.Default
}
