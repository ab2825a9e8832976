/*
 * Keeps the billing address screen's shared state between redraws: the loaded country list, the
 * selected country, and three address drafts the fragment switches between. selectedCountry starts
 * as emptyCountry, which is built from resources at construction. blankAddress holds
 * private-person inputs, while currentAddress and pendingAddress hold company inputs for ready and
 * other countries. postBillingTypeEvent logs which billing type was added.
 */
package app.billing.address

import android.annotation.SuppressLint
import android.content.Context

import app.analytics2.HitBoxTracker

import hu.jalbenex.core.data.network.model.payment.BillingCountriesResponse
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.util.analytics.event.payment.PapBillingAddressAddedEvent

import mvi.BaseViewModel
import mvi.UiEvent

import pap.payment.PaymentFailedDialogHelper

@SuppressLint("StaticFieldLeak")
open class BillingAddressViewModel<T : Any>(
    initialState: T,
    val context: Context,
    private val billingAddressPresenter: BillingAddressPresenter,
    open val analyticsManager: HitBoxTracker,
) : BaseViewModel<T>(initialState) {

    val presenter: BillingAddressPresenter get() = billingAddressPresenter

    var countries: List<BillingCountriesResponse> = emptyList()

    /**
     * Built once from resources; its code also decides where the tax number format check and the
     * extra postal code check apply.
     */
    val emptyCountry = BillingCountriesResponse(
        copyKey = context.resources.getString(hu.jalbenex.core.R.string.empty_address_country),
        code = context.resources.getString(hu.jalbenex.core.R.string.hu),
        isOptenReady = context.resources.getBoolean(hu.jalbenex.core.R.bool.billing_country_opten_ready),
    )

    var selectedCountry: BillingCountriesResponse = emptyCountry
    var blankAddress = BillingAddressData()
    var pendingAddress = BillingAddressData(
        isBusinessBillingAddress = true,
    )
    var currentAddress = BillingAddressData(
        isBusinessBillingAddress = true,
    )

    /**
     * Hands postQueuedEvent to the dialog helper, so the helper reports state changes through this
     * view model.
     */
    protected val eventHandler = PaymentFailedDialogHelper(
        onStateChanged = ::postQueuedEvent,
    )

    data class BillingCountriesReady(val countries: List<BillingCountriesResponse>) : UiEvent
    object LoadingState : UiEvent
    object DismissedState : UiEvent
    object RetryState : UiEvent
    object ClearedState : UiEvent

    fun postBillingTypeEvent(isCompany: Boolean) {
        analyticsManager.logEvent(
            PapBillingAddressAddedEvent(
                if (isCompany) PapBillingAddressAddedEvent.BillingType.company else PapBillingAddressAddedEvent.BillingType.personal,
            ),
        )
    }
}
