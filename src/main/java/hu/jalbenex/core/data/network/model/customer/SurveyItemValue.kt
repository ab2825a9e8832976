package hu.jalbenex.core.data.network.model.customer

import xc.g_2

@g_2(generateAdapter = true)
class SurveyItemValue(
    val translatedValue: String?,
    val value: String
)
