package app.remote

import hu.jalbenex.core.data.network.model.BaseResponse
import hu.jalbenex.core.data.network.model.customer.SurveyResponse

/**
 * Unwrap the [SurveyResponse] body from the [BaseResponse] encapsulation.
 */
class SurveyResponseMapper : (Any?) -> SurveyResponse? {
    override fun invoke(value: Any?) = (value as BaseResponse<SurveyResponse>).response
}
