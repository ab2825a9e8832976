package hu.jalbenex.core.data.network.model.customer

import xc.g_2

@g_2(generateAdapter = true)
class SurveyItemResponse(
    val attributeConfig: SurveyItemConfigResponse,
    val attributeName: String,
    val attributeTranslatedName: String,
    val attributeValues: List<SurveyItemValue>?
)
