/*
 * Starts card registration from the stored-card selection screen, given an authorization code. It
 * reads the cached payment methods from the fragment's view model and picks payment type and page
 * title from the flow type. It then builds GenericPayment arguments and a payment request. Before
 * launching Adyen's DropIn with the fragment's launcher, it trims the cached response in place.
 * Later readers of that cache see the trimmed data.
 */
package normevel

import hu.jalbenex.core.R
import paymentdata.GenericPayment
import app.ext.filterOutPayWithGoogle
import com.adyen.checkout.components.core.PaymentMethodsApiResponse
import com.adyen.checkout.components.core.StoredPaymentMethod
import com.adyen.checkout.dropin.DropIn
import hu.jalbenex.core.payment.service.SaveCardPaymentService
import hu.jalbenex.core.ui.pap.selectbillingaddress.FlowType
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardFragment
import hu.jalbenex.core.ui.pap.selectstoredcard.SelectStoredCardViewModel
import hu.jalbenex.core.util.PaymentHelper
import hu.jalbenex.core.util.analytics.event.payment.PapCreditCardAddedEvent

 class AddCardAction internal constructor(
     private val fragment: SelectStoredCardFragment,
) : (String) -> Unit {
    override fun invoke(paymentAuthorizationCode: String) {

        val paymentMethodsResponse: PaymentMethodsApiResponse? =
            (fragment.getViewModel() as SelectStoredCardViewModel)
                .paymentMethodsResponse

        val storedCardPaymentMethodList: List<StoredPaymentMethod>? =
            paymentMethodsResponse?.storedPaymentMethods

        // The new card becomes default only when nothing is stored: a null response, a null list
        // or an empty list give true, and one stored card gives false.
        val setCardAsDefault =
            storedCardPaymentMethodList == null || storedCardPaymentMethodList.isEmpty()

        val type: PaymentHelper.TypeOfPayment

        val title: Int

        // Both branches assign type and title, and these vals must be definitely assigned before
        // use below, so every FlowType case has to be covered here.
        when (fragment.args.data.flowType) {

            is FlowType.Fueling -> {

                type = PaymentHelper.TypeOfPayment.FUELING

                title = R.string.PAP_Payment_PageTitle_Fueling
            }

            is FlowType.Subscription -> {

                type = PaymentHelper.TypeOfPayment.SUBSCRIPTION

                title = R.string.PAP_Payment_PageTitle_Subscription
            }
        }

        val args = GenericPayment.GenericPaymentBuilder(
            fragment.requireContext(),
            title,
            type,
        ).setPaymentType(SaveCardPaymentService.SaveCardPaymentType.CARD_REGISTRATION)
            .setPaymentAuthorizationCode(paymentAuthorizationCode)
            .setSetCardAsDefault(setCardAsDefault)
            .setCardSavedLocation(PapCreditCardAddedEvent.Location.subscription)
            .build()

        val paymentHelper = (fragment.getViewModel() as SelectStoredCardViewModel).paymentHelper

        // The payment type is passed twice, once inside args and once recomputed from the same
        // flowType, so the two always agree.
        val data =
            paymentHelper.getPaymentRequest(
                paymentHelper.getAmount(),
                false,
                true,
                true,
                args,
                when (fragment.args.data.flowType) {
                    is FlowType.Fueling -> PaymentHelper.TypeOfPayment.FUELING
                    is FlowType.Subscription -> PaymentHelper.TypeOfPayment.SUBSCRIPTION
                },
            )


        val cachedPaymentMethodsResponse =
            (fragment.getViewModel() as SelectStoredCardViewModel).paymentMethodsResponse

        // Clearing stored methods means DropIn gets no saved cards; setCardAsDefault was computed
        // earlier, so it still reflects the original list.
        cachedPaymentMethodsResponse?.storedPaymentMethods = emptyList()

        // The Subscription flow keeps paymentMethods as they are; other flows pass through
        // filterOutPayWithGoogle, and a null response or list stays null.
        if (fragment.args.data.flowType !is FlowType.Subscription) {
            val cached = (fragment.getViewModel() as SelectStoredCardViewModel).paymentMethodsResponse
            cached?.paymentMethods = cached?.paymentMethods?.filterOutPayWithGoogle()

        }

        // With no cached response nothing is launched, and the value of the when is discarded.
        when (val p = (fragment.getViewModel() as SelectStoredCardViewModel).paymentMethodsResponse) {
            null -> null
            else -> DropIn.startPayment(
                fragment.requireContext(),
                fragment.dropInLauncher,
                p,
                data,
                SaveCardPaymentService::class.java,
            )
        }
    }
}
