/*
 * Loads the billing addresses on the IO dispatcher while the state is busy; success stores them
 * for the view model, and failure queues an error.
 */
package hu.jalbenex.core.ui.pap.overview

import app.remote.ServiceResult
import fueling.navigation.FetchDefaultPaymentMethods
import fueling.navigation.PaymentStateBusy
import fueling.navigation.PaymentStateNone
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewViewModel.ShowErrorEvent
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun FuelingOverviewViewModel.billingAddressFetchCoroutine() {
	setState(PaymentStateBusy)
	val result = withContext(IoDispatcher) { FetchDefaultPaymentMethods(fuelingOverviewPresenter)() }
	if (result is ServiceResult.Success) {
		val res = result.body
		res.updatePersonalInformation(persistentDataSource.customer, context)
		// A non-null value makes fetchPaymentMethods move on to the PIN step on its next call.
		billingAddressResponse = res
		setState(PaymentStateNone)
	} else {
		setState(PaymentStateNone)
		postQueuedEvent(ShowErrorEvent)
	}
}
