/*
 * With selector 0, unwraps a customer payload from a BaseResponse. Any other selector parses a
 * pump QR string into PaymentUtils.QRData, or returns null when it does not match.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customer.CustomerResponse
import hu.jalbenex.core.util.PaymentUtils

/**
 * Maps a customer response when [selector] is 0, otherwise parses a pump QR code string
 */
class ResponseMapper(val selector: Int) : (Any?) -> Any? {
    
    override fun invoke(p1: Any?): Any? {
        return when (selector) {
            0 -> (p1 as BaseResponse<CustomerResponse>).response
            else -> "^.*?(?:://|%23)pump/v1/([^/]+)/(\\d+)(?:/([^/&]+))?(?:&.*?)?\$".toRegex().find(p1 as String)
                ?.let {
                    PaymentUtils.QRData(
                        it.groupValues[1],
                        it.groupValues[2].toInt(),
                        it.groups[3]?.value
                    )
                }
        }
    }
}
