/*
 * Holds a screen's state in a StateFlow and sends one-off UI events and commands through
 * SharedFlows. A view attaches through ViewModelBinder.bind, which collects state and events under
 * the owner's lifecycle and passes them to a renderer and an event handler. Work started with
 * launch or launchExclusive runs in a private Main-dispatched scope that onCleared cancels.
 * launchExclusive uses a shared busy flag to keep such jobs from overlapping.
 */
package mvi

import android.app.Activity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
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
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class BaseViewModel<VS : Any>(initialState: VS) : ViewModel() {

    /**
     * StateFlow drops a value equal to the current one, so setting an equal state does not render
     * again.
     */
    private val stateHolder = MutableStateFlow(initialState)
    val stateFlow: StateFlow<VS> = stateHolder.asStateFlow()

    // Setter under another JVM name: setState(VS) below is the public call form.
    @set:JvmName("updateState")
    var state: VS
        get() = stateHolder.value
        set(value) { stateHolder.value = value }

    /**
     * There is no replay and no buffer, so emit waits for every current collector, and an event
     * emitted with no collector is lost.
     */
    private val eventFlow = MutableSharedFlow<UIEvent>()
    private val events: SharedFlow<UIEvent> = eventFlow.asSharedFlow()
    val uiEvents: SharedFlow<UIEvent> get() = events

    /**
     * This scope is separate from viewModelScope and is cancelled only in onCleared.
     */
    private val scope: CoroutineScope = CoroutineScope(Dispatchers.Main + Job())

    private val commandFlow = MutableSharedFlow<Any>()
    val commands: SharedFlow<Any> = commandFlow.asSharedFlow()

    /**
     * The flag is only read and written inside jobs on this Main-dispatched scope, and nothing
     * suspends between the check and the set, so two exclusive jobs cannot both pass the check.
     */
    private var busy = false

    fun getCurrentState(): VS {
        return state
    }

    /**
     * The write runs inside a coroutine, whereas the state setter writes at once.
     */
    fun setState(value: VS) {
        viewModelScope.launch {
            stateHolder.value = value
        }
    }

    fun sendCommand(command: Any) {
        viewModelScope.launch {
            commandFlow.emit(command)
        }
    }

    fun emitEvent(event: UIEvent) {
        viewModelScope.launch {
            Timber.i("Emitting event: ${event::class.simpleName}")
            eventFlow.emit(event)
        }
    }

    // Held until the view collects events again, where emitEvent would drop it.
    fun postQueuedEvent(event: UiEvent) {
        viewModelScope.launch {
            // This suspends until a collector subscribes, for example when the view is resumed
            // again.
            eventFlow.subscriptionCount.first { it > 0 }
            eventFlow.emit(event)
        }
    }

    fun launch(block: suspend (CoroutineScope.() -> Any?)): Job {
        return scope.launch {
            try {
                block()
            } catch (e: CancellationException) {
                Timber.e(e, "Job cancelled exception:")
            }
        }
    }

    // Refuses to start while another exclusive job is still running.
    fun launchExclusive(block: suspend (CoroutineScope.() -> Any?)): Job? {
        return launch {
            if (busy) {
                Timber.w("Denying job launch, busy")
                // This ends only the refused job, and the flag stays as the running job set it.
                return@launch null
            }
            busy = true
            try {
                block()
            } finally {
                busy = false
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    object ViewModelBinder {
        fun <VS: Any> bind(
            lifecycleOwner: LifecycleOwner,
            viewModel: BaseViewModel<VS>,
            renderer: (VS) -> Unit,
            eventHandler: (UIEvent) -> Unit
        ) {
            // Activities render from CREATED and fragments from STARTED, and any other owner
            // throws.
            val initState = when (lifecycleOwner) {
                is Activity -> Lifecycle.State.CREATED
                is Fragment -> Lifecycle.State.STARTED
                else -> throw IllegalStateException("Unhandled LifecycleOwner")
            }
            lifecycleOwner.lifecycleScope.launch {
                // Collection stops when the lifecycle drops below the level and restarts when it
                // rises again, and StateFlow delivers the latest state on each restart.
                lifecycleOwner.repeatOnLifecycle(initState) {
                    viewModel.stateFlow.collect {
                        Timber.i("Rendering UIState: ${it::class.simpleName}")
                        renderer(it)
                    }
                }
            }
            lifecycleOwner.lifecycleScope.launch {
                // Events are collected only while resumed, so emitEvent calls made outside that
                // window are lost unless postQueuedEvent is used.
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                    viewModel.events.collect {
                        Timber.i("Receiving Event: ${it::class.simpleName}")
                        eventHandler(it)
                    }
                }
            }
        }
    }

}
