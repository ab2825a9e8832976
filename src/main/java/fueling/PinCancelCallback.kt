package fueling

import hu.jalbenex.core.ui.pap.postpayment.PostPaymentFuelingPresenter

// The PIN check failed: the view shows the payment methods error.
class PinCancelCallback(private val presenter: PostPaymentFuelingPresenter) : () -> Unit {
    override fun invoke() {
        presenter.postQueuedEvent(PostPaymentFuelingPresenter.PaymentMethodsError)
    }
}
