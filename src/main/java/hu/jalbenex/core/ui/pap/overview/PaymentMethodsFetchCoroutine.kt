/*
 * Asks the backend for the payment methods available for an amount, building the request from the
 * currency, locale and country. On success the state becomes PaymentMethodDataReady with the body
 * and amount, with stored cards reordered around the customer's default card; otherwise the state
 * drops to none and an error is queued.
 */
package hu.jalbenex.core.ui.pap.overview

import app.ext.getLanguageManager
import app.ext.sortByDefaultCard
import app.remote.ServiceResult
import com.adyen.checkout.components.core.Amount
import fueling.navigation.FetchPaymentMethodsWithRequest
import fueling.navigation.PaymentMethodDataReady
import fueling.navigation.PaymentStateBusy
import fueling.navigation.PaymentStateNone
import hu.jalbenex.core.R
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.ui.pap.overview.FuelingOverviewViewModel.ShowErrorEvent
import kotlinx.coroutines.withContext
import mvi.IoDispatcher

suspend fun FuelingOverviewViewModel.paymentMethodsFetchCoroutine(amountValue: Long) {
	setState(PaymentStateBusy)
	// Recorded so that a later fetchPaymentMethods call repeats this request with the same amount.
	this.amountValue = amountValue
	val amount = Amount().apply {
		currency = context.resources.getString(R.string.locale_currency_code)
		value = amountValue
	}
	val shopper = context.getLanguageManager().getLocaleTag()
	val reference = context.resources.getString(R.string.payment_reference)
	val request = PaymentMethodsRequest(
		amount = amount,
		shopperLocale = shopper,
		countryCode = context.getLanguageManager().getCountryCode()
	)
	when (val response = withContext(IoDispatcher) {
		FetchPaymentMethodsWithRequest(
			fuelingOverviewPresenter,
			request
		)()
	}) {
		is ServiceResult.Success -> {
			val body = response.body
			// With no saved customer, no default card id or no stored methods, the order from the
			// response is kept.
			persistentDataSource.customer?.let {
				val defaultCardId = it.defaultPaymentCardId
				if (defaultCardId != null) {
					body.storedPaymentMethods = body.storedPaymentMethods?.let { methods -> sortByDefaultCard(defaultCardId, methods) }
				}
			}
			setState(PaymentMethodDataReady(body, amount))
		}

		else -> {
			setState(PaymentStateNone)
			postQueuedEvent(ShowErrorEvent)
		}
	}
}
