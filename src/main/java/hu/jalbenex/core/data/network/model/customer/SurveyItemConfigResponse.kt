/*
 * Describes a survey item's type, its picklist values and an optional maximum item count, read
 * from JSON.
 */
package hu.jalbenex.core.data.network.model.customer

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SurveyItemConfigResponse(
  val attributeMaxItems: Int?,
  val attributePicklistValues: List<SurveyItemValueResponse>,
  val attributeType: SurveyAttributeType
)
