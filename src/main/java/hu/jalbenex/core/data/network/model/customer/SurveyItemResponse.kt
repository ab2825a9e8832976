/*
 * One survey attribute: its config, its raw and translated names, and its optional values.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SurveyItemResponse(
    val attributeConfig: SurveyItemConfigResponse,
    val attributeName: String,
    val attributeTranslatedName: String,
    val attributeValues: List<SurveyItemValue>?
)
