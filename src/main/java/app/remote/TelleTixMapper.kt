/*
 * Casts the envelope's payload to TelleTixResponse; null stays null, and another payload type
 * throws ClassCastException.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.loyalty.telletix.TelleTixResponse

class TelleTixMapper : Function1<BaseResponse<*>, TelleTixResponse?> {
    override fun invoke(input: BaseResponse<*>) = input.response as TelleTixResponse?
}
