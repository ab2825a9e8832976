/*
 * Hands back the list payload of a BaseResponse, and erasure leaves elements unchecked against T.
 */
package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse

class ListResponseExtractor<T> : (BaseResponse<List<T>>) -> List<T> {
    override fun invoke(response: BaseResponse<List<T>>): List<T> = response.response as List<T>
}
