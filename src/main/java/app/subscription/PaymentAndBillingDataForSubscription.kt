package app.subscription

import app.remote.ApiResult
import hu.jalbenex.core.domain.model.BillingAddressData
import hu.jalbenex.core.domain.model.pap.paymentandbilling.StoredCard

data class PaymentAndBillingDataForSubscription(
    val storedPaymentMethodResponse: ApiResult<StoredCard?>,

    val storedCardListResponse: ApiResult<List<StoredCard>>,

    val billingAddressResponse: ApiResult<BillingAddressData?>,

    val billingAddressListResponse: ApiResult<List<BillingAddressData>>
)
