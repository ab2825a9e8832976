/*
 * A CoroutineDispatcher object that forwards both dispatch and isDispatchNeeded to Dispatchers.IO,
 * usable wherever a dispatcher is expected, as in withContext(IoDispatcher).
 */
package mvi

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

// The dispatcher for blocking I/O (network, disk): Dispatchers.IO.
object IoDispatcher : CoroutineDispatcher() {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = dispatcher.isDispatchNeeded(context)
}
