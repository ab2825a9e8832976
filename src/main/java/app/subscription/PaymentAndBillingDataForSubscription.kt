/*
 * Groups four independent service results (stored payment method, card list, billing address and
 * address list) so that each one can succeed or fail separately.
 */
package app.subscription

import app.remote.ServiceResult
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard

data class PaymentAndBillingDataForSubscription(
    val storedPaymentMethodResponse: ServiceResult<StoredCard>,

    val storedCardListResponse: ServiceResult<List<StoredCard>>,

    val billingAddressResponse: ServiceResult<BillingAddressData>,

    val billingAddressListResponse: ServiceResult<List<BillingAddressData>>
)
