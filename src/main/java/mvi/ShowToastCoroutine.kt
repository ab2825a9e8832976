package mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Shows [toast] through the view model's commands, after [delayMs] when given. */
class ShowToastCoroutine(
    private val viewModel: BaseViewModel<*>,
    private val toast: Any,
    private val delayMs: Long?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delayMs?.let { delay(it) }
        viewModel.sendCommand(toast)
    }
}
