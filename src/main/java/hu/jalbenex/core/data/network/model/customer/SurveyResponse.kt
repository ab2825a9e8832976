package hu.jalbenex.core.data.network.model.customer

import xc.g_2

@g_2(generateAdapter = true)
class SurveyResponse(
    val editSurvey: List<SurveyItemResponse>?,
    val status: SurveyStatus?,
    val webviewUrl: String?
)
