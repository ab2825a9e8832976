/*
 * Unwraps a BaseResponse to its response payload, typed as nullable.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse

class BaseResponseExtractor<T : Any> : (BaseResponse<T>) -> T? {
    override fun invoke(result: BaseResponse<T>) = result.response
}
