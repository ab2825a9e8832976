package hu.jalbenex.core.ui.pap.overview

import fueling.navigation.PaymentStateError

suspend fun FuelingOverviewViewModel.checkPinCoroutine() {
	// Restored once the pin check has finished
	val previousState = this.state
	setState(PaymentStateError)
	checkPinHelper.checkPin({ postQueuedEvent(FuelingOverviewViewModel.OnHasPinResult(it)) }) {
		this.state
	}
	setState(previousState)
}
