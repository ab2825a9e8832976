package hu.jalbenex.core.ui.pap.mivofen.options

import app.fueling.nav.NoArgsNavActionSecond
import app.fueling.nav.SelectOptionAction
import hu.jalbenex.core.ui.pap.mivofen.options.MivoFenOptionsViewModel.OnHasPinResult

suspend fun MivoFenOptionsViewModel.checkPinCoroutine() {
    val previousState = state

    setState(NoArgsNavActionSecond)

    checkPinHelper.checkPin(
        onSuccess = { postQueuedEvent(OnHasPinResult(it)) },
        onFailure = SelectOptionAction(this),
    )

    setState(previousState)
}
