package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse

/**
 * Unwrap the body from the [BaseResponse] encapsulation.
 */
class BaseResponseUnwrapper : (Any?) -> Any? {
    override fun invoke(value: Any?) = (value as BaseResponse<*>).response
}
