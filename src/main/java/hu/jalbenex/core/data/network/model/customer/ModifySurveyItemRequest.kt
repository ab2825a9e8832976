/*
 * A Moshi-serialized payload carrying one survey attribute name, its type and its list of values.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class ModifySurveyItemRequest(
    val attributeName: String,
    val attributeType: SurveyAttributeType,
    val attributeValues: List<String>,
)
