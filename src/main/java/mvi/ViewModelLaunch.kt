package mvi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

// Top-level forms of BaseViewModel's launchers, for callers that import them by name.
fun BaseViewModel<*>.launch(block: suspend CoroutineScope.() -> Any?): Job = launch(block)

fun BaseViewModel<*>.launchExclusive(block: suspend CoroutineScope.() -> Any?): Job? = launchExclusive(block)

fun BaseViewModel<*>.launchWithCall(block: suspend CoroutineScope.() -> Unit): Job = launch(block)

// Runs [block] in the view model's scope; a bare return inside it ends the block.
fun BaseViewModel<*>.subscribe(block: suspend CoroutineScope.() -> Unit): Job = launch(block)
