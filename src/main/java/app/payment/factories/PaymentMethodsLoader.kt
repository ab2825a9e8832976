/*
 * Loads payment methods, customer data and the billing address for the payment and billing screen.
 * It marks the screen busy, fetches on IoDispatcher through PaymentAndBillingLoader, writes the
 * results into view model fields in a fixed order, then publishes a rebuilt screen state.
 */
package app.payment.factories

import hu.jalbenex.core.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import mvi.IoDispatcher
import app.ext.sortByDefaultCard
import app.remote.ServiceResult
import hu.jalbenex.core.data.network.model.payment.PaymentMethodsRequest
import hu.jalbenex.core.ui.profile.paymentandbilling.PaymentAndBillingDetailsViewModel
import util.firstItem

/**
 * Because it is a suspend (CoroutineScope) -> Unit, an instance runs wherever such a block is
 * expected, and invoke runs load in the given scope.
 */
class PaymentMethodsLoader(private val viewModel: PaymentAndBillingDetailsViewModel) : suspend (CoroutineScope) -> Unit {

  override suspend fun invoke(scope: CoroutineScope) = scope.load()

  suspend fun CoroutineScope.load() {
    viewModel.setState(PaymentDetailsBusy)
    val paymentRequestData = PaymentMethodsRequest(amount = viewModel.paymentHelper.getAmount(),
                                                   shopperLocale = viewModel.languageManager.localeTag,
                                                   countryCode = viewModel.context.resources.getString(R.string.ADYEN_COUNTRY_CODE))
    val data = withContext(IoDispatcher) { PaymentAndBillingLoader(viewModel.paymentAndBillingDetailsPresenter, paymentRequestData).load() }
    val paymentMethodsResponse = data.paymentMethodsApiResponse
    // A failed payment methods call leaves the response null. On success, sortByDefaultCard
    // reorders the stored methods using the selectedCardId held before this load, because the
    // customer's default card is only assigned below.
    viewModel.paymentMethodsResponse = if (paymentMethodsResponse is ServiceResult.Success) {
      viewModel.selectedCardId?.let { selectedCardId ->
        paymentMethodsResponse.body.storedPaymentMethods =
          paymentMethodsResponse.body.storedPaymentMethods?.let { sortByDefaultCard(selectedCardId, it) }
      }
      paymentMethodsResponse.body
    } else null
    // This is null when the customer call fails or has no default card, and otherwise the default
    // card id in upper case.
    viewModel.selectedCardId =
      (data.customerResponse as? ServiceResult.Success)?.body?.defaultPaymentCardId?.uppercase()
    val billingAddress = data.billingAddressResponse
    if (billingAddress is ServiceResult.Success) {
      viewModel.applyBillingAddress(billingAddress.body)
    } else {
      viewModel.billingAddressResponse = null
    }
    // A single stored card without a default card becomes the selected one
    if (viewModel.paymentMethodsResponse?.storedPaymentMethods?.size == 1 && viewModel.selectedCardId.isNullOrEmpty()) {
      viewModel.paymentMethodsResponse?.storedPaymentMethods?.firstItem()?.id?.let {
        viewModel.resolveSelectedCard(it)
      }
    }
    // This is built last so the state reflects every field assigned above.
    viewModel.setState(viewModel.buildScreenState())
  }
}
