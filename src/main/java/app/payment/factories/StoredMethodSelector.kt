/*
 * Marks the payment screen busy, then asks the view model to resolve the given stored method as
 * the selected card.
 */
package app.payment.factories

import kotlinx.coroutines.CoroutineScope
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel

class StoredMethodSelector(private val viewModel: PaymentAndBillingDetailsViewModel, private val methodId: String) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) = scope.load()

  suspend fun CoroutineScope.load() {
    viewModel.setState(PaymentDetailsBusy)
    viewModel.resolveSelectedCard(methodId)
  }
}
