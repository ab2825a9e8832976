package hu.jalbenex.core.ui.pap.overview

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import app.analytics2.HitBoxTracker
import app.data.AppPreferences
import fueling.navigation.PaymentController
import fueling.navigation.PaymentState
import fueling.navigation.PaymentStateLoading
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse
import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.domain.model.BillingAddressData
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

	var initialized = false

	var arguments: Bundle? = null

	var amountValue : Long = -1

	val eventObserver = PaymentFailedDialogHelper(::postQueuedEvent)

	var billingAddressResponse: BillingAddressResponse? = null

	fun findSelectedBillingAddress(): BillingAddressData? {
		return billingAddressResponse?.billingAddressList?.find { it.isSelected }
	}
}
