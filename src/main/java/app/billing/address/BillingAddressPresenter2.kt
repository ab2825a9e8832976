/*
 * A billing address view model that starts in IdleViewState and keeps the passed presenter as
 * billingAddressRepository, which the load and save extensions pass to their actions.
 */
package app.billing.address

import android.content.Context
import app.analytics2.HitBoxTracker
import mvi.UiEvent

class BillingAddressPresenter2(
    billingAddressPresenter: BillingAddressPresenter,
    override val analyticsManager: HitBoxTracker,

    context: Context
) : BillingAddressViewModel<BillingAddressViewState>(IdleViewState, context, billingAddressPresenter, analyticsManager) {

    object ErrorEffect : UiEvent

    val billingAddressRepository = billingAddressPresenter

}
