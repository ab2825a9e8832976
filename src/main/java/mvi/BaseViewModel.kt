package mvi

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.toast.ToastData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import mi.Logger

abstract class BaseViewModel<VS : Any>(initialState: VS) : ViewModel() {

    protected val uiState = MutableStateFlow(initialState)
    val state: StateFlow<VS> = uiState.asStateFlow()

    private val eventFlow = MutableSharedFlow<UIEvent>()
    private val events: SharedFlow<UIEvent> = eventFlow.asSharedFlow()

    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

    private val commandFlow = MutableSharedFlow<ToastData>()
    val commands: SharedFlow<ToastData> = commandFlow.asSharedFlow()

    private var busy = false

    fun getCurrentState(): VS {
        return state.value
    }

    protected fun setState(value: VS) {
        viewModelScope.launch {
            uiState.value = value
        }
    }

    protected fun sendCommand(command: ToastData) {
        viewModelScope.launch {
            commandFlow.emit(command)
        }
    }

    protected fun emitEvent(event: UIEvent) {
        viewModelScope.launch {
            Logger.i("Emitting event: ${event::class.simpleName}")
            eventFlow.emit(event)
        }
    }

    protected fun launch(block: suspend (CoroutineScope.() -> Unit)) {
        scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                Logger.error(e, "Job cancelled exception:")
            }
        }
    }

    // Refuses to start while another exclusive job is still running.
    protected fun launchExclusive(block: suspend (CoroutineScope.() -> Unit)) {
        scope.launch {
            if (busy) {
                Logger.warn("Denying job launch, busy")
                return@launch
            }
            busy = true
            try {
                block()
            } catch (e: CancellationException) {
                Logger.error(e, "Job cancelled exception:")
            } finally {
                busy = false
            }
        }
    }

    object ViewModelBinder {
        fun <VS: Any> bind(
            lifecycleOwner: LifecycleOwner,
            viewModel: BaseViewModel<VS>,
            renderer: (VS) -> Unit,
            eventHandler: (UIEvent) -> Unit
        ) {
            val initState = when (lifecycleOwner) {
                is Activity -> Lifecycle.State.CREATED
                is Fragment -> Lifecycle.State.STARTED
                else -> throw IllegalStateException("Unhandled LifecycleOwner")
            }
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(initState) {
                    viewModel.uiState.collect {
                        Logger.i("Rendering UIState: ${it::class.simpleName}")
                        renderer(it)
                    }
                }
            }
            lifecycleOwner.lifecycleScope.launch {
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.events.collect {
                        Logger.i("Receiving Event: ${it::class.simpleName}")
                        eventHandler(it)
                    }
                }
            }
        }
    }

}
