/*
 * Top-level survey payload; any field, even the item list, may be absent.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SurveyResponse(
    val editSurvey: List<SurveyItemResponse>?,
    val status: SurveyStatus?,
    val webviewUrl: String?
)
