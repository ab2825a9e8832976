/*
 * Holds the fueling overview's payment state and the data gathered before paying.
 * fetchPaymentMethods checks which data is still missing and runs one step per call: the billing
 * address fetch, the PIN check or the payment methods fetch, each an extension in this package.
 * The steps report through setState and through queued UI events.
 */
package hu.jalbenex.core.ui.pap.overview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import fueling.navigation.PaymentController
import fueling.navigation.PaymentState
import fueling.navigation.PaymentStateLoading
import fueling.navigation.PaymentStateNone
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.ui.pap.selectbillingaddress.FlowType
import hu.jalbenex.core.ui.pap.selectbillingaddress.SelectBillingAddressData
import hu.jalbenex.core.util.PaymentHelper
import mvi.BaseViewModel
import mvi.UIEvent
import pap.payment.PaymentFailedDialogHelper
import pin.state.PaymentPinChecker

@SuppressLint("StaticFieldLeak")
class FuelingOverviewViewModel(
	val context: Context,
	val paymentHelper: PaymentHelper,
	val fuelingOverviewPresenter: PaymentController,
	val persistentDataSource: AppPreferences,
	val checkPinHelper: PaymentPinChecker,
	val analyticsManager: HitBoxTracker
) : BaseViewModel<PaymentState>(PaymentStateLoading) {

	data class OnHasPinResult(val hasPinResponse : HasPinResponse) : UIEvent

	object ShowErrorEvent  : UIEvent

	data class OpenBillingAddressSelection(val data: SelectBillingAddressData) : UIEvent

	var initialized = false

	var arguments: Bundle? = null

	/**
	 * Stays -1 until paymentMethodsFetchCoroutine records the amount it was given; the else branch
	 * of fetchPaymentMethods passes that value back in.
	 */
	var amountValue : Long = -1

	val eventObserver = PaymentFailedDialogHelper(::postQueuedEvent)

	var billingAddressResponse: BillingAddressResponse? = null

	/**
	 * Returns null when no addresses are loaded or none is marked selected; if several are
	 * selected, the first one wins.
	 */
	fun findSelectedBillingAddress(): BillingAddressData? {
		return billingAddressResponse?.billingAddressList?.find { it.isSelected }
	}

	// What a pay tap waits for, in turn: the billing addresses, the PIN (whose result gives the payment's
	// arguments), then the customer's cards for the drop-in.
	suspend fun fetchPaymentMethods() {
		when {
			billingAddressResponse == null -> billingAddressFetchCoroutine()
			// Reached only once the addresses are loaded; the state is set to none first, so
			// checkPinCoroutine restores none after its busy phase.
			arguments == null -> {
				state = PaymentStateNone
				checkPinCoroutine()
			}
			else -> paymentMethodsFetchCoroutine(amountValue)
		}
	}

	/**
	 * Does nothing until the addresses are loaded.
	 */
	fun openBillingAddressSelection() {
		billingAddressResponse?.let { postQueuedEvent(OpenBillingAddressSelection(SelectBillingAddressData(it.billingAddressList, FlowType.Fueling))) }
	}

	// A billing address was saved on the selection screen: the list is loaded again.
	fun orderHybridBillingAddress() {
		launchExclusive { billingAddressFetchCoroutine() }
	}
}
