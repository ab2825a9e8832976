package fueling

import hu.jalbenex.core.data.network.model.payment.HasPinResponse
import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingPresenter

// The PIN check answered: remembers whether the customer has a PIN and tells the view.
class PinSuccessCallback(private val presenter: PostPaymentFuelingPresenter) : (HasPinResponse) -> Unit {
    override fun invoke(hasPinResponse: HasPinResponse) {
        presenter.hasPin = hasPinResponse.hasPin
        presenter.postQueuedEvent(PostPaymentFuelingPresenter.OnHasPinResult(hasPinResponse))
    }
}
