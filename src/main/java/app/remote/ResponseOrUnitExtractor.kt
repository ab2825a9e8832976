package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.payment.BillingAddressResponse

// kind 0 extracts the billing address, any other kind just completes with Unit
class ResponseOrUnitExtractor(private val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? =
        when (kind) {
            0 -> (value as BaseResponse<*>).response as BillingAddressResponse
            else -> Unit
        }
}
