package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import mvi.IoDispatcher

// The dispatchers the app's coroutines run on.
object AppDispatchers {
    val io: CoroutineDispatcher get() = IoDispatcher
    val main: CoroutineDispatcher get() = Dispatchers.Main
    val default: CoroutineDispatcher get() = Dispatchers.Default
}
