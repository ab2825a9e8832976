package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse

class ListResponseExtractor : (BaseResponse) -> List<*> {
    override fun invoke(response: BaseResponse): List<*> = response.response as List<*>
}
