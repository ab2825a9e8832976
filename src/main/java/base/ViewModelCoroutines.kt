package base

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import mvi.BaseViewModel

// Starts a coroutine in a view model's scope.
object ViewModelCoroutines {
    fun launch(viewModel: BaseViewModel<*>, block: suspend CoroutineScope.() -> Any?): Job = viewModel.launch(block)
}
