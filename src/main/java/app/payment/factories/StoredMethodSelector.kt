package app.payment.factories

import Ah.H_2
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel

class StoredMethodSelector(private val viewModel: PaymentAndBillingDetailsViewModel, private val methodId: String) {

  suspend fun H_2.load() {
    viewModel.setState(WidgetOverrides)
    viewModel.resolveSelectedCard(methodId = methodId)
  }
}
