/*
 * Runs a PIN check from the options view model, holding the second navigation state while the
 * checker works and queuing an OnHasPinResult event when the check succeeds.
 */
package hu.jalbenex.core.ui.pap.mivofen.options

import app.fueling.nav.NoArgsNavActionSecond
import app.fueling.nav.SelectOptionAction
import kotlinx.coroutines.CoroutineScope
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel.OnHasPinResult

suspend fun MivoFenOptionsViewModel.checkPinCoroutine() {
    // Saved so that the state in place before the check, whatever it was, is put back once
    // checkPin returns.
    val previousState = state

    setState(NoArgsNavActionSecond)

    checkPinHelper.checkPin(
        onSuccess = { postQueuedEvent(OnHasPinResult(it)) },
        onFailure = SelectOptionAction(this),
    )

    setState(previousState)
}

// The PIN check above as a block for the view model's launch.
fun CheckPinCoroutine(viewModel: MivoFenOptionsViewModel): suspend CoroutineScope.() -> Any? = {
    viewModel.checkPinCoroutine()
}
