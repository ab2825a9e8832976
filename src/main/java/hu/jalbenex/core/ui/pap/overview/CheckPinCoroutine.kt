package hu.jalbenex.core.ui.pap.overview

import fueling.navigation.PaymentStateBusy

suspend fun FuelingOverviewViewModel.checkPinCoroutine() {
	// Restored once the pin check has finished
	val previousState = this.state
	setState(PaymentStateBusy)
	checkPinHelper.checkPin({ postQueuedEvent(FuelingOverviewViewModel.OnHasPinResult(it)) }) {
		this.state
	}
	setState(previousState)
}
